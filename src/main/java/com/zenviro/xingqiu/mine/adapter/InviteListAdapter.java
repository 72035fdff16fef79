/*
 * Shows a list of invited users, each with an avatar, a nickname, a level text, a reward and a
 * creation time. The constructor starts with an empty list. setData replaces it only with
 * non-empty input, and addData appends to it; each change redraws every row. Rows inflate
 * adapter_invite_list, and their views are bound through ButterKnife.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.mine.bean.InviteIndexBean;

import java.util.ArrayList;
import java.util.List;

public class InviteListAdapter extends RecyclerView.Adapter<InviteListAdapter.GradeViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Created as an empty ArrayList in the constructor, so addData works before any setData call.
     */
    private List<InviteIndexBean.DataBean.InviteListBean> mList;

    public List<InviteIndexBean.DataBean.InviteListBean> getmList() {
        return mList;
    }

    public void setData(List<InviteIndexBean.DataBean.InviteListBean> mList){
        // Null or empty input leaves the current rows untouched, so an empty result cannot clear
        // the list; otherwise the caller's list itself, not a copy, replaces it.
        if (mList != null && mList.size()>0){
            this.mList = mList;
            notifyDataSetChanged();
        }
    }

    public void addData(List<InviteIndexBean.DataBean.InviteListBean> mList){
        if (mList != null && mList.size()>0){
            // Appends into whichever list setData last stored, which is shared with the caller.
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    public InviteListAdapter(Context ctx) {
        this.context = ctx;
        inflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_invite_list, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, int position) {
        InviteIndexBean.DataBean.InviteListBean inviteListBean = mList.get(position);
        // Glide loads the avatar into headIv asynchronously, and Glide.with(context) ties the
        // request to that context's lifecycle.
        Glide.with(context)
                .load(inviteListBean.getAvatar())
                .into(holder.headIv);
        holder.nameTv.setText("" + inviteListBean.getNickname());
        holder.contentTv.setText("" + inviteListBean.getLevel_text());
        // The reward always gets a plus prefix, so a reward of 3 shows +3.
        holder.goldTv.setText("+" + inviteListBean.getReward());
        holder.timeTv.setText("" + inviteListBean.getCreated());
    }

    @Override
    public int getItemCount() {
        if (mList!=null&&mList.size()>0){
            return mList.size();
        }else{
            return 0;
        }
    }

    protected class GradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headIv)
        YLCircleImageView headIv;
        @BindView(R.id.nameTv)
        AppCompatTextView nameTv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;
        @BindView(R.id.goldTv)
        AppCompatTextView goldTv;
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.timeTv)
        AppCompatTextView timeTv;

        public GradeViewHolder(View itemView) {
            super(itemView);
            // Binding looks up the InviteListAdapter$GradeViewHolder_ViewBinding class to fill the
            // annotated fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
