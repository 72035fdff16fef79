/*
 * Recycler adapter that shows a fixed number of rows by cycling through a list of strings. It
 * highlights the row whose list index matches firstVisibleItem. setData swaps the list and redraws
 * every row. setFirstVisibleItem only records the index to highlight, so the new colours appear as
 * rows are bound again.
 */
package com.zenviro.xingqiu.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;

import java.util.List;

public class CreateListAdapter extends RecyclerView.Adapter<CreateListAdapter.VipTopListViewHolder> {
    private Context context;
    /**
     * Row count reported to the RecyclerView, independent of the list size, so the list repeats to
     * fill it.
     */
    private final int count;
    private List<String> mList;
    /**
     * List index, not adapter position, of the row drawn in full white; all rows sharing that
     * index are highlighted.
     */
    private int firstVisibleItem = 0;

    public CreateListAdapter(Context context, int count) {
        this.context = context;
        this.count = count;
    }

    public void setData(List<String> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    @Override
    public CreateListAdapter.VipTopListViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_layout, parent, false);
        return new VipTopListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VipTopListViewHolder holder, int position) {
        if (mList != null && mList.size() > 0) {
            // The position wraps onto the list: with 3 strings, position 7 shows index 1. An empty
            // or null list leaves a recycled row's old text and colour.
            holder.textView.setText(mList.get(position%mList.size()));
            if (position%mList.size() == firstVisibleItem) {
                holder.textView.setTextColor(Color.parseColor("#ffffff"));
            } else {
                // An ARGB colour with alpha 0x33, so unselected rows are a faint, mostly
                // transparent white.
                holder.textView.setTextColor(Color.parseColor("#33ffffff"));
            }
        }

    }

    @Override
    public int getItemCount() {
        return count;
    }

    public void setFirstVisibleItem(int firstVisibleItem) {
        this.firstVisibleItem = firstVisibleItem;
    }

    public class VipTopListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textView)
        TextView textView;

        public VipTopListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
