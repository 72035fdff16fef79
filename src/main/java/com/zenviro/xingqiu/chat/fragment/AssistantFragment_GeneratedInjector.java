/*
 * Hilt entry point installed in the fragment component; it declares the method Hilt uses to inject
 * AssistantFragment's dependencies.
 */
package com.zenviro.xingqiu.chat.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AssistantFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AssistantFragment_GeneratedInjector {
  void injectAssistantFragment(AssistantFragment assistantFragment);
}
