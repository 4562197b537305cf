// Stand-in for the Alibaba Baichuan login session: topAccessToken is null until a login.
package com.alibaba.baichuan.trade.biz.login;

public class Session {
    public String topAccessToken;
}
