/*
 * Gives CreateImageActivity dependency injection through Hilt: a lazily created component manager
 * feeds onCreate, which injects before BaseAcitivity's onCreate, and view models come from Hilt's
 * factory.
 */
package com.zenviro.xingqiu.create.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Hand-written Hilt base (hilt-android 2.28-alpha runtime). */
public abstract class Hilt_CreateImageActivity extends BaseAcitivity implements GeneratedComponentManager<Object> {
  /**
   * One manager per activity object, created on first use.
   */
  private ActivityComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new ActivityComponentManager(this);
    }
    return componentManager.generatedComponent();
  }

  /**
   * The cast to CreateImageActivity fails at runtime for any object that is not one; injecting
   * first keeps fields ready for the base setup.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    ((CreateImageActivity_GeneratedInjector) generatedComponent()).injectCreateImageActivity((CreateImageActivity) this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Null means no Hilt factory, so the inherited one is used.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
