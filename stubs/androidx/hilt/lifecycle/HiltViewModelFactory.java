// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (androidx.hilt.lifecycle), which no registry here serves.
package androidx.hilt.lifecycle;

import android.os.Bundle;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;
import java.util.Map;
import javax.inject.Provider;

/**
 * Builds a ViewModel through the assisted factory bound under its canonical class name (with a
 * SavedStateHandle); any other ViewModel goes to the delegate, the plain SavedStateViewModelFactory.
 */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {
  private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories;
  private final ViewModelProvider.Factory delegate;
  private final AbstractSavedStateViewModelFactory assisted;

  HiltViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs,
      ViewModelProvider.Factory delegate,
      Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
    this.factories = factories;
    this.delegate = delegate;
    this.assisted = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
      @Override
      @SuppressWarnings("unchecked")
      protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        return (T) factories.get(modelClass.getCanonicalName()).get().create(handle);
      }
    };
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    return factories.containsKey(modelClass.getCanonicalName())
        ? assisted.create(modelClass)
        : delegate.create(modelClass);
  }
}
