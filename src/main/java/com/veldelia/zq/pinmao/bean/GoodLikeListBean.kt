/*
 * One goods entry per ResultBean. Every field, including price and monthly sales, is a nullable
 * string, and the outer class declares no fields of its own.
 */
package com.veldelia.zq.pinmao.bean

class GoodLikeListBean {

    class ResultBean {

        var num_iid: String? = null
        var title: String? = null
        var pict_url: String? = null
        var price: String? = null
        var month_sales: String? = null
        var fanli_money: String? = null
        var user_type: String? = null
        var goods_type: String? = null
        var coupon_click_url: String? = null
    }
}
