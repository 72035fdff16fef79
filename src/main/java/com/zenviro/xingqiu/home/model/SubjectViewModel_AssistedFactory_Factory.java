package com.zenviro.xingqiu.home.model;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the assisted factory. Each get() builds a new instance.
 */
public final class SubjectViewModel_AssistedFactory_Factory implements Factory<SubjectViewModel_AssistedFactory> {
  private final Provider<SubjectRemoteApi> remoteApiProvider;

  public SubjectViewModel_AssistedFactory_Factory(Provider<SubjectRemoteApi> remoteApiProvider) {
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public SubjectViewModel_AssistedFactory get() {
    return newInstance(remoteApiProvider);
  }

  public static SubjectViewModel_AssistedFactory_Factory create(
      Provider<SubjectRemoteApi> remoteApiProvider) {
    return new SubjectViewModel_AssistedFactory_Factory(remoteApiProvider);
  }

  /**
   * The provider is passed through unresolved, so SubjectRemoteApi is obtained only when a ViewModel
   * is created.
   */
  public static SubjectViewModel_AssistedFactory newInstance(Provider<SubjectRemoteApi> remoteApiProvider) {
    return new SubjectViewModel_AssistedFactory(remoteApiProvider);
  }
}
