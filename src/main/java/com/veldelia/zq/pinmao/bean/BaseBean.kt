/*
 * Generic reply: a nullable message and an Int code that defaults to 0.
 */
package com.veldelia.zq.pinmao.bean

class BaseBean {

    var msg: String? = null
    var code: Int = 0
}
