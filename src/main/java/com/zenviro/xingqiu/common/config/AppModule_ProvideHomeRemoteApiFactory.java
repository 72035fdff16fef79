/*
 * Produces a HomeRemoteApi by giving AppModule.provideHomeRemoteApi the Retrofit from the injected
 * provider. get() delegates to the static method, which performs the null check.
 */
package com.zenviro.xingqiu.common.config;

import com.zenviro.xingqiu.home.model.HomeRemoteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideHomeRemoteApiFactory implements Factory<HomeRemoteApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideHomeRemoteApiFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeRemoteApi get() {
    // No caching happens in this class: a Retrofit is requested and the module method runs on
    // every call.
    return provideHomeRemoteApi(module, retrofitProvider.get());
  }

  public static AppModule_ProvideHomeRemoteApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideHomeRemoteApiFactory(module, retrofitProvider);
  }

  public static HomeRemoteApi provideHomeRemoteApi(AppModule instance, Retrofit retrofit) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // result.
    return Preconditions.checkNotNull(instance.provideHomeRemoteApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
