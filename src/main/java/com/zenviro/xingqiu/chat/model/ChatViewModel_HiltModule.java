package com.zenviro.xingqiu.chat.model;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the assisted factory into the ViewModel factory map. The key must equal ChatViewModel's
 * fully qualified class name.
 */
@dagger.Module
public interface ChatViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.zenviro.xingqiu.chat.model.ChatViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ChatViewModel_AssistedFactory factory);
}
