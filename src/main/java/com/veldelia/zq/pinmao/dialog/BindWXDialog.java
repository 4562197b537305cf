/*
 * Builds a title-less dialog from dialog_bind_wx and sends every confirm tap to the YesClick given
 * at construction. The dialog never dismisses itself, so yes() decides whether it closes.
 */
package com.veldelia.zq.pinmao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.veldelia.zq.pinmao.R;

/**
 * Prompt to bind the WeChat account to a phone number. The confirm button calls yes().
 */
public class BindWXDialog extends Dialog
{
    public BindWXDialog(Context context, final YesClick yesClick)
    {
        super(context);
        // Must come before setContentView, because Android throws if a window feature is requested
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bind_wx);
        findViewById(R.id.dialogYes).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                yesClick.yes();
            }
        });
    }

    public interface YesClick
    {
        void yes();
    }
}
