/*
 * Response with an Int code and a list of banner, url and slide_name entries.
 */
package com.veldelia.zq.pinmao.bean

class HomeTJBean {

    var code: Int = 0
    var result: List<ResultBean>? = null

    class ResultBean {

        var banner: String? = null
        var url: String? = null
        var slide_name: String? = null
    }
}
