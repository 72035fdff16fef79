/*
 * Lists SMS texts for the chosen type and sends a tapped one through the SMS app. Each row is a
 * prefix from MODELS followed by invite_link. The rows are shown at once with an empty link, and
 * showModels rebuilds them when the invite index response supplies the link. The adapter hands the
 * tapped row's full text to sendMessage.
 */
package com.zenviro.xingqiu.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.main.model.MineViewModel;
import com.zenviro.xingqiu.mine.adapter.MessageModelAdapter;
import com.zenviro.xingqiu.mine.bean.InviteIndexBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择短信模板: extra type 0 invites, 1 wakes. A tapped model opens the SMS app with its text and
 * the user's invite link.
 */
public class SelectMessageModelActivity extends Hilt_SelectMessageModelActivity {
    /**
     * Row 0 holds the invite prefixes and row 1 the wake prefixes; each prefix ends where the link
     * is appended.
     */
    private static final String[][] MODELS = {
            {"我在用Ai数字人聊天创作，邀请你一起来体验：", "送你一份Ai数字人体验，点开链接领取："},
            {"好久不见，你的Ai数字人在等你回来：", "你的Ai数字人有新消息，点开链接看看："}};
    private MineViewModel mineViewModel;
    private String invite_link = "";
    private String[] models;
    private final MessageModelAdapter adapter = new MessageModelAdapter();

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_select_message_model;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // Any type other than 1, including a missing extra, falls back to row 0, so an
        // out-of-range value never indexes past MODELS.
        models = MODELS[getIntent().getIntExtra("type", 0) == 1 ? 1 : 0];
        findViewById(R.id.blackIv).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setModelOnClick(this::sendMessage);
        showModels();
        // mineViewModel must already exist here because observeViewModels creates it. The link
        // arrives through the observer, which then calls showModels again.
        mineViewModel.inviteIndex(1, 0);
    }

    private void showModels() {
        List<String> rows = new ArrayList<>();
        // A prefix P and link L give the row P + L. Before the response arrives L is empty, so
        // each row shows only its prefix.
        for (String model : models) rows.add(model + invite_link);
        adapter.setData(rows);
    }

    private void sendMessage(String text) {
        // smsto: with no number opens an SMS composer with the text prefilled through sms_body and
        // leaves the recipient for the user to choose.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text);
        // If no app handles the intent, startActivity throws; the exception is printed and the tap
        // has no other effect.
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
                // Storing the link before showModels means both the rebuilt rows and any later
                // rebuild carry it.
                invite_link = "" + bean.getData().getInvite_link();
                showModels();
            }
        });
    }
}
