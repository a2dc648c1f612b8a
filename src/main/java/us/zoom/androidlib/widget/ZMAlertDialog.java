/*
 * An AlertDialog built through its own Builder, which creates one dialog up front and writes the
 * title, message, buttons and cancelable flag straight into it. create returns that same instance
 * every time. Resource ids are resolved with the builder's context when each setter runs. The
 * vertical option style is only a flag until onCreate, where it widens the buttons.
 */
package us.zoom.androidlib.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * The app's alert dialog. A button runs its listener, if any, and closes the dialog.
 */
public class ZMAlertDialog extends AlertDialog {
    private boolean verticalOptionStyle;

    protected ZMAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (verticalOptionStyle) {
            // Each option asks for the whole width, so the platform's button bar stacks them one
            // under another.
            int width = getContext().getResources().getDisplayMetrics().widthPixels;
            // Runs after super.onCreate because the dialog's buttons exist only after the platform
            // has built its views.
            for (int which : new int[] {BUTTON_POSITIVE, BUTTON_NEUTRAL, BUTTON_NEGATIVE}) {
                getButton(which).setMinWidth(width);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private final ZMAlertDialog dialog;

        public Builder(Context context) {
            this.context = context;
            this.dialog = new ZMAlertDialog(context);
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getString(titleId));
        }

        public Builder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getString(messageId));
        }

        public Builder setMessage(String message) {
            dialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setButton(BUTTON_POSITIVE, textId, listener);
        }

        public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            return setButton(BUTTON_NEUTRAL, textId, listener);
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setButton(BUTTON_NEGATIVE, textId, listener);
        }

        private Builder setButton(int whichButton, int textId, DialogInterface.OnClickListener listener) {
            dialog.setButton(whichButton, context.getString(textId), listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        /**
         * Must be set before the dialog is first shown, because only onCreate reads it.
         */
        public Builder setVerticalOptionStyle(boolean vertical) {
            dialog.verticalOptionStyle = vertical;
            return this;
        }

        public ZMAlertDialog create() {
            return dialog;
        }
    }
}
