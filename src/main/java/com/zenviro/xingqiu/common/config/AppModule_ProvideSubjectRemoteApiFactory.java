/*
 * Supplies a SubjectRemoteApi by giving AppModule.provideSubjectRemoteApi the Retrofit from the
 * injected provider. get() forwards to the static method, so every path gets the same null check.
 */
package com.zenviro.xingqiu.common.config;

import com.zenviro.xingqiu.home.model.SubjectRemoteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideSubjectRemoteApiFactory implements Factory<SubjectRemoteApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideSubjectRemoteApiFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubjectRemoteApi get() {
    // The provider is queried and the module invoked on every call; any reuse has to come from
    // outside this class.
    return provideSubjectRemoteApi(module, retrofitProvider.get());
  }

  public static AppModule_ProvideSubjectRemoteApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideSubjectRemoteApiFactory(module, retrofitProvider);
  }

  public static SubjectRemoteApi provideSubjectRemoteApi(AppModule instance, Retrofit retrofit) {
    // A null from the module surfaces as a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideSubjectRemoteApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
