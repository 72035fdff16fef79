/*
 * Shows the sample prompts of an ArtDrawBean as rows of text. setData stores the caller's list and
 * refreshes all rows, and each bound row forwards its prompt text to the CreateTitleOnClick given
 * through setCreateTitleOnClick.
 */
package com.zenviro.xingqiu.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.home.bean.ArtDrawBean;

import java.util.List;

/**
 * Row of sample prompts; a tap hands the prompt's text to the listener.
 */
public class CreateTitleAdapter extends RecyclerView.Adapter<CreateTitleAdapter.TitleViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Holds the caller's list itself rather than a copy, so later edits to that list show only
     * after another setData or notify call. It stays null until setData runs.
     */
    private List<ArtDrawBean.DataBean.PromptsBean> mList;
    private CreateTitleOnClick createTitleOnClick;

    public CreateTitleAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setCreateTitleOnClick(CreateTitleOnClick createTitleOnClick) {
        this.createTitleOnClick = createTitleOnClick;
    }

    public void setData(List<ArtDrawBean.DataBean.PromptsBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TitleViewHolder(inflater.inflate(R.layout.item_create_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        // The prompt is captured when the row is bound, while the listener is read at tap time. A
        // listener set after binding therefore still receives taps, and when none is set a tap
        // does nothing.
        String message = mList.get(position).getMessage();
        holder.titleTv.setText(message + "");
        holder.itemView.setOnClickListener(v -> {
            if (createTitleOnClick != null) {
                createTitleOnClick.titleClick(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView titleTv;

        TitleViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.titleTv);
        }
    }

    public interface CreateTitleOnClick {
        void titleClick(String message);
    }
}
