/*
 * Supplies a ChatRemoteApi by passing a Retrofit from the injected provider to
 * AppModule.provideChatRemoteApi. Both get() and the static provideChatRemoteApi go through the
 * same null check.
 */
package com.zenviro.xingqiu.common.config;

import com.zenviro.xingqiu.chat.model.ChatRemoteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideChatRemoteApiFactory implements Factory<ChatRemoteApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideChatRemoteApiFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatRemoteApi get() {
    // Nothing is cached here: each call asks the provider for a Retrofit and calls the module
    // method again.
    return provideChatRemoteApi(module, retrofitProvider.get());
  }

  public static AppModule_ProvideChatRemoteApiFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideChatRemoteApiFactory(module, retrofitProvider);
  }

  public static ChatRemoteApi provideChatRemoteApi(AppModule instance, Retrofit retrofit) {
    // If the module returns null, a NullPointerException with this message is thrown instead of
    // null reaching the caller.
    return Preconditions.checkNotNull(instance.provideChatRemoteApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
