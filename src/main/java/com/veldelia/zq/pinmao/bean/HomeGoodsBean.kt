/*
 * Response whose code is text and whose result wraps a products list. Each product keeps every
 * price, sale and money figure as a String, so callers must parse them before doing arithmetic.
 */
package com.veldelia.zq.pinmao.bean

class HomeGoodsBean {

    var code: String? = null
    var result: ResultBean? = null

    class ResultBean {

        var products: List<ProductsBean>? = null

        class ProductsBean {

            var itemid: String? = null
            var itemshorttitle: String? = null
            var itemtitle: String? = null
            var itempic: String? = null
            var itemprice: String? = null
            var itemsale: String? = null
            var couponmoney: String? = null
            var itemendprice: String? = null
            var tkmoney: String? = null
        }
    }
}
