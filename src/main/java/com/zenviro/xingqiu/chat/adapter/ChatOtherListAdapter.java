/*
 * Lists question-and-answer entries: each row shows an entry's title and, below it, the problem of
 * its nested ListBean prefixed with "# ". Clicking a row passes that problem and its answer as
 * strings to the registered CChatListOnClick, if one is set. setData keeps the caller's list and
 * redraws every row.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.OtherBean;

import java.util.List;

public class ChatOtherListAdapter extends RecyclerView.Adapter<ChatOtherListAdapter.ChatListViewHolder> {
    private List<OtherBean.DataBean.AskAnswerListBean> mList;

    /**
     * The list is stored as given, so later changes made by the caller appear only after another
     * notify call.
     */
    public void setData(List<OtherBean.DataBean.AskAnswerListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    private CChatListOnClick cChatListOnClick;

    public void setCChatListOnClick(CChatListOnClick cChatListOnClick) {
        this.cChatListOnClick = cChatListOnClick;
    }

    private Context context;

    public ChatOtherListAdapter(Context context) {
        this.context = context;

    }

    @Override
    public ChatListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_list_item, parent, false);
        return new ChatListViewHolder(itemview);
    }

    @Override
    public void onBindViewHolder(ChatListViewHolder holder, int position) {
        // Each entry holds a single nested ListBean, whose problem fills the row and whose problem
        // and answer go to the click callback.
        final OtherBean.DataBean.AskAnswerListBean.ListBean list = mList.get(position).getList();
        holder.contentTv.setText("# " + list.getProblem());
        holder.titleTv.setText("" + mList.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cChatListOnClick != null) {
                    // Concatenating with "" turns a null problem or answer into the string "null",
                    // so the callback never receives null.
                    cChatListOnClick.titleClick("" + list.getProblem(), "" + list.getAnswer());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null or empty.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    public interface CChatListOnClick {
        void titleClick(String question, String answer);
    }

    public class ChatListViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView titleTv;
        private AppCompatTextView contentTv;

        public ChatListViewHolder(View itemView) {
            super(itemView);
            // These fields carry no @BindView, so the views are assigned by the findViewById calls
            // that follow.
            ButterKnife.bind(this, itemView);
            titleTv = itemView.findViewById(R.id.titleTv);
            contentTv = itemView.findViewById(R.id.contentTv);
        }

    }


}
