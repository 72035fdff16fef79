/*
 * Adapter that turns a list of entries into rows showing each problem text after a "# " prefix,
 * and reports a tapped row's text to a registered callback. setData replaces the list and redraws
 * every row; until it is called, the adapter shows nothing.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.ChatListBean;

import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.CChatListViewHolder> {
    private List<ChatListBean.DataBean.OthersAskBean> mList;
    private CChatListOnClick cChatListOnClick;

    public void setData(List<ChatListBean.DataBean.OthersAskBean> list) {
        // Keeps the caller's list itself, not a copy; notifyDataSetChanged makes the RecyclerView
        // rebind all visible rows.
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setCChatListOnClick(CChatListOnClick cChatListOnClick) {
        this.cChatListOnClick = cChatListOnClick;
    }

    private Context context;

    public ChatListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CChatListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatlist_item, parent, false);
        return new CChatListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CChatListViewHolder holder, final int position) {
        // For a problem of "abc" the row reads "# abc"; a null problem shows "# null".
        holder.contentTv.setText("# "+mList.get(position).getProblem());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no callback registered, taps are ignored; a null problem is passed on
                    // as the text "null".
                    if (cChatListOnClick != null)
                        cChatListOnClick.titleClick("" + mList.get(position).getProblem());
                }
            });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list has been set, so binding never runs against a null mList.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    public class CChatListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;

        public CChatListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface CChatListOnClick{
        void titleClick(String title);
    }
}
