/*
 * Shows a vertical list of entries fetched through ChatViewModel; tapping one broadcasts its text
 * on the event bus and closes the screen. The view model's data source delivers a JSON string,
 * which the observer parses with Gson and hands to ChatListAdapter. The adapter then calls back
 * into titleClick when a row is tapped. chatViewModel is assigned only in observeViewModels, so
 * the request in onContentReady goes out only if that method ran first.
 */
package com.zenviro.xingqiu.chat;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.adapter.ChatListAdapter;
import com.zenviro.xingqiu.chat.bean.ChatListBean;
import com.zenviro.xingqiu.chat.model.ChatViewModel;
import com.zenviro.xingqiu.main.utils.EventBusUtils;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ChatListActivity extends Hilt_ChatListActivity implements ChatListAdapter.CChatListOnClick {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private ChatViewModel chatViewModel;
    private ChatListAdapter chatListAdapter;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_chat_list;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // The progress dialog shown here is dismissed by the observer when the result string
        // arrives.
        if (chatViewModel != null) {
            showProgressDialog();
            chatViewModel.GetChatInfo("1", "30");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(ChatListActivity.this, RecyclerView.VERTICAL, false));
        chatListAdapter = new ChatListAdapter(ChatListActivity.this);
        recyclerView.setAdapter(chatListAdapter);
        chatListAdapter.setCChatListOnClick(this);
    }

    @OnClick({R.id.relate, R.id.blackIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv:
                finish();
                break;
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        chatViewModel.getChatInfoDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The dialog is dismissed before parsing so it closes even when the payload holds
                // no entries. Malformed JSON makes Gson throw from this callback.
                dismissProgressDialog();
                ChatListBean chatListBean = new Gson().fromJson(s, ChatListBean.class);
                // A null payload, any missing level or an empty list leaves the adapter's current
                // data unchanged.
                if (chatListBean != null && chatListBean.getData() != null && chatListBean.getData().getOthers_ask() != null && chatListBean.getData().getOthers_ask().size() > 0)
                    chatListAdapter.setData(chatListBean.getData().getOthers_ask());
            }
        });
    }

    @Override
    public void titleClick(String s) {
        // Concatenating with an empty string turns a null title into the text "null" rather than
        // posting null.
        EventBusUtils.postEvent("" + s);
        finish();
    }
}
