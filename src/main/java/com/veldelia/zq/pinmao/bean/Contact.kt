/*
 * One contact with nullable name, mobile and date, read by the call-log and dialer adapters.
 */
package com.veldelia.zq.pinmao.bean

class Contact {

    var firstName: String? = null
    var mobile: String? = null
    var date: String? = null
}
