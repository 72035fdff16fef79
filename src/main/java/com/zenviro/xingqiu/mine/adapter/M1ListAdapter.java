/*
 * Shows M1 list entries, each with an avatar, a nickname, a level text, an M1 integral amount and
 * a creation time. setData replaces the list and addData appends to it, and each redraws every
 * row. Rows inflate adapter_m1_item. The list stays null until setData stores one.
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
import com.zenviro.xingqiu.mine.bean.M1IndexBean;

import java.util.List;

public class M1ListAdapter extends RecyclerView.Adapter<M1ListAdapter.GradeViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    private List<M1IndexBean.DataBean.ListBean> mList;

    public List<M1IndexBean.DataBean.ListBean> getmList() {
        return mList;
    }

    /**
     * Keeps the caller's list itself, so addData later grows that shared list; null is accepted
     * and shows zero rows.
     */
    public void setData(List<M1IndexBean.DataBean.ListBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void addData(List<M1IndexBean.DataBean.ListBean> mList){
        // Null or empty input is ignored; otherwise this appends into the list from setData, which
        // must have run first because the constructor leaves mList null.
        if (mList != null && mList.size()>0){
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    public M1ListAdapter(Context ctx) {
        this.context = ctx;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_m1_item, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, int position) {
        M1IndexBean.DataBean.ListBean listBean = mList.get(position);
        // Glide loads the avatar into headIv asynchronously and ties the request to the context's
        // lifecycle.
        Glide.with(context)
                .load(listBean.getAvatar())
                .into(holder.headIv);
        holder.nameTv.setText("" + listBean.getNickname());
        holder.contentTv.setText("" + listBean.getLevel_text());
        // The M1 integral always gets a plus prefix, so 8 shows as +8.
        holder.goldTv.setText("+" + listBean.getM1_integral());
        holder.timeTv.setText("" + listBean.getCreated());
    }

    @Override
    public int getItemCount() {
        // A null list, before setData, counts as zero rows.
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
            ButterKnife.bind(this, itemView);
        }
    }
}
