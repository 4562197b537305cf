/*
 * List reply; GGoodAdapter shows each ResultBean's name.
 */
package com.veldelia.zq.pinmao.bean

class GGoodBean {

    var result: List<ResultBean>? = null

    class ResultBean {

        var name: String? = null
    }
}
