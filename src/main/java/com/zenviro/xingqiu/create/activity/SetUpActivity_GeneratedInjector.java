/*
 * Declares the Hilt entry point, installed in the activity component, through which Hilt injects
 * SetUpActivity.
 */
package com.zenviro.xingqiu.create.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SetUpActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SetUpActivity_GeneratedInjector {
  void injectSetUpActivity(SetUpActivity setUpActivity);
}
