/*
 * Banner reply with an Int code; ImageHolder loads each DataBean's banner field as the page
 * picture.
 */
package com.veldelia.zq.pinmao.bean

class HomeBanner {

    var code: Int = 0
    var data: List<DataBean>? = null

    class DataBean {

        var type: String? = null
        var slide_name: String? = null
        var url: String? = null
        var banner: String? = null
    }
}
