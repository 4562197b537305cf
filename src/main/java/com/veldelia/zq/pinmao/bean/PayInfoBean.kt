/*
 * Mutable holder for a response made of a message, an integer code and an optional nested result.
 */
package com.veldelia.zq.pinmao.bean

class PayInfoBean {

    var msg: String? = null
    var code: Int = 0
    var result: ResultBean? = null

    class ResultBean {

        var money: String? = null
        var banner: String? = null
        var avatar: String? = null
        /**
         * Held as one nullable string, not as a collection.
         */
        var list: String? = null
        var discountmoney: String? = null
        var name: String? = null
        var up: String? = null
        var uptime: String? = null
    }
}
