/*
 * Builds a CreateRemoteApi for injection by handing a provider-supplied Retrofit to
 * AppModule.provideCreateRemoteApi. The static create and provide methods let callers build the
 * factory or the value without an instance.
 */
package com.zenviro.xingqiu.common.config;

import com.zenviro.xingqiu.create.model.CreateRemoteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideCreateRemoteApiFactory implements Factory<CreateRemoteApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideCreateRemoteApiFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CreateRemoteApi get() {
    // Every call resolves Retrofit anew and re-invokes the module, so reuse depends only on how
    // the provider and module behave.
    return provideCreateRemoteApi(module, retrofitProvider.get());
  }

  public static AppModule_ProvideCreateRemoteApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideCreateRemoteApiFactory(module, retrofitProvider);
  }

  public static CreateRemoteApi provideCreateRemoteApi(AppModule instance, Retrofit retrofit) {
    // A null result from the module is rejected here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideCreateRemoteApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
