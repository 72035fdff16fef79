/*
 * Declares the entry point Hilt's generated activity component uses to inject CreateHeadActivity's
 * dependencies.
 */
package com.zenviro.xingqiu.create.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CreateHeadActivity_GeneratedInjector {
  void injectCreateHeadActivity(CreateHeadActivity createHeadActivity);
}
