/*
 * OrderBean and its ResultBean declare no properties and only name SelfpddBean. SelfpddBean is an
 * order record whose amount, state and money fields are nullable Strings.
 */
package com.veldelia.zq.pinmao.bean

class OrderBean {

    class ResultBean {

        class SelfpddBean {

            var pict_url: String? = null
            var re_money: String? = null
            var good_title: String? = null
            var add_time: String? = null
            var amount_pay: String? = null
            var order_type: String? = null
            var order_sn: String? = null
            var order_state: String? = null
        }
    }
}
