package com.zenviro.xingqiu.home.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the assisted factory into the ViewModel factory map. The key must equal SubjectViewModel's
 * fully qualified class name.
 */
@dagger.Module
public interface SubjectViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.zenviro.xingqiu.home.model.SubjectViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SubjectViewModel_AssistedFactory factory);
}
