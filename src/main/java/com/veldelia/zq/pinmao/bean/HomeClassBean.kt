package com.veldelia.zq.pinmao.bean

class HomeClassBean
