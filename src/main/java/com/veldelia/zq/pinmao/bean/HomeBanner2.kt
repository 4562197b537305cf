/*
 * Banner reply variant: code is a String here rather than an Int, and the items sit under result.
 */
package com.veldelia.zq.pinmao.bean

class HomeBanner2 {

    var msg: String? = null
    var code: String? = null
    var result: List<ResultBean>? = null

    class ResultBean {

        var banner: String? = null
        var slide_name: String? = null
        var url: String? = null
    }
}
