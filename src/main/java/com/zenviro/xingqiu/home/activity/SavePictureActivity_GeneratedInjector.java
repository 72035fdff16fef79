/*
 * Hilt entry point through which SavePictureActivity instances receive member injection.
 */
package com.zenviro.xingqiu.home.activity;

public interface SavePictureActivity_GeneratedInjector {
  void injectSavePictureActivity(SavePictureActivity savePictureActivity);
}
