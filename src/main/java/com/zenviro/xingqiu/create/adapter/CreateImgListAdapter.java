/*
 * Lists image works as rows showing a title, the creation time and a thumbnail. A tap opens
 * ShowCreateImgActivity with the thumbnail URL, a text and the type. setData stores the caller's
 * list by reference and addData appends to that same list, so setData must first give a non-null,
 * modifiable list. getmList returns the very object being shown.
 */
package com.zenviro.xingqiu.create.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.zenviro.xingqiu.create.bean.ArtListBean;
import com.zenviro.xingqiu.home.activity.ShowCreateImgActivity;

import java.util.List;

public class CreateImgListAdapter extends RecyclerView.Adapter<CreateImgListAdapter.GradeViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<ArtListBean.DataBean> mList;

    public CreateImgListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public List<ArtListBean.DataBean> getmList() {
        return mList;
    }

    public void setData(List<ArtListBean.DataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * A null or empty list returns at once without a redraw. Items are added to the list object
     * the caller passed to setData.
     */
    public void addData(List<ArtListBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public GradeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_create_img_list, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GradeViewHolder holder, int position) {
        ArtListBean.DataBean dataBean = mList.get(position);
        // The "" + prefix shows a null title as the text "null" instead of throwing.
        holder.titleTv.setText("" + dataBean.getList_title());
        holder.contentTv.setText("" + dataBean.getCreated_at());
        Glide.with(context)
                .load(dataBean.getThumb())
                .into(holder.headIv);
        // The listener captures dataBean at bind time, so a tap always opens the item that was
        // bound to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            private String content;

            @Override
            public void onClick(View view) {
                // Types 2 and 3 send the title as content; every other type sends the prompt. For
                // example, a type 2 item titled "Cat" sends "Cat", while a type 1 item sends its
                // prompt.
                if (dataBean.getType() == 2 || dataBean.getType() == 3) {
                    content = "" + dataBean.getTitle();
                } else {
                    content = "" + dataBean.getPrompt();
                }
                // All three extras are strings; the type is turned into text, so type 2 arrives as
                // "2" and the receiver must read it as a string.
                context.startActivity(new Intent(context, ShowCreateImgActivity.class)
                        .putExtra("imgUrl", "" + dataBean.getThumb())
                        .putExtra("content", "" + content)
                        .putExtra("type", "" + dataBean.getType()));
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    protected class GradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        AppCompatTextView titleTv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;
        @BindView(R.id.headIv)
        YLCircleImageView headIv;

        public GradeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
