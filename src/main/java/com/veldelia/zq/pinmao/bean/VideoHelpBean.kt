/*
 * Response with an Int code and a list of entries, each with pict_url, title, describe, video_url
 * and link.
 */
package com.veldelia.zq.pinmao.bean

class VideoHelpBean {

    var code: Int = 0
    var result: List<ResultBean>? = null

    class ResultBean {

        var pict_url: String? = null
        var title: String? = null
        var describe: String? = null
        var video_url: String? = null
        var link: String? = null
    }
}
