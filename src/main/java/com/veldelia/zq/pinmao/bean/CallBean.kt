/*
 * Reply whose data holds a single order id; data is null until filled.
 */
package com.veldelia.zq.pinmao.bean

class CallBean {

    var data: DataBean? = null

    class DataBean {

        var orderid: String? = null
    }
}
