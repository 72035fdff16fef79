/*
 * Hilt entry point through which the activity component injects UserActivity.
 */
package com.zenviro.xingqiu.create.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserActivity_GeneratedInjector {
  void injectUserActivity(UserActivity userActivity);
}
