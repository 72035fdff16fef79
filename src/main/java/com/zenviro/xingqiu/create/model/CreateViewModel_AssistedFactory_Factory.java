/*
 * Supplies CreateViewModel_AssistedFactory instances through Dagger's Factory interface, each
 * built around the one CreateRemoteApi provider this factory holds.
 */
package com.zenviro.xingqiu.create.model;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateViewModel_AssistedFactory_Factory implements Factory<CreateViewModel_AssistedFactory> {
  private final Provider<CreateRemoteApi> remoteApiProvider;

  public CreateViewModel_AssistedFactory_Factory(Provider<CreateRemoteApi> remoteApiProvider) {
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public CreateViewModel_AssistedFactory get() {
    // Each call builds a new assisted factory; none of them resolves the provider here, so no
    // CreateRemoteApi is made yet.
    return newInstance(remoteApiProvider);
  }

  /**
   * Same result as calling the constructor: a static way to build this factory from a provider.
   */
  public static CreateViewModel_AssistedFactory_Factory create(
      Provider<CreateRemoteApi> remoteApiProvider) {
    return new CreateViewModel_AssistedFactory_Factory(remoteApiProvider);
  }

  /**
   * The provider is passed through unresolved, so CreateRemoteApi is obtained only when a ViewModel
   * is created.
   */
  public static CreateViewModel_AssistedFactory newInstance(Provider<CreateRemoteApi> remoteApiProvider) {
    return new CreateViewModel_AssistedFactory(remoteApiProvider);
  }
}
