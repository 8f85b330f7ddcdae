// Stand-in for the loading-button library's CircularProgressImageButton: an image button that can
// show a progress ring or an error look.
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CircularProgressImageButton extends AppCompatImageButton {

    private final LoadingState state = new LoadingState(this);

    public CircularProgressImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The block runs at once, after the progress look is shown. */
    public void startAnimation(Function0<Unit> onStarted) {
        state.start(onStarted);
    }

    public void revertAnimation() {
        state.revert(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In progress the ring replaces the image; the background is drawn as usual.
        if (state.isInProgress()) {
            state.drawProgress(canvas, Color.DKGRAY);
        } else {
            super.onDraw(canvas);
        }
    }
}
