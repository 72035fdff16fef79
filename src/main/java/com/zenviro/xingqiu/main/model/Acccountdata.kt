/*
 * Holds an optional list of accounts, each with numeric uid and username.
 */
package com.zenviro.xingqiu.main.model

data class Acccountdata(
    var account_info: List<AccountInfo>? = null,
) {
    data class AccountInfo(
        var uid: Int = 0,
        var username: String = "",
    )
}
