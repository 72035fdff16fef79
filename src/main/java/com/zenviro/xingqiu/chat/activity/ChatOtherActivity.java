/*
 * Screen listing question-and-answer entries fetched through ChatViewModel; tapping an entry posts
 * its title on the event bus and closes the screen. onContentReady uses chatViewModel, so it
 * relies on observeViewModels having created it first. The observer parses the returned JSON
 * string with Gson into OtherBean and hands a non-empty ask_answer_list to the adapter.
 */
package com.zenviro.xingqiu.chat.activity;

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
import com.zenviro.xingqiu.chat.adapter.ChatOtherListAdapter;
import com.zenviro.xingqiu.chat.bean.OtherBean;
import com.zenviro.xingqiu.chat.model.ChatViewModel;
import com.zenviro.xingqiu.main.utils.EventBusUtils;

public class ChatOtherActivity extends Hilt_ChatOtherActivity{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ChatOtherListAdapter chatOtherListAdapter;

    private ChatViewModel chatViewModel;

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // The progress dialog opened here is dismissed only in the observer, when a result
        // arrives, even one that parses to an empty list.
        showProgressDialog();
        chatViewModel.othersAsking();
        chatOtherListAdapter = new ChatOtherListAdapter(ChatOtherActivity.this);
        chatOtherListAdapter.setCChatListOnClick(new ChatOtherListAdapter.CChatListOnClick() {
            @Override
            public void titleClick(String title, String desc) {
                // Concatenating with "" turns a null title into the string "null".
                EventBusUtils.postEvent(""+title);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(chatOtherListAdapter);

    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // The view model is created here only once; onContentReady depends on it being set.
        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }

        chatViewModel.getOthersAskingDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissProgressDialog();
                Gson gson = new Gson();
                OtherBean otherBean = gson.fromJson(s, OtherBean.class);
                // A missing or empty list leaves the adapter's current data unchanged instead of
                // clearing it.
                if (otherBean != null && otherBean.getData() != null && otherBean.getData().getAsk_answer_list() != null && otherBean.getData().getAsk_answer_list().size() > 0) {
                    chatOtherListAdapter.setData(otherBean.getData().getAsk_answer_list());
                }
            }
        });
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_chat_other;
    }

    @OnClick({R.id.blackIv})
    public void onClick(View view) {
        if (view.getId() == R.id.blackIv) {
            finish();
        }
    }
}
