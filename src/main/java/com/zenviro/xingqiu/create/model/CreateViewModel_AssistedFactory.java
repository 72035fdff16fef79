/*
 * Adapts CreateViewModel's one-argument constructor to ViewModelAssistedFactory, so the ViewModel
 * factory map can build the ViewModel on demand. It holds a Provider rather than an api instance.
 */
package com.zenviro.xingqiu.create.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The SavedStateHandle is ignored. Each create() takes a CreateRemoteApi from the provider.
 */
public final class CreateViewModel_AssistedFactory implements ViewModelAssistedFactory<CreateViewModel> {
  private final Provider<CreateRemoteApi> remoteApi;

  /**
   * The constructor is package-private, so Dagger reaches it from inside this package.
   */
  @Inject
  CreateViewModel_AssistedFactory(Provider<CreateRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  @Override
  public CreateViewModel create(SavedStateHandle handle) {
    // Whether each call gets a new api object depends on how CreateRemoteApi is bound.
    return new CreateViewModel(remoteApi.get());
  }
}
