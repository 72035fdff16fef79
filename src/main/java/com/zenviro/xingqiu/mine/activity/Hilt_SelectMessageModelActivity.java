/*
 * Injects SelectMessageModelActivity through Hilt before its base onCreate runs, and supplies
 * Hilt's activity factory for view models. The component manager is created on first use and
 * stored in componentManager.
 */
package com.zenviro.xingqiu.mine.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** What Hilt's Gradle plugin generates for SelectMessageModelActivity (hilt-android 2.28-alpha), over BaseAcitivity. */
public abstract class Hilt_SelectMessageModelActivity extends BaseAcitivity implements GeneratedComponentManager<Object> {
  private ActivityComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    // The first call, normally from onCreate, creates the manager, and every later call reuses
    // that same instance.
    if (componentManager == null) {
      componentManager = new ActivityComponentManager(this);
    }
    return componentManager.generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    ((SelectMessageModelActivity_GeneratedInjector) generatedComponent()).injectSelectMessageModelActivity((SelectMessageModelActivity) this);
    // Called after injection, so injected fields are set before BaseAcitivity's onCreate and
    // anything it calls run.
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    // If Hilt yields no factory, the base class default is returned instead of null.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
