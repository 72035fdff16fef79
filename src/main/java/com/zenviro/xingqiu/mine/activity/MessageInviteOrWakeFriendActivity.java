/*
 * A menu whose two rows both open SelectMessageModelActivity and differ only in the type extra.
 * The invite row passes 0, the wake row passes 1, and the back icon finishes the screen.
 */
package com.zenviro.xingqiu.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenviro.xingqiu.R;

/**
 * 短信邀请/唤醒好友: choose to invite new friends or wake friends who stopped coming; either way
 * the message model is picked next.
 */
public class MessageInviteOrWakeFriendActivity extends Hilt_MessageInviteOrWakeFriendActivity implements View.OnClickListener {

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_message_invite;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        findViewById(R.id.blackIv).setOnClickListener(this);
        findViewById(R.id.inviteLinear).setOnClickListener(this);
        findViewById(R.id.wakeLinear).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.blackIv) {
            finish();
        } else if (id == R.id.inviteLinear) {
            // Type 0 selects the invite texts; SelectMessageModelActivity also treats any value
            // other than 1 this way.
            startActivity(new Intent(this, SelectMessageModelActivity.class).putExtra("type", 0));
        } else if (id == R.id.wakeLinear) {
            // 1 is the only type value that selects the wake texts.
            startActivity(new Intent(this, SelectMessageModelActivity.class).putExtra("type", 1));
        }
    }
}
