package com.zenviro.xingqiu.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.VipActivity;
import com.zenviro.xingqiu.home.bean.ArtDrawBean;

import java.util.List;

/**
 * Styles of text to image. A usable style is selected on tap; any other opens VipActivity.
 */
public class CreateListAdapter extends RecyclerView.Adapter<CreateListAdapter.CreateListViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    private List<ArtDrawBean.DataBean.StylesBean> mList;
    private int selectedId;
    private CreateListOnClick createListOnClick;

    public CreateListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setCreateListOnClick(CreateListOnClick createListOnClick) {
        this.createListOnClick = createListOnClick;
    }

    public void setData(List<ArtDrawBean.DataBean.StylesBean> list, int selectedId) {
        this.mList = list;
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CreateListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CreateListViewHolder(inflater.inflate(R.layout.create_sizelist_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CreateListViewHolder holder, int position) {
        ArtDrawBean.DataBean.StylesBean stylesBean = mList.get(position);
        Glide.with(context).load(stylesBean.getImage()).into(holder.headIv);
        holder.nameTv.setText(stylesBean.getTitle() + "");
        holder.relate.setBackgroundResource(selectedId == stylesBean.getId() ? R.drawable.check_true : R.drawable.check_false);
        holder.crownIv.setVisibility(stylesBean.getIs_vip() == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (stylesBean.getIs_use() == 1) {
                selectedId = stylesBean.getId();
                notifyDataSetChanged();
                if (createListOnClick != null) {
                    createListOnClick.onClick(stylesBean.getId());
                }
            } else {
                context.startActivity(new Intent(context, VipActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class CreateListViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relate;
        YLCircleImageView headIv;
        AppCompatTextView nameTv;
        AppCompatImageView crownIv;

        CreateListViewHolder(View itemView) {
            super(itemView);
            relate = itemView.findViewById(R.id.relate);
            headIv = itemView.findViewById(R.id.headIv);
            nameTv = itemView.findViewById(R.id.nameTv);
            crownIv = itemView.findViewById(R.id.crownIv);
        }
    }

    public interface CreateListOnClick {
        void onClick(int styleId);
    }
}
