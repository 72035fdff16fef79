/*
 * Supplies ChatViewModel_AssistedFactory instances through Dagger's Factory interface, each built
 * around the one ChatRemoteApi provider this factory holds.
 */
package com.zenviro.xingqiu.chat.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewModel_AssistedFactory_Factory implements Factory<ChatViewModel_AssistedFactory> {
  private final Provider<ChatRemoteApi> remoteApiProvider;

  public ChatViewModel_AssistedFactory_Factory(Provider<ChatRemoteApi> remoteApiProvider) {
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public ChatViewModel_AssistedFactory get() {
    // Each get() builds a new assisted factory, but all of them share this same provider rather
    // than a resolved api.
    return newInstance(remoteApiProvider);
  }

  /**
   * Same result as calling the constructor: a static way to build this factory from a provider.
   */
  public static ChatViewModel_AssistedFactory_Factory create(
      Provider<ChatRemoteApi> remoteApiProvider) {
    return new ChatViewModel_AssistedFactory_Factory(remoteApiProvider);
  }

  /**
   * The provider is passed through unresolved, so ChatRemoteApi is obtained only when a ViewModel
   * is created.
   */
  public static ChatViewModel_AssistedFactory newInstance(Provider<ChatRemoteApi> remoteApiProvider) {
    return new ChatViewModel_AssistedFactory(remoteApiProvider);
  }
}
