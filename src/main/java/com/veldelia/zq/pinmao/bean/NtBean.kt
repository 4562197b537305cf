/*
 * Response that carries only a list of plain strings, or null.
 */
package com.veldelia.zq.pinmao.bean

class NtBean {

    var result: List<String>? = null
}
