/*
 * Yields a MineRemoteApi by calling AppModule.provideMineRemoteApi with a Retrofit from the
 * injected provider. The static methods let callers create the factory or obtain the value
 * directly.
 */
package com.zenviro.xingqiu.common.config;

import com.zenviro.xingqiu.main.model.MineRemoteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideMineRemoteApiFactory implements Factory<MineRemoteApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideMineRemoteApiFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MineRemoteApi get() {
    // Each call pulls a Retrofit from the provider and invokes the module again, with nothing kept
    // between calls.
    return provideMineRemoteApi(module, retrofitProvider.get());
  }

  public static AppModule_ProvideMineRemoteApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideMineRemoteApiFactory(module, retrofitProvider);
  }

  public static MineRemoteApi provideMineRemoteApi(AppModule instance, Retrofit retrofit) {
    // If the module hands back null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.provideMineRemoteApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
