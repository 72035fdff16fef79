/*
 * Has InstructVipActivity's dependencies injected from a per-activity component before the
 * inherited onCreate runs, and supplies an injecting ViewModel factory when available. The
 * component manager is made lazily by generatedComponent, which onCreate normally calls first.
 */
package com.zenviro.xingqiu.chat.activity;

import android.os.Bundle;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** What Hilt's Gradle plugin generates for InstructVipActivity (hilt-android 2.28-alpha), over BaseAcitivity. */
public abstract class Hilt_InstructVipActivity extends BaseAcitivity implements GeneratedComponentManager<Object> {
  /**
   * Null until the first generatedComponent call, then kept for this activity instance.
   */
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
    ((InstructVipActivity_GeneratedInjector) generatedComponent()).injectInstructVipActivity((InstructVipActivity) this);
    // Called after injection so BaseAcitivity's onCreate can rely on injected fields; the casts
    // throw ClassCastException unless this is an InstructVipActivity.
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
