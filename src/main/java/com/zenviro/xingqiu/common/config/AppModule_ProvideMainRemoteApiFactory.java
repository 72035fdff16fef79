/*
 * Provides a MainRemoteApi by passing the Retrofit from the injected provider to
 * AppModule.provideMainRemoteApi. get() and the static entry point share one path that rejects
 * null.
 */
package com.zenviro.xingqiu.common.config;

import com.zenviro.xingqiu.main.model.MainRemoteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideMainRemoteApiFactory implements Factory<MainRemoteApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideMainRemoteApiFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainRemoteApi get() {
    // Both the Retrofit lookup and the module call repeat on each get(), since no value is stored
    // here.
    return provideMainRemoteApi(module, retrofitProvider.get());
  }

  public static AppModule_ProvideMainRemoteApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideMainRemoteApiFactory(module, retrofitProvider);
  }

  public static MainRemoteApi provideMainRemoteApi(AppModule instance, Retrofit retrofit) {
    // A null returned by the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMainRemoteApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
