/*
 * Hooks AISplashActivity into Hilt. generatedComponent() creates the ActivityComponentManager once
 * per activity instance and returns its component, which onCreate casts to the injector interface
 * to fill the activity's fields; getDefaultViewModelProviderFactory asks Hilt for an activity
 * factory and falls back to the base class's.
 */
package com.zenviro.xingqiu.main.ui.activity;

import android.os.Bundle;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** What Hilt's Gradle plugin generates for AISplashActivity (hilt-android 2.28-alpha), over BaseAcitivity. */
public abstract class Hilt_AISplashActivity extends BaseAcitivity implements GeneratedComponentManager<Object> {
  private ActivityComponentManager componentManager;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new ActivityComponentManager(this);
    }
    return componentManager.generatedComponent();
  }

  /**
   * Fields are injected before super.onCreate so they are ready for anything BaseAcitivity's
   * onCreate triggers.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    ((AISplashActivity_GeneratedInjector) generatedComponent()).injectAISplashActivity((AISplashActivity) this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
