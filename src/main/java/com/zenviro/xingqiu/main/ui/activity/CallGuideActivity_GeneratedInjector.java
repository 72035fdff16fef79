/*
 * Hilt entry point, installed in the activity component, through which injectCallGuideActivity
 * performs field injection into a CallGuideActivity instance.
 */
package com.zenviro.xingqiu.main.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CallGuideActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CallGuideActivity_GeneratedInjector {
  void injectCallGuideActivity(CallGuideActivity callGuideActivity);
}
