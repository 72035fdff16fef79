/*
 * Shows a list of sent gift cards in a RecyclerView, one adapter_gift row per card. setData swaps
 * in the list and asks for a full redraw, and getItemCount reports its size. onBindViewHolder
 * fills each recycled GradeViewHolder from the card at that position: it loads the image with
 * Glide and writes the title, validity text, limit text and a reward sentence. The holder's view
 * fields are filled by ButterKnife when the holder is constructed.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.content.Context;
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
import com.zenviro.xingqiu.mine.bean.GiftcardBean;

import java.util.List;

public class SendGiftAdapter extends RecyclerView.Adapter<SendGiftAdapter.GradeViewHolder> {

    /**
     * Null until setData runs; getItemCount then reports 0, so onBindViewHolder is never asked to
     * read it.
     */
    private List<GiftcardBean.DataBean.SentCardBean> mList;

    private LayoutInflater inflater;
    private Context context;


    public SendGiftAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    public void setData(List<GiftcardBean.DataBean.SentCardBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public GradeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false the RecyclerView adds the row itself, while passing parent still
        // gives the row its layout params.
        View view = inflater.inflate(R.layout.adapter_gift, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GradeViewHolder holder, int position) {
        GiftcardBean.DataBean.SentCardBean gift = mList.get(position);

        // Glide ties the load to the constructor's context and replaces any earlier load still
        // pending on the same recycled image view.
        Glide.with(context).load(gift.getImage()).into(holder.headIv);
        // Adding an empty string turns the value into text, so a null title is displayed as the
        // word null.
        holder.nameTv.setText(gift.getTitle() + "");
        holder.contentTv.setText(gift.getValidity_text() + "");

        // Only is_present equal to 1 shows the badge; 0 or any other value hides it with GONE,
        // which frees its space. Both branches set the visibility, so a recycled row never keeps
        // the badge state of the card it showed before.
        if (gift.getIs_present() == 1) {
            holder.giveIv.setVisibility(View.VISIBLE);
        } else {
            holder.giveIv.setVisibility(View.GONE);
        }
        // Every row gets the same background, whatever the card holds.
        holder.btnLinear.setBackgroundResource(R.mipmap.gold_item_btn_bg_false);
        holder.typeTv.setText(gift.getLimited_text() + "");
        // The card's reward is spliced into a fixed sentence; a reward of 50 puts 50 between the
        // two fixed parts.
        holder.rewardTv.setText("好友领取后，您可获得" + gift.getReward() + "灵气奖励");

    }

    @Override
    public int getItemCount() {
        if (null != mList && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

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
            // ButterKnife locates the binding class from this holder's class name and fills the
            // annotated fields. The returned Unbinder is not kept, so nothing here clears them.
            ButterKnife.bind(this, itemView);
        }

    }
}
