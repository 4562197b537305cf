/*
 * Response with an Int code and a list of orders whose title, price, money and order_sn are all
 * nullable Strings.
 */
package com.veldelia.zq.pinmao.bean

class MyOrderListBean {

    var code: Int = 0
    var result: List<ResultBean>? = null

    class ResultBean {

        var pict_url: String? = null
        var good_title: String? = null
        var add_time: String? = null
        var order_sn: String? = null
        var good_price: String? = null
        var re_money: String? = null
    }
}
