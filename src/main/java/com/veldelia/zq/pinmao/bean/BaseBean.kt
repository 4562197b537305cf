package com.veldelia.zq.pinmao.bean

import com.google.gson.annotations.SerializedName

class BaseBean {

    @SerializedName("msg")
    var msg2: String? = null
    @SerializedName("code")
    var code2: Int = 0
}
