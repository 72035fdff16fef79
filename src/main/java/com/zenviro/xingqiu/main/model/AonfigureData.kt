/*
 * Holds app configuration: contact entries, agreement and privacy page URLs, and object storage
 * connection details (key, secret, endpoint, bucket, path).
 */
package com.zenviro.xingqiu.main.model

data class AonfigureData(
    var contact: List<Contact>? = null,
    var xieyi_url: String = "",
    var privacy_url: String = "",
    var oss_info: OssInfoBean? = null,
) {
    data class Contact(
        var title: String = "",
        var content: String = ""
    )

    /**
     * Every field here is nullable with an empty default, so callers must handle both null and
     * empty values.
     */
    data class OssInfoBean(
        var key: String? = "",
        var secret: String? = "",
        var endpoint: String? = "",
        var bucket: String? = "",
        var path: String? = "",
    )
}
