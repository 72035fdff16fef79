/*
 * Adds FortuneViewModel_AssistedFactory to a Dagger multibinding map under the view model's fully
 * qualified class name, so a lookup by that name yields this factory.
 */
package com.zenviro.xingqiu.fortune.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FortuneViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.zenviro.xingqiu.fortune.model.FortuneViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(FortuneViewModel_AssistedFactory factory);
}
