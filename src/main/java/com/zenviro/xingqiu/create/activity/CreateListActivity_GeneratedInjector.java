/*
 * Declares the Hilt injection method that takes a CreateListActivity instance.
 */
package com.zenviro.xingqiu.create.activity;

public interface CreateListActivity_GeneratedInjector {
    void injectCreateListActivity(CreateListActivity createListActivity);
}
