/*
 * Lists tasks in rows and reports taps to a listener set with setOnClick; both the row and its
 * button pass the row's task bean to it. onBindViewHolder first restores the button's original
 * background and hides the video icon, because holders are recycled. It then styles the row by
 * task type. setData keeps the given list by reference and redraws all rows.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.mine.bean.TaskListBean;

import java.util.List;

public class GoldAdapter extends RecyclerView.Adapter<GoldAdapter.GradeViewHolder> {

    /**
     * Null until setData runs. getItemCount then reports 0, so no row is bound.
     */
    private List<TaskListBean.DataBean.ListBean> mList;
    private Context context;
    private LayoutInflater inflater;

    public GoldAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<TaskListBean.DataBean.ListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GradeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_gold, parent, false);
        return new GradeViewHolder(view);
    }

    /**
     * Public and may be null. Taps do nothing until a listener is set.
     */
    public OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Receives the bean of the tapped row. The adapter itself starts nothing.
     */
    public interface OnClick {
        void onClick(TaskListBean.DataBean.ListBean bean);
    }

    @Override
    public void onBindViewHolder(@NonNull GradeViewHolder holder, int position) {
        TaskListBean.DataBean.ListBean bean = mList.get(position);
        holder.titleTv.setText("" + bean.getTitle());
        // Type 0 always gets the _false button background, and types 3 and 5 get it once num
        // reaches max_num. Only type 5 shows the video icon.
        holder.btnLinear.setBackground(holder.btnBg);
        // Together with the background restore above, this undoes what a recycled holder kept from
        // its previous row. Only case 5 shows the icon again.
        holder.videoIv.setVisibility(View.GONE);
        // For example, type 5 with num 3 and max_num 3 gets the disabled background, a content
        // text ending in "3/3" and the video icon. With num 1 it keeps btnBg and ends in "1/3".
        switch (bean.getType()) {
            // Type 0 ignores num and max_num and hides relate.
            case 0:
                holder.btnLinear.setBackgroundResource(R.mipmap.gold_item_btn_bg_false);
                holder.btnLinear.setClickable(false);
                holder.contentTv.setText("" + bean.getContent());
                holder.relate.setVisibility(View.GONE);
                break;
            case 3:
                // Equality already counts as reached: num 2 with max_num 2 takes the disabled
                // background.
                if (bean.getNum() >= bean.getMax_num()) {
                    holder.btnLinear.setBackgroundResource(R.mipmap.gold_item_btn_bg_false);
                    holder.btnLinear.setClickable(false);
                }
                holder.contentTv.setText("" + bean.getContent());
                holder.relate.setVisibility(View.VISIBLE);
                break;
            case 5:
                if (bean.getNum() >= bean.getMax_num()) {
                    holder.btnLinear.setBackgroundResource(R.mipmap.gold_item_btn_bg_false);
                    holder.btnLinear.setClickable(false);
                }
                // No "" prefix is needed because the content value starts the concatenation. The
                // counter is num, a slash, then max_num.
                holder.contentTv.setText(bean.getContent() + bean.getNum() + "/" + bean.getMax_num());
                holder.videoIv.setVisibility(View.VISIBLE);
                holder.relate.setVisibility(View.VISIBLE);
                break;
            // Any other type keeps the restored background and shows relate without the video
            // icon.
            default:
                holder.contentTv.setText(bean.getContent());
                holder.videoIv.setVisibility(View.GONE);
                holder.relate.setVisibility(View.VISIBLE);
                holder.btnLinear.setClickable(true);
                break;
        }
        // Glide loads asynchronously into headIv. Loading into the same view replaces a request
        // still pending from the holder's previous row.
        Glide.with(context).load(bean.getIcon()).into(holder.headIv);
        holder.btnTv.setText("" + bean.getButton());

        // The button and the whole row send the same callback, so a tap anywhere on the row
        // reports this bean.
        holder.btnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onClick(bean);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0)
            return mList.size();
        else
            return 0;
    }

    protected class GradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headIv)
        AppCompatImageView headIv;
        @BindView(R.id.titleTv)
        AppCompatTextView titleTv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;
        @BindView(R.id.videoIv)
        AppCompatImageView videoIv;
        @BindView(R.id.btnTv)
        AppCompatTextView btnTv;

        @BindView(R.id.relate)
        RelativeLayout relate;

        @BindView(R.id.btnLinear)
        LinearLayout btnLinear;

        /**
         * Read right after binding, before any onBindViewHolder changes it, so it holds the
         * background the layout gave this holder's button.
         */
        private Drawable btnBg;

        public GradeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            btnBg = btnLinear.getBackground();
        }
    }
}
