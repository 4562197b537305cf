// Stand-in for the Alibaba Baichuan login's AlibcLoginCallback.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int code, String msg, String errorMsg);

    void onFailure(int code, String msg);
}
