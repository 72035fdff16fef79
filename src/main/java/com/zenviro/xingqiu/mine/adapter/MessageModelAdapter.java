/*
 * Holds a list of strings, replaced as a whole through setData, and one click listener. Each bound
 * row shows its string and passes that exact string to the listener when tapped.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenviro.xingqiu.R;

import java.util.List;

/**
 * One row per SMS model text. A tap hands that text to the listener.
 */
public class MessageModelAdapter extends RecyclerView.Adapter<MessageModelAdapter.ModelViewHolder> {
    /**
     * Null until setData is called; getItemCount treats null as empty, so the adapter can be
     * attached before data arrives.
     */
    private List<String> mList;
    private ModelOnClick modelOnClick;

    public void setData(List<String> list) {
        // The list is stored by reference, and notifyDataSetChanged rebinds every row from it.
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setModelOnClick(ModelOnClick modelOnClick) {
        this.modelOnClick = modelOnClick;
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ModelViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chatlist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ModelViewHolder holder, int position) {
        String text = mList.get(position);
        holder.contentTv.setText(text);
        // The listener is read when the row is tapped, so a listener set after binding still
        // works; with no listener set, the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (modelOnClick != null) modelOnClick.modelClick(text);
        });
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    static class ModelViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView contentTv;

        ModelViewHolder(View itemView) {
            super(itemView);
            // The chatlist_item row layout must provide the contentTv text view that
            // onBindViewHolder fills.
            contentTv = itemView.findViewById(R.id.contentTv);
        }
    }

    public interface ModelOnClick {
        void modelClick(String text);
    }
}
