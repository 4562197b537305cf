/*
 * Response with only a message and an Int code that defaults to 0.
 */
package com.veldelia.zq.pinmao.bean

class RegBean {

    var msg: String? = null
    var code: Int = 0
}
