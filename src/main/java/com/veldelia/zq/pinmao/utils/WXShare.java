/*
 * Sends a web page link to WeChat through its open SDK; each getInstance creates and registers a
 * new API object.
 */
package com.veldelia.zq.pinmao.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page through WeChat.
 */
public class WXShare {

    private static final String APP_ID = "YOUR_WX_APP_ID";
    private final IWXAPI api;

    private WXShare(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static WXShare getInstance(Context context) {
        return new WXShare(context);
    }

    /**
     * flag 1 shares to a chat, 0 to Moments.
     */
    public void shareWX(int flag, String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = new WXMediaMessage(webpage);
        // Any flag other than 1, not only 0, goes to Moments.
        req.scene = flag == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // Only the page URL is set; the message carries no title, description or thumbnail here.
        api.sendReq(req);
    }
}
