/*
 * Hilt entry point installed in ActivityComponent; the activity-scoped component uses
 * injectCreateSexActivity to supply CreateSexActivity's dependencies.
 */
package com.zenviro.xingqiu.create.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateSexActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CreateSexActivity_GeneratedInjector {
  void injectCreateSexActivity(CreateSexActivity createSexActivity);
}
