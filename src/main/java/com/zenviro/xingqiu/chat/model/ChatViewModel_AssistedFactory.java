/*
 * Builds ChatViewModel for Hilt's ViewModel factory. Dagger fills the package-private @Inject
 * constructor with a provider, which is kept rather than resolved, so nothing is fetched until a
 * view model is made.
 */
package com.zenviro.xingqiu.chat.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The SavedStateHandle is ignored. Each create() takes a ChatRemoteApi from the provider.
 */
public final class ChatViewModel_AssistedFactory implements ViewModelAssistedFactory<ChatViewModel> {
  private final Provider<ChatRemoteApi> remoteApi;

  @Inject
  ChatViewModel_AssistedFactory(Provider<ChatRemoteApi> remoteApi) {
    this.remoteApi = remoteApi;
  }

  @Override
  public ChatViewModel create(SavedStateHandle handle) {
    return new ChatViewModel(remoteApi.get());
  }
}
