/*
 * Response with a text code and a result holding one avatar.
 */
package com.veldelia.zq.pinmao.bean

class ResUpImageBean {

    var code: String? = null
    var result: ResultBean? = null

    class ResultBean {

        var avatar: String? = null
    }
}
