/*
 * Response with an Int code and one result of avatar, name, level_name and figures. All are
 * nullable Strings, people and total included, so counts need parsing.
 */
package com.veldelia.zq.pinmao.bean

class MarketBean {

    var code: Int = 0
    var result: ResultBean? = null

    class ResultBean {

        var avatar: String? = null
        var name: String? = null
        var level_name: String? = null
        var people: String? = null
        var upper: String? = null
        var invitation: String? = null
        var month: String? = null
        var total: String? = null
        var add_time: String? = null
    }
}
