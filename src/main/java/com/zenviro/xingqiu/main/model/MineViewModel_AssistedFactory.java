/*
 * Builds MineViewModel for Hilt's ViewModel factory, taking its MineRemoteApi from an injected
 * provider when each ViewModel is made.
 */
package com.zenviro.xingqiu.main.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The SavedStateHandle is ignored. Each create() takes a MineRemoteApi from the provider.
 */
public final class MineViewModel_AssistedFactory implements ViewModelAssistedFactory<MineViewModel> {
  /**
   * A Provider rather than an instance, so the API is looked up at each create() call and not when
   * this factory is built.
   */
  private final Provider<MineRemoteApi> remoteApi;

  @Inject
  MineViewModel_AssistedFactory(Provider<MineRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  @Override
  public MineViewModel create(SavedStateHandle handle) {
    return new MineViewModel(remoteApi.get());
  }
}
