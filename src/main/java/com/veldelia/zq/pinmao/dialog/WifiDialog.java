/*
 * Builds a title-less dialog from dialog_wifi around one retry button. The listener is captured at
 * construction and called on every tap.
 */
package com.veldelia.zq.pinmao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.veldelia.zq.pinmao.R;

/**
 * No-network notice. Its button closes it and asks the listener to load again.
 */
public class WifiDialog extends Dialog
{
    public WifiDialog(Context context, final WifiLintener listener)
    {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wifi);
        findViewById(R.id.dialogRetry).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Dismissed before the callback, so a notice that wifi() opens is not shown
                // beneath this one.
                dismiss();
                listener.wifi();
            }
        });
    }

    public interface WifiLintener
    {
        void wifi();
    }
}
