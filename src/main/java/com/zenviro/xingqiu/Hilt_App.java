/*
 * Base of App that has ApplicationComponentManager create the Dagger application component once,
 * on the first generatedComponent call, and injects App in onCreate. Injection runs before
 * BasicApp.onCreate stores the application context, so anything built during injection cannot read
 * BasicApp.applicationContext yet, because the lateinit would throw.
 */
package com.zenviro.xingqiu;

import com.common.core.basic.BasicApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/** What Hilt's Gradle plugin generates for App (hilt-android 2.28-alpha), over BasicApp. */
public abstract class Hilt_App extends BasicApp implements GeneratedComponentManager<Object> {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerApp_HiltComponents_ApplicationC.builder()
          .applicationContextModule(new ApplicationContextModule(this))
          .build());

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((App_GeneratedInjector) generatedComponent()).injectApp((App) this);
    super.onCreate();
  }
}
