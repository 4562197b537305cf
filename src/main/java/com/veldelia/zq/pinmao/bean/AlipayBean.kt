/*
 * Reply carrying msg and an Int code; code reads 0 until set.
 */
package com.veldelia.zq.pinmao.bean

class AlipayBean {

    var msg: String? = null
    var code: Int = 0
}
