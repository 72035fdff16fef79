/*
 * Builds a FortuneViewModel for the Hilt view model factory. It holds a provider of the remote API
 * and pulls a fresh instance from it on each create call, without using the SavedStateHandle.
 */
package com.zenviro.xingqiu.fortune.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FortuneViewModel_AssistedFactory implements ViewModelAssistedFactory<FortuneViewModel> {
  private final Provider<FortuneRemoteApi> remoteApi;

  @Inject
  FortuneViewModel_AssistedFactory(Provider<FortuneRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  @Override
  public FortuneViewModel create(SavedStateHandle handle) {
    return new FortuneViewModel(remoteApi.get());
  }
}
