package com.common.core.module.model

import androidx.lifecycle.MutableLiveData

/** LiveData that receives a request's result when the request finishes. */
class NotifyRequestFinishLiveData<T> : MutableLiveData<T>()
