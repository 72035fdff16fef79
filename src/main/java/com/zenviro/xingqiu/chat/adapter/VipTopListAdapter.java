/*
 * Shows a fixed number of notice rows that repeat the supplied notice list in a cycle. The row
 * count comes from the constructor and never changes, while setData swaps the list and redraws.
 * Each row picks its notice by position modulo list size and fills the name, the content and a
 * Glide-loaded avatar.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.BdBean;

import java.util.List;

public class VipTopListAdapter extends RecyclerView.Adapter<VipTopListAdapter.VipTopListViewHolder> {

    private Context context;
    private List<BdBean.DataBean.NoticeDataBean> mList;
    /**
     * Row count reported to RecyclerView; it does not depend on the list size, so it may be larger
     * or smaller than the list.
     */
    private final int count;

    public void setData(List<BdBean.DataBean.NoticeDataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public VipTopListAdapter(Context context, int tagerCount) {
        this.context = context;
        count = tagerCount;
    }

    @Override
    public VipTopListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_top_list_item, parent, false);
        return new VipTopListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipTopListViewHolder holder, int position) {
        // With a null or empty list nothing is bound, and the row's views keep whatever they held
        // before.
        if (mList != null && mList.size() > 0) {
            // Wrapping the index repeats the list: with 3 notices, row 7 shows notice 1 (7 % 3).
            // The size check above prevents a modulo by zero on an empty list.
            holder.nameTv.setText(mList.get(position % mList.size()).getName() + "");
            holder.content.setText(mList.get(position % mList.size()).getContent() + "");
            Glide.with(context).load(mList.get(position % mList.size()).getIcon()).into(holder.headIv);

        }

    }

    @Override
    public int getItemCount() {
        return count;
    }


    public class VipTopListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        AppCompatTextView nameTv;
        @BindView(R.id.content)
        AppCompatTextView content;
        @BindView(R.id.headIv)
        YLCircleImageView headIv;

        public VipTopListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
