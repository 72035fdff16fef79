/*
 * Supplies HomeViewModel_AssistedFactory instances through Dagger's Factory interface, each built
 * around the one HomeRemoteApi provider this factory holds.
 */
package com.zenviro.xingqiu.home.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_AssistedFactory_Factory implements Factory<HomeViewModel_AssistedFactory> {
  private final Provider<HomeRemoteApi> remoteApiProvider;

  public HomeViewModel_AssistedFactory_Factory(Provider<HomeRemoteApi> remoteApiProvider) {
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public HomeViewModel_AssistedFactory get() {
    // Each get() builds a new assisted factory, but all of them share this same provider rather
    // than a resolved api.
    return newInstance(remoteApiProvider);
  }

  /**
   * Same result as calling the constructor: a static way to build this factory from a provider.
   */
  public static HomeViewModel_AssistedFactory_Factory create(
      Provider<HomeRemoteApi> remoteApiProvider) {
    return new HomeViewModel_AssistedFactory_Factory(remoteApiProvider);
  }

  /**
   * The provider is passed through unresolved, so HomeRemoteApi is obtained only when a ViewModel
   * is created.
   */
  public static HomeViewModel_AssistedFactory newInstance(Provider<HomeRemoteApi> remoteApiProvider) {
    return new HomeViewModel_AssistedFactory(remoteApiProvider);
  }
}
