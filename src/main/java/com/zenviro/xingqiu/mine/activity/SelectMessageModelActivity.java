package com.zenviro.xingqiu.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.mine.bean.InviteIndexBean;

/**
 * 选择短信模板: extra type 0 invites, 1 wakes. A tapped model opens the SMS app with its text and
 * the user's invite link.
 */
public class SelectMessageModelActivity extends Hilt_SelectMessageModelActivity {
    private static final String[][] MODELS = {
            {"我在用Ai数字人聊天创作，邀请你一起来体验：", "送你一份Ai数字人体验，点开链接领取："},
            {"好久不见，你的Ai数字人在等你回来：", "你的Ai数字人有新消息，点开链接看看："}};
    private MineViewModel mineViewModel;
    private String invite_link = "";
    private String[] models;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_select_message_model;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        models = MODELS[getIntent().getIntExtra("type", 0) == 1 ? 1 : 0];
        findViewById(R.id.blackIv).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setTextColor(Color.WHITE);
                int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
                textView.setPadding(pad, pad, pad, pad);
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(models[position] + invite_link);
                holder.itemView.setOnClickListener(v -> sendMessage(models[position] + invite_link));
            }

            @Override
            public int getItemCount() {
                return models.length;
            }
        });
        mineViewModel.inviteIndex(1, 0);
    }

    private void sendMessage(String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (mineViewModel == null) {
            mineViewModel = new ViewModelProvider(this).get(MineViewModel.class);
        }
        mineViewModel.getInviteIndexDataSource().observe(this, s -> {
            InviteIndexBean bean = new Gson().fromJson(s, InviteIndexBean.class);
            if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                invite_link = "" + bean.getData().getInvite_link();
                RecyclerView recyclerView = findViewById(R.id.recyclerView);
                if (recyclerView.getAdapter() != null) {
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }
}
