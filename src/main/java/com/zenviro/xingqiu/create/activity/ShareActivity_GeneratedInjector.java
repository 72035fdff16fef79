package com.zenviro.xingqiu.create.activity;

/**
 * Generated class from Hilt, please do not edit.
 */
public interface ShareActivity_GeneratedInjector {
  void injectShareActivity(ShareActivity shareActivity);
}
