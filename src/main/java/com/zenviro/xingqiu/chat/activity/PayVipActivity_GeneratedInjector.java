/*
 * Declares a Hilt entry point, installed in the activity component, through which PayVipActivity
 * receives its injections.
 */
package com.zenviro.xingqiu.chat.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PayVipActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PayVipActivity_GeneratedInjector {
  void injectPayVipActivity(PayVipActivity payVipActivity);
}
