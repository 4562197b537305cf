/*
 * Response with an Int code and an Int qianggeng, both defaulting to 0, plus two text fields.
 */
package com.veldelia.zq.pinmao.bean

class ResVersionBean {

    var code: Int = 0
    var qianggeng: Int = 0
    var qianggeng_info: String? = null
    var down_link: String? = null
}
