/*
 * Declares the Hilt entry point that the activity component uses to inject CreateMainActivity; its
 * single method takes the activity instance and fills its injected members.
 */
package com.zenviro.xingqiu.create.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateMainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CreateMainActivity_GeneratedInjector {
  void injectCreateMainActivity(CreateMainActivity createMainActivity);
}
