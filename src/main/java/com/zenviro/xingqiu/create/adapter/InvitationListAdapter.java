/*
 * Shows a list of rules, one per row, with invite count, free-use count and upper limit values in
 * three text columns. setData supplies the rules and redraws. Rows alternate two background
 * shades, starting opposite to InvitationAdapter, and the free-use and limit columns are each
 * coloured #ffdc15 when their value is exactly "无限" and #dde7ff otherwise.
 */
package com.zenviro.xingqiu.create.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.create.bean.PupilindexBean;

import java.util.List;

public class InvitationListAdapter extends RecyclerView.Adapter<InvitationListAdapter.DetailedViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Shown in list order; null until setData is called.
     */
    private List<PupilindexBean.DataBean.ChatRuleBean> mList;

    public InvitationListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<PupilindexBean.DataBean.ChatRuleBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public DetailedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_inviation_list, parent, false);
        return new DetailedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailedViewHolder holder, int position) {
        // Row 0 gets #191c22 and row 1 #1c1f28, the reverse of InvitationAdapter's pattern.
        if (position % 2 == 0) {
            holder.realte.setBackgroundColor(Color.parseColor("#191c22"));
        } else {
            holder.realte.setBackgroundColor(Color.parseColor("#1c1f28"));
        }
        PupilindexBean.DataBean.ChatRuleBean dataBean = mList.get(position);
        // Concatenating an empty string shows a null value as the text "null".
        holder.inviteNumsTv.setText(dataBean.getInvite_nums() + "");
        holder.freeNumsTv.setText(dataBean.getFree_nums() + "");
        holder.upperLimitTv.setText(dataBean.getUpper_limit() + "");

        // The isEmpty test keeps equals from being called on null, so a null or empty value falls
        // to the plain colour. Both branches set a colour because a recycled holder keeps the
        // colour of the row it showed before.
        if (!TextUtils.isEmpty(dataBean.getFree_nums()) && dataBean.getFree_nums().equals("无限")) {
            holder.freeNumsTv.setTextColor(Color.parseColor("#ffdc15"));
        } else {
            holder.freeNumsTv.setTextColor(Color.parseColor("#dde7ff"));
        }

        // Applied separately from the free-use column, so either value can be highlighted without
        // the other.
        if (!TextUtils.isEmpty(dataBean.getUpper_limit()) && dataBean.getUpper_limit().equals("无限")) {
            holder.upperLimitTv.setTextColor(Color.parseColor("#ffdc15"));
        } else {
            holder.upperLimitTv.setTextColor(Color.parseColor("#dde7ff"));
        }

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
        @BindView(R.id.invite_numsTv)
        AppCompatTextView inviteNumsTv;
        @BindView(R.id.free_numsTv)
        AppCompatTextView freeNumsTv;
        @BindView(R.id.upper_limitTv)
        AppCompatTextView upperLimitTv;

        public DetailedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
