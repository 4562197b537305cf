/*
 * Response with a text code and message, plus a list of title, createtime and video_url entries.
 */
package com.veldelia.zq.pinmao.bean

class HomeMsg {

    var msg: String? = null
    var code: String? = null
    var result: List<ResultBean>? = null

    class ResultBean {

        var title: String? = null
        var createtime: String? = null
        var video_url: String? = null
    }
}
