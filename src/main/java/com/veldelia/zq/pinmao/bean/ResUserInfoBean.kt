/*
 * Response with a text code and a result of ali_account, avatar, nick_name and phone, each
 * nullable.
 */
package com.veldelia.zq.pinmao.bean

class ResUserInfoBean {

    var code: String? = null
    var result: ResultBean? = null

    class ResultBean {

        var ali_account: String? = null
        var avatar: String? = null
        var nick_name: String? = null
        var phone: String? = null
    }
}
