/*
 * Response with an Int code, a page value kept as text, and a list of items. Every price, sale,
 * money figure and URL on an item is a nullable String, so a missing key leaves null.
 */
package com.veldelia.zq.pinmao.bean

class HomeTypeListBean {

    var code: Int = 0
    var page: String? = null
    var result: List<ResultBean>? = null

    class ResultBean {

        var num_iid: String? = null
        var title: String? = null
        var pict_url: String? = null
        var price: String? = null
        var month_sales: String? = null
        var coupon_money: String? = null
        var coupon_price: String? = null
        var fanli_money: String? = null
        var user_type: String? = null
        var goods_type: String? = null
        var shop: String? = null
        var coupon_click_url: String? = null
    }
}
