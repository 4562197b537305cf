/*
 * Inflates pop_share_url into a full-width, content-height popup. Its five share targets all go
 * through this class's onClick, which switches on the tapped view's id to pick the
 * OnShareClickListener method.
 */
package com.veldelia.zq.pinmao.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.veldelia.zq.pinmao.R;

/**
 * Bottom share sheet. Each target closes the sheet and calls the matching listener method.
 */
public class ShareUrlPopupWindow extends PopupWindow implements View.OnClickListener
{
    private OnShareClickListener listener;

    public ShareUrlPopupWindow(Context context, OnShareClickListener listener, boolean flag)
    {
        // The last argument makes the popup focusable, so it takes key events and the back key
        // dismisses it.
        super(View.inflate(context, R.layout.pop_share_url, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.listener = listener;
        setOutsideTouchable(true);
        // All five ids must exist in pop_share_url, or findViewById returns null and
        // setOnClickListener throws.
        for (int id : new int[]{R.id.shareWeixin, R.id.sharePengyou, R.id.shareQQ, R.id.shareZone, R.id.shareWb})
        {
            getContentView().findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v)
    {
        // Dismissed before the callback, so nothing the listener opens is covered by the sheet.
        dismiss();
        switch (v.getId())
        {
            case R.id.shareWeixin:
                listener.weixin();
                break;
            case R.id.sharePengyou:
                listener.pengyou();
                break;
            case R.id.shareQQ:
                listener.qq();
                break;
            case R.id.shareZone:
                listener.zone();
                break;
            case R.id.shareWb:
                listener.wb();
                break;
        }
    }

    public interface OnShareClickListener
    {
        void wb();

        void weixin();

        void qq();

        void zone();

        void pengyou();
    }
}
