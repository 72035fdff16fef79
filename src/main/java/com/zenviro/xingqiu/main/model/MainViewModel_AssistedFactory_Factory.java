/*
 * Dagger Factory that produces MainViewModel_AssistedFactory instances around one MainRemoteApi
 * provider. get delegates to newInstance, so each call returns a new assisted factory that shares
 * the same provider. create wraps a provider into this factory.
 */
package com.zenviro.xingqiu.main.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_AssistedFactory_Factory implements Factory<MainViewModel_AssistedFactory> {
  private final Provider<MainRemoteApi> remoteApiProvider;

  public MainViewModel_AssistedFactory_Factory(Provider<MainRemoteApi> remoteApiProvider) {
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public MainViewModel_AssistedFactory get() {
    return newInstance(remoteApiProvider);
  }

  public static MainViewModel_AssistedFactory_Factory create(
      Provider<MainRemoteApi> remoteApiProvider) {
    return new MainViewModel_AssistedFactory_Factory(remoteApiProvider);
  }

  public static MainViewModel_AssistedFactory newInstance(Provider<MainRemoteApi> remoteApiProvider) {
    return new MainViewModel_AssistedFactory(remoteApiProvider);
  }
}
