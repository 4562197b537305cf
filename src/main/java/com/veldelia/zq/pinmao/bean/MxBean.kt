/*
 * Response with a text code and message, plus a list of title, money and add_time entries.
 */
package com.veldelia.zq.pinmao.bean

class MxBean {

    var msg: String? = null
    var code: String? = null
    var result: List<ResultBean>? = null

    class ResultBean {

        var title: String? = null
        var money: String? = null
        var add_time: String? = null
    }
}
