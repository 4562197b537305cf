/*
 * Dialog built only through its Builder. The Builder collects the message, the button texts and
 * listeners, and the cancel flag. create then inflates the layout and wires each button to call
 * its listener.
 */
package com.bridador.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bridador.base.R;

/**
 * Message dialog with up to two buttons; a button without a listener is hidden.
 */
public class SystemDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.create.
     */
    private SystemDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String positiveText, negativeText;
        private OnClickListener positiveListener, negativeListener;
        /**
         * Cancelable by default, so back or an outside touch closes the dialog unless
         * setCancel(false) is called.
         */
        private boolean cancel = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setCancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        /**
         * The listeners receive the dialog and BUTTON_POSITIVE / BUTTON_NEGATIVE; they dismiss it
         * themselves.
         */
        public SystemDialog create() {
            SystemDialog dialog = new SystemDialog(context, R.style.AppReminderDialog);
            dialog.setContentView(R.layout.base_system_dialog);
            // With cancel false, only a listener calling dismiss can close the dialog.
            dialog.setCancelable(cancel);
            ((TextView) dialog.findViewById(R.id.baseDialogMessage)).setText(message);
            button(dialog, R.id.baseDialogPositive, positiveText, positiveListener, BUTTON_POSITIVE);
            button(dialog, R.id.baseDialogNegative, negativeText, negativeListener, BUTTON_NEGATIVE);
            return dialog;
        }

        private void button(final SystemDialog dialog, int id, String text, final OnClickListener listener, final int which) {
            TextView button = dialog.findViewById(id);
            // A button with text but no listener is still hidden.
            if (listener == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets this dialog and the given BUTTON_POSITIVE or
                    // BUTTON_NEGATIVE constant, so one listener can serve both buttons.
                    listener.onClick(dialog, which);
                }
            });
        }
    }
}
