/*
 * SystemBean only names ResultBean, which holds time, name and contont as text.
 */
package com.veldelia.zq.pinmao.bean

class SystemBean {

    class ResultBean {

        var time: String? = null
        var name: String? = null
        var contont: String? = null
    }
}
