package com.common.core.basic.viewmodel;

/** State of a view model's requests, shown by the activity that observes it. */
public enum RequestState {
    LOADING, FINISHED
}
