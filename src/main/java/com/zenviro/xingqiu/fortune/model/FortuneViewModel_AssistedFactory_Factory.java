/*
 * Dagger Factory that produces FortuneViewModel_AssistedFactory instances. Each one gets the same
 * FortuneRemoteApi provider rather than a resolved API object, so the API is obtained only when a
 * view model is created.
 */
package com.zenviro.xingqiu.fortune.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FortuneViewModel_AssistedFactory_Factory implements Factory<FortuneViewModel_AssistedFactory> {
  private final Provider<FortuneRemoteApi> remoteApiProvider;

  public FortuneViewModel_AssistedFactory_Factory(Provider<FortuneRemoteApi> remoteApiProvider) {
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public FortuneViewModel_AssistedFactory get() {
    // Passes the provider itself, not remoteApiProvider.get(), because the assisted factory
    // resolves it later, once per create call.
    return newInstance(remoteApiProvider);
  }

  public static FortuneViewModel_AssistedFactory_Factory create(
      Provider<FortuneRemoteApi> remoteApiProvider) {
    return new FortuneViewModel_AssistedFactory_Factory(remoteApiProvider);
  }

  public static FortuneViewModel_AssistedFactory newInstance(
      Provider<FortuneRemoteApi> remoteApiProvider) {
    return new FortuneViewModel_AssistedFactory(remoteApiProvider);
  }
}
