/*
 * Response whose text code comes with a single balance, itself a String.
 */
package com.veldelia.zq.pinmao.bean

class MySyBean {

    var msg: String? = null
    var code: String? = null
    var result: ResultBean? = null

    class ResultBean {

        var balance: String? = null
    }
}
