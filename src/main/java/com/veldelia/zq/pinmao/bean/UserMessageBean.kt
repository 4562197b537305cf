/*
 * Response with an Int code, a message and one result of voucher, nick_name, phone, grade_name and
 * avatar.
 */
package com.veldelia.zq.pinmao.bean

class UserMessageBean {

    var msg: String? = null
    var code: Int = 0
    var result: ResultBean? = null

    class ResultBean {

        var voucher: String? = null
        var nick_name: String? = null
        var phone: String? = null
        var grade_name: String? = null
        var avatar: String? = null
    }
}
