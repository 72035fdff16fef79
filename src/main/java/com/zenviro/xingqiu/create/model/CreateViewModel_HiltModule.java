package com.zenviro.xingqiu.create.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the assisted factory into the ViewModel factory map. The key must equal CreateViewModel's
 * fully qualified class name.
 */
@dagger.Module
public interface CreateViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.zenviro.xingqiu.create.model.CreateViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(CreateViewModel_AssistedFactory factory);
}
