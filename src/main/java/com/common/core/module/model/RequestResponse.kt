package com.common.core.module.model

/** A request's result: its data, or the error message when it failed. */
class RequestResponse<T>(var data: T?) {
    var errorMessage: String? = null
}
