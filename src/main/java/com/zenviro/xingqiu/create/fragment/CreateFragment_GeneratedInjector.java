/*
 * Entry point that Hilt's fragment component implements to perform member injection into a
 * CreateFragment.
 */
package com.zenviro.xingqiu.create.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreateFragment_GeneratedInjector {
  void injectCreateFragment(CreateFragment fragment);
}
