/*
 * Immutable name and picture pair, both nullable, fixed at construction.
 */
package com.veldelia.zq.pinmao.bean

class HomeGridInfo(val name: String?, val pic: String?)
