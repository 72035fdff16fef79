package com.zenviro.xingqiu.main.model;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory. Each get() builds a new instance.
 */
public final class MineViewModel_AssistedFactory_Factory implements Factory<MineViewModel_AssistedFactory> {
  private final Provider<MineRemoteApi> remoteApiProvider;

  public MineViewModel_AssistedFactory_Factory(Provider<MineRemoteApi> remoteApiProvider) {
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public MineViewModel_AssistedFactory get() {
    return newInstance(remoteApiProvider);
  }

  public static MineViewModel_AssistedFactory_Factory create(
      Provider<MineRemoteApi> remoteApiProvider) {
    return new MineViewModel_AssistedFactory_Factory(remoteApiProvider);
  }

  /**
   * The provider is passed through unresolved, so MineRemoteApi is obtained only when a ViewModel
   * is created.
   */
  public static MineViewModel_AssistedFactory newInstance(Provider<MineRemoteApi> remoteApiProvider) {
    return new MineViewModel_AssistedFactory(remoteApiProvider);
  }
}
