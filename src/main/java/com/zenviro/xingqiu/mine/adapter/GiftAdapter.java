/*
 * Adapts a list of sendable gift cards to rows. setData swaps in the list and redraws everything.
 * onBindViewHolder fills each row's image through Glide, plus its title, validity text, limit
 * text, reward sentence and gift marker. A tap on the row's button opens GiftsActivity with that
 * card's c_id. The list is kept by reference, so changing it elsewhere without calling setData
 * leaves the rows stale.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.mine.activity.GiftsActivity;
import com.zenviro.xingqiu.mine.bean.GiftcardBean;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.GradeViewHolder> {

    /**
     * Null until setData runs. getItemCount reports 0 for null, so no row is bound before then.
     */
    private List<GiftcardBean.DataBean.SendableCardBean> mList;
    private Context context;
    private LayoutInflater inflater;

    public GiftAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<GiftcardBean.DataBean.SendableCardBean> mList) {
        this.mList = mList;
        // notifyDataSetChanged rebinds every visible row; nothing is diffed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GradeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_gift, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GradeViewHolder holder, int position) {
        // position is always below getItemCount, so mList is non-null and the index is in range
        // here.
        GiftcardBean.DataBean.SendableCardBean bean = mList.get(position);

        Glide.with(context).load(bean.getImage()).into(holder.headIv);
        // Concatenating with "" produces a String, so a null title shows as the text null.
        holder.nameTv.setText("" + bean.getTitle());
        holder.contentTv.setText("" + bean.getValidity_text());

        // Only is_present 1 shows the gift marker. The else branch hides it again because holders
        // are reused for other cards.
        if (bean.getIs_present() == 1) {
            holder.giveIv.setVisibility(View.VISIBLE);
        } else {
            holder.giveIv.setVisibility(View.GONE);
        }
        holder.typeTv.setText("" + bean.getLimited_text());
        // The reward number is spliced into the middle of a fixed sentence. For example, 50 yields
        // that sentence with 50 in place.
        holder.rewardTv.setText("好友领取后，您可获得" + bean.getReward() + "灵气奖励");


        // A fresh listener is attached on every bind, so a recycled holder opens the card it now
        // shows.
        holder.btnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started from the adapter's own context, passing the card id under the extra key
                // c_id.
                context.startActivity(new Intent(context, GiftsActivity.class).putExtra("c_id", bean.getC_id()));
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

    /**
     * Holds one row's views. ButterKnife fills the annotated fields in the constructor, so they
     * are ready before any bind.
     */
    protected class GradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headIv)
        AppCompatImageView headIv;
        @BindView(R.id.nameTv)
        AppCompatTextView nameTv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;
        @BindView(R.id.giveIv)
        AppCompatImageView giveIv;
        @BindView(R.id.typeTv)
        AppCompatTextView typeTv;
        @BindView(R.id.btnTv)
        AppCompatTextView btnTv;

        @BindView(R.id.btnLinear)
        LinearLayout btnLinear;

        @BindView(R.id.rewardTv)
        AppCompatTextView rewardTv;

        public GradeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
