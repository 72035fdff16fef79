/*
 * Hilt entry point installed in ActivityComponent, through which Hilt performs field injection on
 * FortuneActivity via injectFortuneActivity.
 */
package com.zenviro.xingqiu.fortune.acticity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@OriginatingElement(
    topLevelClass = FortuneActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FortuneActivity_GeneratedInjector {
  void injectFortuneActivity(FortuneActivity fortuneActivity);
}
