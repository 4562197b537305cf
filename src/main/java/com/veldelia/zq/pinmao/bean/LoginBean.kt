/*
 * Login response with an Int code, a message and a user result. Its fields are nullable Strings,
 * so a missing token or id arrives as null.
 */
package com.veldelia.zq.pinmao.bean

class LoginBean {

    var msg: String? = null
    var code: Int = 0
    var result: ResultBean? = null

    class ResultBean {

        var id: String? = null
        var token: String? = null
        var level: String? = null
        var phone: String? = null
        var ali_account: String? = null
        var name: String? = null
        var nick_name: String? = null
        var avatar: String? = null
    }
}
