/*
 * Screen that shows the activity_call layout; onContentReady adds nothing beyond the base class.
 */
package com.zenviro.xingqiu.chat.activity;

import android.os.Bundle;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.activity.BaseAcitivity;

public class CallActivity extends BaseAcitivity {

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_call;
    }

}
