/*
 * Hilt entry point installed in ActivityComponent, through which Hilt performs field injection on
 * FortuneListActivity via injectFortuneListActivity.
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
    topLevelClass = FortuneListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FortuneListActivity_GeneratedInjector {
  void injectFortuneListActivity(FortuneListActivity fortuneListActivity);
}
