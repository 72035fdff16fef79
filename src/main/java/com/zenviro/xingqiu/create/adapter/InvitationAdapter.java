/*
 * Lists invited users as striped rows showing avatar, nickname, creation time and a coin amount.
 * setData replaces the list, and addData appends a further page to it. addData does nothing while
 * no list is set, so the first page has to arrive through setData.
 */
package com.zenviro.xingqiu.create.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.create.bean.PupilListBean;

import java.util.List;

/**
 * Function:
 *             邀请  好友 记录
 */
public class InvitationAdapter extends RecyclerView.Adapter<InvitationAdapter.DetailedViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Null until setData runs; addData grows this same list in place.
     */
    private List<PupilListBean.DataBean> mList;

    public InvitationAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<PupilListBean.DataBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
    /**
     * Because the list is the one passed to setData, appending here also grows the caller's list;
     * a null or empty page causes no redraw.
     */
    public void addData(List<PupilListBean.DataBean> list) {
        if (mList == null) {
            return;
        }
        if (list != null && list.size() > 0) {
            mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public DetailedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_inviation, parent, false);
        return new DetailedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailedViewHolder holder, int position) {
        // Even positions get the first shade and odd ones the second, so rows 0, 2, 4 share a
        // colour and the list is striped.
        if (position % 2 == 0) {
            holder.realte.setBackgroundColor(Color.parseColor("#1c1f28"));
        } else {
            holder.realte.setBackgroundColor(Color.parseColor("#191c22"));
        }
        PupilListBean.DataBean dataBean = mList.get(position);
        // The avatar is made into a string before loading, so a null value becomes the text
        // "null".
        Glide.with(context).load(dataBean.getAvatar() + "").into(holder.headIv);
        holder.nameTv.setText(dataBean.getNickname() + "");
        holder.timeTv.setText(dataBean.getCreated_at() + "");
        // Shows the coin value after a plus sign, for example a coin of 20 becomes "+ 20".
        holder.coinTv.setText("+ " + dataBean.getCoin() + "");

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    protected class DetailedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.realte)
        LinearLayout realte;
        @BindView(R.id.headIv)
        YLCircleImageView headIv;
        @BindView(R.id.nameTv)
        AppCompatTextView nameTv;
        @BindView(R.id.timeTv)
        AppCompatTextView timeTv;
        @BindView(R.id.coinTv)
        AppCompatTextView coinTv;

        public DetailedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
