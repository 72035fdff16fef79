/*
 * RecyclerView adapter that shows a fixed number of rows, each inflated from addstar_item. The row
 * count is fixed by the constructor and does not depend on any list. setData stores a list and
 * asks RecyclerView to redraw, while binding leaves each row exactly as inflated.
 */
package com.zenviro.xingqiu.fortune.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;

import java.util.List;

public class AddStarAdapter extends RecyclerView.Adapter<AddStarAdapter.AddStarViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<String> mList;
    /**
     * Row count reported to RecyclerView, set once in the constructor; it does not follow the size
     * of mList.
     */
    private int itemCount;
    public AddStarAdapter (Context context, int itemCount) {
        this.itemCount = itemCount;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    public void setData(List<String> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddStarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.addstar_item, parent, false);
        return new AddStarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddStarViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public class AddStarViewHolder extends RecyclerView.ViewHolder {

        public AddStarViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind wires any @BindView fields of this holder to views in itemView;
            // this holder declares none.
            ButterKnife.bind(this, itemView);
        }
    }
}
