/*
 * Shows a list of CopyWritingBean rows, each with a leading image resource, text and a trailing
 * image resource. setData swaps in the caller's list and redraws all rows, and ButterKnife fills
 * each holder's views when the holder is created.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.CopyWritingBean;

import java.util.List;

public class CopyWritingListAdapter extends RecyclerView.Adapter<CopyWritingListAdapter.CopyWritingListViewHolder> {
    private List<CopyWritingBean> mList;
    private Context context;

    /**
     * Keeps the caller's list without copying it; null is accepted and shows no rows.
     */
    public void setData(List<CopyWritingBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public CopyWritingListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public CopyWritingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.copy_writing_list_item, parent, false);
        return new CopyWritingListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CopyWritingListViewHolder holder, int position) {
        CopyWritingBean bean = mList.get(position);
        holder.imageIv.setImageResource(bean.getTitleImg());
        holder.contentTv.setText(bean.getContent() + "");
        holder.rightIv.setImageResource(bean.getRigthImg());
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so onBindViewHolder never runs before setData
        // supplies items.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    public class CopyWritingListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageIv)
        AppCompatImageView imageIv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;
        @BindView(R.id.rightIv)
        AppCompatImageView rightIv;

        public CopyWritingListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
