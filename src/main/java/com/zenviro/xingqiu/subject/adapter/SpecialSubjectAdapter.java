/*
 * Lists special-subject entries in a RecyclerView, each with a title, a summary and a banner
 * image. Tapping an item opens WebActivity on the entry's link, titled "Ai专题". setData replaces
 * the list and addData appends to it. Both redraw every item, and views are reached through
 * SpecialSubjectViewHolder.
 */
package com.zenviro.xingqiu.subject.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.ui.activity.WebActivity;
import com.zenviro.xingqiu.subject.bean.SpecialSubjecBean;

import java.util.List;

public class SpecialSubjectAdapter extends RecyclerView.Adapter<SpecialSubjectAdapter.SpecialSubjectViewHolder> {
    /**
     * Null until setData; getItemCount gives 0 until then.
     */
    private List<SpecialSubjecBean.DataBean.ListBean> mList;
    private Context context;
    private LayoutInflater inflater;

    public SpecialSubjectAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    public List<SpecialSubjecBean.DataBean.ListBean> getmList() {
        return mList;
    }

    /**
     * Stores the caller's list itself, so later changes made by the caller appear on the next
     * bind.
     */
    public void setData(List<SpecialSubjecBean.DataBean.ListBean> regionBeans) {
        this.mList = regionBeans;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored. Otherwise mList must already be set by setData, since items
     * are appended to it directly.
     */
    public void addData(List<SpecialSubjecBean.DataBean.ListBean> s) {
        if (s != null && s.size() > 0) {
            mList.addAll(s);
            notifyDataSetChanged();
        }

    }

    @Override
    public SpecialSubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_specialsubjec_item, parent, false);
        SpecialSubjectViewHolder viewHolder = new SpecialSubjectViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SpecialSubjectViewHolder holder, int position) {
        final SpecialSubjecBean.DataBean.ListBean bean = mList.get(position);
        // The empty-string prefix shows a null title or summary as the text "null".
        holder.titleTv.setText("" + bean.getTitle());
        holder.contentTv.setText("" + bean.getSummary());

        // Glide loads the banner asynchronously into the image view and matches the request to
        // that view, so a recycled holder shows the latest entry's banner.
        Glide.with(context).load(bean.getBanner()).into(holder.imgIv);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null link is passed on as the text "null", because of the string
                // concatenation.
                context.startActivity(new Intent(context, WebActivity.class)
                        .putExtra("url", bean.getLink() + "")
                        .putExtra("title", "Ai专题"));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as 0 items.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }


    /**
     * ButterKnife fills these fields from the annotated ids when the holder is constructed.
     */
    protected class SpecialSubjectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        AppCompatTextView titleTv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;
        @BindView(R.id.imgIv)
        YLCircleImageView imgIv;

        public SpecialSubjectViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
