/*
 * Lists coin levels and compares each one with the user's current coin level, read from SPUtils
 * storage under the key coin_level. Levels below it get one fixed label in muted colours. The
 * equal level gets another label on a translucent background. Higher levels show their reward
 * amount and the gold icon. Data arrives through setData and addData. Each bind reads the stored
 * level again, so a change shows on the next redraw.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.mine.bean.LevelListBean;

import java.util.List;

public class LeveListAdapter extends RecyclerView.Adapter<LeveListAdapter.GradeViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    private List<LevelListBean.DataBean> mList;

    public List<LevelListBean.DataBean> getmList() {
        return mList;
    }

    public void setData(List<LevelListBean.DataBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored; otherwise setData must have stored a list first, since the
     * constructor leaves mList null.
     */
    public void addData(List<LevelListBean.DataBean> mList) {
        if (mList != null && mList.size() > 0) {
            this.mList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    public LeveListAdapter(Context ctx) {
        this.context = ctx;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_level_list, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, int position) {
        LevelListBean.DataBean dataBean = mList.get(position);
        // SPUtils.getInt without a default returns -1 for a missing key, so every level of 0 or
        // more then takes the last branch and shows its reward.
        int coinLevel = SPUtils.getInstance().getInt("coin_level");
        holder.coinNumTv.setText("" + dataBean.getCoin_num());
        Glide.with(context)
                .load(dataBean.getImage())
                .into(holder.levelIv);
        // With coinLevel 3, levels 1 and 2 take this branch, level 3 the next and level 5 the
        // last. The branches cover <, == and >, so each bind sets the text, size, colour,
        // background and icon visibility. A recycled row therefore never keeps the previous item's
        // styling.
        if (dataBean.getLevel() < coinLevel) {
            holder.rewardNumTv.setText("已领取");
            // A plain number passed to setTextSize is taken in sp units.
            holder.rewardNumTv.setTextSize(10);
            holder.rewardNumTv.setTextColor(Color.parseColor("#A19DC0"));
            holder.linearBg.setBackgroundColor(Color.parseColor("#1D1D29"));
            holder.goldIv.setVisibility(View.GONE);
        } else if (dataBean.getLevel() == coinLevel) {
            holder.rewardNumTv.setText("当前等级");
            holder.rewardNumTv.setTextSize(10);
            holder.rewardNumTv.setTextColor(Color.parseColor("#FFFFFF"));
            // The eight-digit colour puts an alpha byte first, which makes this background
            // translucent unlike the opaque six-digit ones.
            holder.linearBg.setBackgroundColor(Color.parseColor("#57564F83"));
            holder.goldIv.setVisibility(View.GONE);
        } else if (dataBean.getLevel() > coinLevel) {
            holder.rewardNumTv.setText("" + dataBean.getReward_num());
            holder.rewardNumTv.setTextSize(12);
            holder.rewardNumTv.setTextColor(Color.parseColor("#FFFFFF"));
            holder.linearBg.setBackgroundColor(Color.parseColor("#1D1D29"));
            holder.goldIv.setVisibility(View.VISIBLE);
        }
        holder.accessTv.setText("" + dataBean.getAccess());
        // TextUtils.isEmpty treats both null and an empty string as blank, so explainTv is hidden
        // rather than shown empty.
        if (!TextUtils.isEmpty(dataBean.getExplain())){
            holder.explainTv.setVisibility(View.VISIBLE);
            holder.explainTv.setText("" + dataBean.getExplain());
        }else{
            holder.explainTv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }

    protected class GradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.reward_numTv)
        AppCompatTextView rewardNumTv;
        @BindView(R.id.coin_numTv)
        AppCompatTextView coinNumTv;
        @BindView(R.id.goldIv)
        AppCompatImageView goldIv;
        @BindView(R.id.accessTv)
        AppCompatTextView accessTv;
        @BindView(R.id.explainTv)
        AppCompatTextView explainTv;
        @BindView(R.id.linearBg)
        LinearLayout linearBg;
        @BindView(R.id.levelIv)
        AppCompatImageView levelIv;

        public GradeViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills these fields through LeveListAdapter$GradeViewHolder_ViewBinding,
            // which requires every id to be present in the layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
