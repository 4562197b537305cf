/*
 * Both methods return Arrays.asList lists, which have a fixed size: set works, but add and remove
 * throw UnsupportedOperationException.
 */
package com.veldelia.zq.pinmao.base;

import java.util.Arrays;
import java.util.List;

/**
 * Fixed row labels for the mine tab and the small-shop list.
 */
public class TempSourceSupply {

    /**
     * In the order AppMineFragment.onItemClick reads the positions.
     */
    public static List<String> getMyClazz() {
        return Arrays.asList("我的订单", "我的账户", "我的申请", "消息通知", "常见问题", "充值", "设置", "客服电话");
    }

    public static List<String> getHomeClazz() {
        return Arrays.asList("淘宝", "天猫", "拼多多", "京东");
    }
}
