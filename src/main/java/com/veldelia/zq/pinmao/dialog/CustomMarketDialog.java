/*
 * Builds a title-less dialog from dialog_custom_market and offers one setter per shown field. Each
 * setter looks its view up by id on every call, so setters can also be called after show() to
 * change what is displayed.
 */
package com.veldelia.zq.pinmao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.veldelia.zq.pinmao.R;
import com.veldelia.zq.pinmao.adapter.AdapterUtil;

/**
 * Team member details. Its views exist from construction, so values set before show() are shown.
 */
public class CustomMarketDialog extends Dialog
{
    public CustomMarketDialog(Context context)
    {
        super(context);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom_market);
    }

    public void setSdv(String url)
    {
        AdapterUtil.setImg(findViewById(R.id.dialogSdv), url);
    }

    /**
     * A null name shows as empty text, because TextView treats null as empty; the same holds for
     * the other text setters.
     */
    public void setName(String name)
    {
        ((TextView) findViewById(R.id.dialogName)).setText(name);
    }

    public void setYqm(String yqm)
    {
        ((TextView) findViewById(R.id.dialogYqm)).setText(yqm);
    }

    public void setMonth(String month)
    {
        ((TextView) findViewById(R.id.dialogMonth)).setText(month);
    }

    public void setAll(String all)
    {
        ((TextView) findViewById(R.id.dialogAll)).setText(all);
    }

    public void setTime(String time)
    {
        ((TextView) findViewById(R.id.dialogTime)).setText(time);
    }
}
