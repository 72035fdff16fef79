/*
 * Declares one method that injects dependencies into a given CharacterActivity.
 */
package com.zenviro.xingqiu.mine.activity;

public interface CharacterActivity_GeneratedInjector {
  void injectCharacterActivity(CharacterActivity characterActivity);
}
