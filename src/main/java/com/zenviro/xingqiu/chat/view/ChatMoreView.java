/*
 * Compound LinearLayout that inflates chat_more_layout into itself and binds its RecyclerView with
 * ButterKnife. When setDuration is called, it fills that RecyclerView with four fixed action
 * entries shown in a horizontal row. Every constructor chains to the three-argument one, so
 * inflation and binding happen once whichever constructor Android calls. setDuration relies on
 * recyclerView already being bound, and each call installs a new layout manager and adapter.
 */
package com.zenviro.xingqiu.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.adapter.ChatMoreAdapter;
import com.zenviro.xingqiu.chat.bean.ChatMoreBean;

import java.util.ArrayList;
import java.util.List;

/**
 * chat more views
 */
public class ChatMoreView extends LinearLayout {

    /**
     * Assigned by ChatMoreView_ViewBinding during ButterKnife.bind in initView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public ChatMoreView(Context context) {
        this(context, null);
    }

    public ChatMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * The duration is passed only to the adapter. Each entry pairs an icon and a label with an id
     * from 1 to 4.
     */
    public void setDuration(int duration) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        ChatMoreAdapter adapter = new ChatMoreAdapter(getContext());
        adapter.setDuration(duration);
        recyclerView.setAdapter(adapter);

        List<ChatMoreBean> chatMoreBeanList = new ArrayList<>();
        chatMoreBeanList.add(new ChatMoreBean(R.mipmap.more_terms_iv, "提示词大全", 1));
        chatMoreBeanList.add(new ChatMoreBean(R.mipmap.more_video_iv, "视频通话", 2));
        chatMoreBeanList.add(new ChatMoreBean(R.mipmap.more_refresh_iv, "重置角色", 3));
        chatMoreBeanList.add(new ChatMoreBean(R.mipmap.more_pdf_iv, "文档", 4));
        adapter.setData(chatMoreBeanList);
    }

    private void initView() {
        // With attachToRoot set to true, the inflated views become children of this layout and the
        // call returns this layout, so binding against it finds recyclerView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chat_more_layout, this, true);
        ButterKnife.bind(this, view);
    }

}
