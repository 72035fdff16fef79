/*
 * Wires MineFragment into Hilt on top of BaseFragment. It builds a FragmentComponentManager for
 * itself on first need, and on the first onAttach of each instance it injects the fragment through
 * MineFragment_GeneratedInjector. It supplies the ViewModel factory from DefaultViewModelFactories
 * when that is non-null, and BaseFragment's otherwise.
 */
package com.zenviro.xingqiu.mine.fragment;

import android.content.Context;
import com.zenviro.xingqiu.common.ui.fragment.BaseFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** What Hilt's Gradle plugin generates for MineFragment (hilt-android 2.28-alpha), over BaseFragment. */
public abstract class Hilt_MineFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  private FragmentComponentManager componentManager;
  private boolean injected;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      componentManager = new FragmentComponentManager(this);
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection runs once per instance; the flag is set first, and the cast means a subclass that
    // is not a MineFragment fails with ClassCastException on attach.
    if (!injected) {
      injected = true;
      ((MineFragment_GeneratedInjector) generatedComponent()).injectMineFragment((MineFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
