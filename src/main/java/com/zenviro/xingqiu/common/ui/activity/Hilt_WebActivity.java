/*
 * Adds Hilt injection for WebActivity on top of LightTitleBarActivity. The component manager is
 * created on first request and then reused. onCreate injects the fields before super.onCreate, so
 * they are set for the rest of creation. The default ViewModel factory is Hilt's activity factory
 * when one exists, otherwise the inherited one.
 */
package com.zenviro.xingqiu.common.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** What Hilt's Gradle plugin generates for WebActivity (hilt-android 2.28-alpha), over LightTitleBarActivity. */
public abstract class Hilt_WebActivity extends LightTitleBarActivity implements GeneratedComponentManager<Object> {
  private ActivityComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new ActivityComponentManager(this);
    }
    return componentManager.generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    ((WebActivity_GeneratedInjector) generatedComponent()).injectWebActivity((WebActivity) this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
