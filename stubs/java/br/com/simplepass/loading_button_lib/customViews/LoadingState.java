// Stand-in for the loading-button library's shared button state: the progress look (no clicks, a
// progress ring instead of the content) and the error look (a red background tint).
package br.com.simplepass.loading_button_lib.customViews;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.core.view.TintableBackgroundView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class LoadingState {

    private static final int ERROR_COLOR = Color.rgb(0xD3, 0x2F, 0x2F);

    private final View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean inProgress;
    private boolean clickableBeforeProgress;
    private boolean error;
    private ColorStateList tintBeforeError;

    <V extends View & TintableBackgroundView> LoadingState(V view) {
        this.view = view;
        paint.setStyle(Paint.Style.STROKE);
    }

    boolean isInProgress() {
        return inProgress;
    }

    /** Shows progress, then runs the block (if any) once. */
    void start(Function0<Unit> block) {
        if (!inProgress) {
            inProgress = true;
            clickableBeforeProgress = view.isClickable();
            view.setClickable(false);
            view.invalidate();
        }
        if (block != null) {
            block.invoke();
        }
    }

    /** Goes back to idle, then runs the block (if any) once, also when already idle. */
    void revert(Function0<Unit> block) {
        if (inProgress) {
            inProgress = false;
            view.setClickable(clickableBeforeProgress);
            view.invalidate();
        }
        if (block != null) {
            block.invoke();
        }
    }

    void setError(boolean error) {
        TintableBackgroundView tintable = (TintableBackgroundView) view;
        if (error && !this.error) {
            tintBeforeError = tintable.getSupportBackgroundTintList();
            tintable.setSupportBackgroundTintList(ColorStateList.valueOf(ERROR_COLOR));
        } else if (!error && this.error) {
            tintable.setSupportBackgroundTintList(tintBeforeError);
        }
        this.error = error;
    }

    /** Draws a three-quarter ring in the middle of the view. */
    void drawProgress(Canvas canvas, int color) {
        float radius = Math.min(view.getWidth(), view.getHeight()) / 4f;
        float stroke = Math.max(2f, radius / 4f);
        float cx = view.getScrollX() + view.getWidth() / 2f;
        float cy = view.getScrollY() + view.getHeight() / 2f;
        paint.setColor(color);
        paint.setStrokeWidth(stroke);
        canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, -90f, 270f, false, paint);
    }
}
