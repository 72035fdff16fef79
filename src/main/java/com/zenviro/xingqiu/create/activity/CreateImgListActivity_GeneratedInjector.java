/*
 * Declares the Hilt injection method that takes a CreateImgListActivity instance.
 */
package com.zenviro.xingqiu.create.activity;

public interface CreateImgListActivity_GeneratedInjector {
    void injectCreateImgListActivity(CreateImgListActivity createImgListActivity);
}
