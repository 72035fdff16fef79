/*
 * Hilt base class for NewsFlashFragment. It creates the fragment's component on first request,
 * injects the fragment's fields once when it first attaches, and gives its view models Hilt's
 * factory.
 */
package com.zenviro.xingqiu.subject.fragment;

import android.content.Context;
import com.zenviro.xingqiu.common.ui.fragment.BaseFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** What Hilt's Gradle plugin generates for NewsFlashFragment (hilt-android 2.28-alpha), over BaseFragment. */
public abstract class Hilt_NewsFlashFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Built lazily on the first generatedComponent call, which is normally the injection in
   * onAttach.
   */
  private FragmentComponentManager componentManager;
  /**
   * Keeps a fragment instance that is detached and attached again from being injected a second
   * time.
   */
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
    // super.onAttach runs first so the fragment already has its host when the component, which is
    // derived from the host activity, is built.
    super.onAttach(context);
    if (!injected) {
      injected = true;
      ((NewsFlashFragment_GeneratedInjector) generatedComponent()).injectNewsFlashFragment((NewsFlashFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    // Falls back to BaseFragment's factory if Hilt supplies none.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
