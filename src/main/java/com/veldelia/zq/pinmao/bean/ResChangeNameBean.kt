/*
 * Response carrying only a code, kept as a nullable String.
 */
package com.veldelia.zq.pinmao.bean

class ResChangeNameBean {

    var code: String? = null
}
