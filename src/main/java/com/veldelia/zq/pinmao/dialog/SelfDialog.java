/*
 * Builds a title-less dialog from dialog_self and caches its title view. The no and yes buttons
 * call whichever listener the fields hold at tap time. Neither button closes the dialog, so each
 * listener decides whether to dismiss it, and a listener has to be set before its button is
 * tapped.
 */
package com.veldelia.zq.pinmao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.veldelia.zq.pinmao.R;

/**
 * Confirm dialog with a title and no/yes buttons. Its views exist from construction, so the
 * title and listeners set before show() are the ones shown and called.
 */
public class SelfDialog extends Dialog
{
    private TextView titleTv;
    private onNoOnclickListener noOnclickListener;
    private onYesOnclickListener yesOnclickListener;

    public SelfDialog(Context context)
    {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_self);
        titleTv = findViewById(R.id.dialogTitle);
        findViewById(R.id.dialogNo).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reads the field at tap time, so a listener set or replaced after construction is
                // the one called.
                noOnclickListener.onNoClick();
            }
        });
        findViewById(R.id.dialogYes).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                yesOnclickListener.onYesClick();
            }
        });
    }

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener)
    {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener)
    {
        this.yesOnclickListener = yesOnclickListener;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument lands
     * here and fills dialogTitle, while a CharSequence argument goes to Dialog's own window title,
     * which FEATURE_NO_TITLE hides.
     */
    public void setTitle(String title)
    {
        titleTv.setText(title);
    }

    public interface onNoOnclickListener
    {
        void onNoClick();
    }

    public interface onYesOnclickListener
    {
        void onYesClick();
    }
}
