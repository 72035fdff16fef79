/*
 * Dagger module that puts MainViewModel_AssistedFactory into a multibound map of ViewModel
 * factories. The entry's key is MainViewModel's fully qualified class name, so a lookup by that
 * name yields this factory.
 */
package com.zenviro.xingqiu.main.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MainViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.zenviro.xingqiu.main.model.MainViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MainViewModel_AssistedFactory factory);
}
