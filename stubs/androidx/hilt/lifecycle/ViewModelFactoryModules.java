// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (androidx.hilt.lifecycle), which no registry here serves.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.DefaultActivityViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultFragmentViewModelFactory;
import dagger.multibindings.IntoSet;
import dagger.multibindings.Multibinds;
import java.util.Map;
import javax.inject.Provider;

/**
 * Contributes the one default ViewModelProvider.Factory that hilt-android 2.28's
 * DefaultViewModelFactories.get{Activity,Fragment}Factory reads through its entry points.
 */
public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {}

  @Module
  public abstract static class ActivityModule {
    /** Lets the map exist even when no *_HiltModule contributes to it. */
    @Multibinds
    abstract Map<String, ViewModelAssistedFactory<? extends ViewModel>> viewModelFactories();

    @Provides
    @IntoSet
    @DefaultActivityViewModelFactory
    static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
      SavedStateRegistryOwner owner = (SavedStateRegistryOwner) activity;
      Bundle args = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
      return new HiltViewModelFactory(owner, args,
          new SavedStateViewModelFactory(application, owner, args), factories);
    }
  }

  @Module
  public abstract static class FragmentModule {
    @Multibinds
    abstract Map<String, ViewModelAssistedFactory<? extends ViewModel>> viewModelFactories();

    @Provides
    @IntoSet
    @DefaultFragmentViewModelFactory
    static ViewModelProvider.Factory provideFactory(Fragment fragment, Application application,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
      Bundle args = fragment.getArguments();
      return new HiltViewModelFactory(fragment, args,
          new SavedStateViewModelFactory(application, fragment, args), factories);
    }
  }
}
