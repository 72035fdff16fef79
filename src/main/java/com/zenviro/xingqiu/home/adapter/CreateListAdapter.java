package com.zenviro.xingqiu.home.adapter;

import android.content.Context;

import com.zenviro.xingqiu.create.adapter.ImageStyleAdapter;

/**
 * Styles of text to image: ImageStyleAdapter's rows (a usable style is selected on tap, any other
 * opens VipActivity) under the names the painting screen uses.
 */
public class CreateListAdapter extends ImageStyleAdapter {

    public CreateListAdapter(Context context) {
        super(context);
    }

    public void setCreateListOnClick(CreateListOnClick createListOnClick) {
        setCreateOnClick(createListOnClick);
    }

    public interface CreateListOnClick extends ImageStyleAdapter.CreateListOnClick {
    }
}
