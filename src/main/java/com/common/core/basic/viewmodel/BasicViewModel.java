package com.common.core.basic.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.core.module.RemoteDataSource;

/** View model base: the remote data source and the request state its screen observes. */
public class BasicViewModel extends ViewModel {
    private final RemoteDataSource remoteDataSource = new RemoteDataSource();
    private final MutableLiveData<RequestState> requestState = new MutableLiveData<>();
    private int running;

    public RemoteDataSource getRemoteDataSource() {
        return remoteDataSource;
    }

    public MutableLiveData<RequestState> getRequestState() {
        return requestState;
    }

    /** Called on the main thread when a request starts. */
    protected void requestStarted() {
        running++;
        requestState.setValue(RequestState.LOADING);
    }

    /** Called on the main thread when a request ends. */
    protected void requestFinished() {
        if (running > 0) {
            running--;
        }
        if (running == 0) {
            requestState.setValue(RequestState.FINISHED);
        }
    }
}
