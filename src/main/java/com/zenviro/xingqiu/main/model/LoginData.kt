/*
 * Holds a login result; uid, is_new and coin all arrive as strings that default to empty.
 */
package com.zenviro.xingqiu.main.model

data class LoginData(
    var uid: String = "",
    var is_new: String = "",
    var coin: String = "",
)
