/*
 * Builds HomeViewModel on request from Hilt's ViewModel factory. Whether successive ViewModels
 * share one HomeRemoteApi depends on the scope of that api's binding.
 */
package com.zenviro.xingqiu.home.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The SavedStateHandle is ignored. Each create() takes a HomeRemoteApi from the provider.
 */
public final class HomeViewModel_AssistedFactory implements ViewModelAssistedFactory<HomeViewModel> {
  private final Provider<HomeRemoteApi> remoteApi;

  @Inject
  HomeViewModel_AssistedFactory(Provider<HomeRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  @Override
  public HomeViewModel create(SavedStateHandle handle) {
    return new HomeViewModel(remoteApi.get());
  }
}
