/*
 * Builds a MainViewModel for the ViewModel factory, supplying its MainRemoteApi dependency. create
 * ignores the SavedStateHandle it receives and asks the provider for a MainRemoteApi on every
 * call.
 */
package com.zenviro.xingqiu.main.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MainViewModel_AssistedFactory implements ViewModelAssistedFactory<MainViewModel> {
  private final Provider<MainRemoteApi> remoteApi;

  @Inject
  MainViewModel_AssistedFactory(Provider<MainRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  @Override
  public MainViewModel create(SavedStateHandle handle) {
    return new MainViewModel(remoteApi.get());
  }
}
