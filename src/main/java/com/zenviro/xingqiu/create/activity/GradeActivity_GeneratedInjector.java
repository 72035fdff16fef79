/*
 * Hilt entry point installed in ActivityComponent, through which injectGradeActivity supplies
 * GradeActivity's dependencies.
 */
package com.zenviro.xingqiu.create.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GradeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GradeActivity_GeneratedInjector {
  void injectGradeActivity(GradeActivity gradeActivity);
}
