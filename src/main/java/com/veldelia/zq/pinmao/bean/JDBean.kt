/*
 * JDBean declares no properties and only names ResultBean. ResultBean is a product with a nullable
 * couponList whose entries each carry a discount and a link as text.
 */
package com.veldelia.zq.pinmao.bean

class JDBean {

    class ResultBean {

        var skuId: String? = null
        var skuName: String? = null
        var imageurl: String? = null
        var inOrderCount: String? = null
        var wlPrice: String? = null
        var pcPrice: String? = null
        var couponList: List<CouponListBean>? = null

        class CouponListBean {

            var discount: String? = null
            var link: String? = null
        }
    }
}
