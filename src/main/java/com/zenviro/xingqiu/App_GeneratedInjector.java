/*
 * Entry point into the application component, through which Hilt_App injects App's fields in
 * onCreate.
 */
package com.zenviro.xingqiu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = App.class)
@GeneratedEntryPoint
@InstallIn(ApplicationComponent.class)
public interface App_GeneratedInjector {
  void injectApp(App app);
}
