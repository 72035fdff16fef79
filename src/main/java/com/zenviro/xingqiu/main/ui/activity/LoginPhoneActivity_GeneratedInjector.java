/*
 * Hilt entry point in the activity component with one method that fills LoginPhoneActivity's
 * injected members.
 */
package com.zenviro.xingqiu.main.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginPhoneActivity_GeneratedInjector {
  void injectLoginPhoneActivity(LoginPhoneActivity loginPhoneActivity);
}
