/*
 * Category list reply; each entry has a name, a picture address, a url and a type, all nullable.
 */
package com.veldelia.zq.pinmao.bean

class HomeCateBean {

    var result: List<ResultBean>? = null

    class ResultBean {

        var name: String? = null
        var pic: String? = null
        var url: String? = null
        var type: String? = null
    }
}
