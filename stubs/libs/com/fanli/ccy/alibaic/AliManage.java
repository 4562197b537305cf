// Stand-in for the Baichuan login wrapper: hands the login on to AlibcLogin.
package com.fanli.ccy.alibaic;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

public class AliManage {

    public static void aliLogin(AlibcLoginCallback callback) {
        AlibcLogin.getInstance().showLogin(callback);
    }
}
