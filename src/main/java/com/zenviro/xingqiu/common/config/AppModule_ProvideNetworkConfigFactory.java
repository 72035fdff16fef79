/*
 * Returns the NetworkCommunicationConfig from AppModule.provideNetworkConfig, which takes no
 * dependencies.
 */
package com.zenviro.xingqiu.common.config;

import com.common.core.module.config.NetworkCommunicationConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNetworkConfigFactory implements Factory<NetworkCommunicationConfig> {
  private final AppModule module;

  public AppModule_ProvideNetworkConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NetworkCommunicationConfig get() {
    // The module is called again on every get(), and nothing is stored.
    return provideNetworkConfig(module);
  }

  public static AppModule_ProvideNetworkConfigFactory create(AppModule module) {
    return new AppModule_ProvideNetworkConfigFactory(module);
  }

  public static NetworkCommunicationConfig provideNetworkConfig(AppModule instance) {
    // A null config from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNetworkConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
