/*
 * Adapter for the vertical list of skill entries shown inside the chat header row. Each row loads
 * the entry's icon with Glide and shows its content text, and a tap sends that content and the
 * entry id to CChatListOnClick when one is set. setData keeps its own copy of the list, so later
 * changes to the caller's list appear only after setData runs again.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.IndexHomeBean;

import java.util.ArrayList;
import java.util.List;

public class ChatHeadListAdapter extends RecyclerView.Adapter<ChatHeadListAdapter.CChatListViewHolder> {
    private Context context;
    private List<IndexHomeBean.DataBean.SkillListBean> mList;

    public void setData(List<IndexHomeBean.DataBean.SkillListBean> mList) {
        // The previously held copy is cleared before a copy of the new list is stored, then all rows
        // are rebound.
        if (this.mList != null && this.mList.size() > 0) {
            this.mList.clear();
        }
        // A null argument leaves mList null, and getItemCount then reports 0 rows.
        this.mList = mList == null ? null : new ArrayList<>(mList);
        notifyDataSetChanged();
    }

    public void setCChatListOnClick(CChatListOnClick cChatListOnClick) {
        this.cChatListOnClick = cChatListOnClick;
    }

    private CChatListOnClick cChatListOnClick;

    public ChatHeadListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public CChatListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.head_list_item, viewGroup, false);
        CChatListViewHolder viewHolder = new CChatListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CChatListViewHolder cChatListViewHolder, int position) {
        // All three values come from the entry at this position in the copied list.
        Glide.with(context).load(mList.get(position).getIcon()).into(cChatListViewHolder.headIv);
        cChatListViewHolder.titleTv.setText("" + mList.get(position).getContent());
        final IndexHomeBean.DataBean.SkillListBean bean = mList.get(position);
        cChatListViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cChatListOnClick != null) {
                    // Both values are joined to an empty string, so a null content or id reaches
                    // the listener as the text "null".
                    cChatListOnClick.titleClick("" + bean.getContent(), "" + bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0, so binding never runs without data.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;

    }

    public class CChatListViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView titleTv;
        private AppCompatImageView headIv;

        public CChatListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            titleTv = (AppCompatTextView) itemView.findViewById(R.id.titleTv);
            headIv = (AppCompatImageView) itemView.findViewById(R.id.headIv);
        }
    }

    /**
     * Receives the tapped entry's content text and its id as strings.
     */
    public interface CChatListOnClick {
        void titleClick(String tilte, String id);
    }
}
