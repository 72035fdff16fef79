/*
 * Builds SubjectViewModel on request from Hilt's ViewModel factory. Whether successive ViewModels
 * share one SubjectRemoteApi depends on the scope of that api's binding.
 */
package com.zenviro.xingqiu.home.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The SavedStateHandle is ignored. Each create() takes a SubjectRemoteApi from the provider.
 */
public final class SubjectViewModel_AssistedFactory implements ViewModelAssistedFactory<SubjectViewModel> {
  private final Provider<SubjectRemoteApi> remoteApi;

  @Inject
  SubjectViewModel_AssistedFactory(Provider<SubjectRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  @Override
  public SubjectViewModel create(SavedStateHandle handle) {
    return new SubjectViewModel(remoteApi.get());
  }
}
