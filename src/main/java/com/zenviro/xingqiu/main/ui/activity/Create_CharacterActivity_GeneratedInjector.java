/*
 * Hilt entry point installed in the activity component, whose single method injects dependencies
 * into Create_CharacterActivity for its generated Hilt base class.
 */
package com.zenviro.xingqiu.main.ui.activity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = Create_CharacterActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface Create_CharacterActivity_GeneratedInjector {
  void injectCreate_CharacterActivity(Create_CharacterActivity activity);
}
