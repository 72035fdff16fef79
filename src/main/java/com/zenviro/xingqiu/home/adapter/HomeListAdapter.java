/*
 * Shows painting thumbnails loaded with Glide and reports the tapped painting's id to a
 * HomeListtOnClick. setData replaces the rows and addData appends another page of rows; both
 * redraw every row.
 */
package com.zenviro.xingqiu.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.home.bean.ArtIndexBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the latest paintings; a tap reports the painting's id.
 */
public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.HomeListViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Owned by the adapter: incoming lists are copied in, so later changes to the caller's list do
     * not reach the grid. The field is final and starts empty, so it is never null.
     */
    private final List<ArtIndexBean.DataBean.QualityBean> mList = new ArrayList<>();
    private HomeListtOnClick homeListtOnClick;

    public HomeListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setHomeListtOnClick(HomeListtOnClick homeListtOnClick) {
        this.homeListtOnClick = homeListtOnClick;
    }

    /**
     * The list must not be null, since addAll throws on null; passing an empty list clears the
     * grid.
     */
    public void setData(List<ArtIndexBean.DataBean.QualityBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows: for example, 20 shown plus 20 more gives a count of 40.
     * notifyDataSetChanged still redraws all 40 rows rather than only the new ones.
     */
    public void addData(List<ArtIndexBean.DataBean.QualityBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeListViewHolder(inflater.inflate(R.layout.item_create, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeListViewHolder holder, int position) {
        ArtIndexBean.DataBean.QualityBean bean = mList.get(position);
        Glide.with(context).load(bean.getThumb()).into(holder.imgIv);
        // The bean is captured at bind time and the listener is read at tap time, so a listener
        // set later still works.
        holder.itemView.setOnClickListener(v -> {
            if (homeListtOnClick != null) {
                homeListtOnClick.onClick(bean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class HomeListViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView imgIv;

        HomeListViewHolder(View itemView) {
            super(itemView);
            imgIv = itemView.findViewById(R.id.imgIv);
        }
    }

    public interface HomeListtOnClick {
        void onClick(String id);
    }
}
