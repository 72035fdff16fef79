/*
 * Hilt entry point installed in the activity component; through injectLoginCodeActivity, Hilt
 * supplies LoginCodeActivity's injected members when the activity is created.
 */
package com.zenviro.xingqiu.main.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LoginCodeActivity.class
)
public interface LoginCodeActivity_GeneratedInjector {
  void injectLoginCodeActivity(LoginCodeActivity loginCodeActivity);
}
