/*
 * Response holding an Int code, a message and a list of name and id pairs.
 */
package com.veldelia.zq.pinmao.bean

class HomeClassBean {

    var code: Int = 0
    var msg: String? = null
    var result: List<ResultBean>? = null

    class ResultBean {

        var name: String? = null
        var id: String? = null
    }
}
