/*
 * Declares a Hilt entry point, installed in the activity component, whose single method injects an
 * ImgDetailsActivity. @OriginatingElement links it to that class.
 */
package com.zenviro.xingqiu.home.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImgDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ImgDetailsActivity_GeneratedInjector {
  void injectImgDetailsActivity(ImgDetailsActivity imgDetailsActivity);
}
