/*
 * Hands out a FortuneRemoteApi by calling AppModule.provideFortuneRemoteApi with a Retrofit taken
 * from the injected provider. The instance get() forwards to the static method, so both paths
 * share the same null check.
 */
package com.zenviro.xingqiu.common.config;

import com.zenviro.xingqiu.fortune.model.FortuneRemoteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideFortuneRemoteApiFactory implements Factory<FortuneRemoteApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideFortuneRemoteApiFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FortuneRemoteApi get() {
    // Each call fetches a Retrofit and calls the module again; this class holds no earlier result.
    return provideFortuneRemoteApi(module, retrofitProvider.get());
  }

  public static AppModule_ProvideFortuneRemoteApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideFortuneRemoteApiFactory(module, retrofitProvider);
  }

  public static FortuneRemoteApi provideFortuneRemoteApi(AppModule instance, Retrofit retrofit) {
    // The module must not return null; if it does, this throws a NullPointerException with the
    // given message.
    return Preconditions.checkNotNull(instance.provideFortuneRemoteApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
