/*
 * Builds a styled consent dialog whose message holds two tappable links and two optional action
 * buttons. The Builder setters only store the message, the callbacks and the cancel flag. create()
 * inflates the layout, attaches each stored callback to its view and returns a new dialog, so
 * every setter must run before create(). Each callback receives the created dialog and a code
 * naming its source: 1001 or 1002 for the links, and the standard positive or negative button
 * constant for the buttons.
 */
package com.bridador.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridador.base.R;

/*
  * 用户隐私协议框
  *
  */
public class PrivacyDialog extends Dialog {


    public PrivacyDialog(@NonNull Context context) {
        super(context);
    }

    public PrivacyDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public PrivacyDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * A fluent builder, since each setter returns this so calls can be chained. Nothing is shown
     * until create() runs and the caller shows the returned dialog.
     */
    public static class Builder {
        private Context context;
        private String contentText;
        /**
         * Callbacks for the two in-text links. If one is null, its link still takes taps but does
         * nothing.
         */
        private OnClickListener listener1,listener2;
        private OnClickListener positiveButtonClickListener, negativeButtonClickListener;
        /**
         * Defaults to false, so unless setCancel(true) is called the dialog ignores back presses
         * and outside taps.
         */
        private boolean cancel=false;
        /**
         * Assigned during create() and kept on the builder, so they always refer to the views of
         * the most recently created dialog.
         */
        private TextView reminder_message,confirm_dialog,cancel_dialog;
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置对话框的提示信息
         *
         * @param message
         * @return
         */
        public Builder setMessage(String message) {
            this.contentText = message;
            return this;
        }

        /**
         * If this listener stays null, no click handler is attached to the confirm view, so
         * tapping it does nothing. This code never dismisses the dialog itself, so the listener
         * has to do it.
         */
        public Builder setPositiveButton(OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(OnClickListener listener) {
            this.negativeButtonClickListener = listener;
            return this;
        }
        public Builder setListener1(OnClickListener listener1) {
            this.listener1 = listener1;
            return this;
        }
        public Builder setListener2(OnClickListener listener2) {
            this.listener2 = listener2;
            return this;
        }
        public Builder setCancel(boolean cancel){
            this.cancel = cancel;
            return this;
        }
        // 生成自定义布局的对话框
        public PrivacyDialog create() {
            // 获得LayoutInflater实例
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each call builds a fresh dialog, so calling create() twice gives two separate
            // dialogs that share the same builder listeners.
            final PrivacyDialog dialog = new PrivacyDialog(context,R.style.AppReminderDialog);

            View layout = inflater.inflate(R.layout.app_privacy_dialog, null);
            // 添加View到dialog
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(cancel);

            //设置对话框的提示信息
            reminder_message=(TextView) layout.findViewById(R.id.reminder_message);
            reminder_message.setText(contentText);
            //点击某一部分文字
            String htmlTxt = "在您使用示例APP服务前, 请认真阅读《用户协议》、《隐私政策》等全部条款, " +
                    "在您同意并接受全部条款后再开始使用我们的服务。";
            // The span offsets below are lengths of pieces of this exact sentence, so any edit to
            // the sentence means adjusting those offsets too.
            final SpannableStringBuilder style= new SpannableStringBuilder(htmlTxt);
            //设置部分文字点击事件
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener1 != null) {
                        // Code 1001 lets a listener shared by both links tell that the first link
                        // was tapped.
                        listener1.onClick(dialog,1001);
                    }
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws the link text blue with no underline, replacing the default link look.
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                }
            };
            // The prefix is 19 characters long, so this span runs from 19 to 25 and covers the six
            // characters of 《用户协议》.
            style.setSpan(clickableSpan, "在您使用示例APP服务前, 请认真阅读".length(), ("在您使用示例APP服务前, 请认真阅读".length() + "《用户协议》".length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener2 != null) {
                        // Code 1002 marks the second link, matching the 1001 used for the first.
                        listener2.onClick(dialog,1002);
                    }
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(false);
                }
            };
            // The +7 skips 《用户协议》 (6 characters) and the separator 、 (1), so the span runs from 26
            // to 32 and covers only 《隐私政策》.
            style.setSpan(clickableSpan2, "在您使用示例APP服务前, 请认真阅读".length()+7, ("在您使用示例APP服务前, 请认真阅读".length() + "《用户协议》、《隐私政策》".length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, the TextView would not pass taps on to the clickable
            // spans.
            reminder_message.setMovementMethod(LinkMovementMethod.getInstance());
            reminder_message.setText(style);
            // Removes the background highlight that would otherwise be drawn over a link while it
            // is pressed.
            reminder_message.setHighlightColor(Color.TRANSPARENT);
            //设置同意接受全部条款事件
            confirm_dialog=(TextView) layout.findViewById(R.id.confirm_dialog);
            if (positiveButtonClickListener != null) {
                confirm_dialog
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                positiveButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_POSITIVE);
                            }
                        });
            }
            //设置暂不同意事件
            cancel_dialog=(TextView) layout.findViewById(R.id.cancel_dialog);
            // If this listener stays null, the decline view gets no handler, so tapping it does
            // nothing.
            if (negativeButtonClickListener != null) {
                cancel_dialog
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeButtonClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
