/*
 * Entry-point interface installed in Hilt's FragmentComponent, exposing one method that injects
 * dependencies into a given FortuneDataFragment.
 */
package com.zenviro.xingqiu.fortune.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FortuneDataFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FortuneDataFragment_GeneratedInjector {
  void injectFortuneDataFragment(FortuneDataFragment fortuneDataFragment);
}
