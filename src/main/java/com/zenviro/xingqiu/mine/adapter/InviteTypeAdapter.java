/*
 * Shows summary rows of invite data: a title, a reward total, a vip text and a share rate. Unlike
 * the other list adapters here, it only offers whole-list replacement through setData. It has no
 * append method and no getter. Rows inflate adapter_invite_type, and each bind reads the fields by
 * position straight from the stored list.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.mine.bean.InviteIndexBean;

import java.util.List;

public class InviteTypeAdapter extends RecyclerView.Adapter<InviteTypeAdapter.GradeViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    private List<InviteIndexBean.DataBean.SummaryDataBean> mList;

    /**
     * Stores the caller's list without copying and redraws all rows; passing null leaves zero
     * rows.
     */
    public void setData(List<InviteIndexBean.DataBean.SummaryDataBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    public InviteTypeAdapter(Context ctx) {
        this.context = ctx;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_invite_type, parent, false);
        return new GradeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, int position) {
        holder.nameTv.setText("" + mList.get(position).getTitle());
        // The reward total always shows with a plus prefix, so 12 shows as +12; the share rate is
        // shown exactly as the bean returns it.
        holder.goldTv.setText("" + "+"+mList.get(position).getReward_total());
        holder.contentTv.setText("" + mList.get(position).getVip_text());
        holder.share_rateTv.setText("" + mList.get(position).getShare_rate());
    }

    @Override
    public int getItemCount() {
        // A null list, before setData, counts as zero rows, so RecyclerView does not call
        // onBindViewHolder while the list is null.
        if (mList!=null&&mList.size()>0){
            return mList.size();
        }else{
            return 0;
        }
    }

    protected class GradeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTv)
        AppCompatTextView nameTv;
        @BindView(R.id.goldTv)
        AppCompatTextView goldTv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;
        @BindView(R.id.share_rateTv)
        AppCompatTextView share_rateTv;

        public GradeViewHolder(View itemView) {
            super(itemView);
            // The matching InviteTypeAdapter$GradeViewHolder_ViewBinding class fills the four
            // annotated fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
