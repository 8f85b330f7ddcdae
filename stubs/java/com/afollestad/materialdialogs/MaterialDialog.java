// Stand-in for material-dialogs 0.9's MaterialDialog and its Builder, on the platform AlertDialog:
// title, message, a positive button that dismisses and a negative button that calls back.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Extends the platform AlertDialog here, unlike material-dialogs, whose MaterialDialog is a plain
 * Dialog with its own layout, so AlertDialog methods such as setButton exist on it only in this
 * stub.
 */
public class MaterialDialog extends AlertDialog {

    protected MaterialDialog(final Builder builder) {
        super(builder.context);
        if (builder.title != 0) {
            setTitle(builder.title);
        }
        setMessage(builder.content);
        setCancelable(builder.cancelable);
        Context context = builder.context;
        if (builder.positiveText != 0) {
            setButton(BUTTON_POSITIVE, context.getText(builder.positiveText),
                    (DialogInterface.OnClickListener) null);
        }
        if (builder.negativeText != 0) {
            // The AlertDialog dismisses itself after the callback.
            setButton(BUTTON_NEGATIVE, context.getText(builder.negativeText), (dialog, which) -> {
                if (builder.onNegative != null) {
                    builder.onNegative.onClick(MaterialDialog.this, DialogAction.NEGATIVE);
                }
            });
        }
    }

    public interface SingleButtonCallback {

        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {

        private final Context context;
        private int title;
        private CharSequence content;
        private boolean cancelable = true;
        private int positiveText;
        private int negativeText;
        private SingleButtonCallback onNegative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            title = titleRes;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            positiveText = positiveRes;
            return this;
        }

        public Builder negativeText(int negativeRes) {
            negativeText = negativeRes;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }
    }
}
