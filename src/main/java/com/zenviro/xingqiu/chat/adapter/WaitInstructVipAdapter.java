/*
 * Shows a set number of invite slots, filling the first ones with invited members and leaving the
 * rest as placeholders. setData sets both the slot count and the member list, then redraws. Each
 * bound row either shows a masked phone number and an avatar, or shows a placeholder that opens
 * InviteActivity when tapped.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.zenviro.xingqiu.chat.bean.InviteVipBean;
import com.zenviro.xingqiu.mine.activity.InviteActivity;

import java.util.List;

public class WaitInstructVipAdapter extends RecyclerView.Adapter<WaitInstructVipAdapter.ViewHolder> {
    private Context context;
    /**
     * Slot count shown by RecyclerView; it is zero until setData and need not match the list size.
     */
    private int itemCount = 0;
    private List<InviteVipBean.DataBean.ListBean> mList;

    public WaitInstructVipAdapter(Context context) {
        this.context = context;
    }

    /**
     * For example, count 5 with 2 members gives data in rows 0 and 1 and placeholders in rows 2 to
     * 4.
     */
    public void setData(int count, List<InviteVipBean.DataBean.ListBean> list) {
        this.itemCount = count;
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wait_instruct_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if (mList != null && mList.size() > 0) {
            if (position <= mList.size() - 1) {
                // Both layouts are set on every bind because rows are recycled and may still show
                // the other state.
                holder.noDataLinear.setVisibility(View.GONE);
                holder.dataLinear.setVisibility(View.VISIBLE);
                //手机号码中间四位打码显示
                String phone=mList.get(position).getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                holder.phoneTv.setText(phone+"");
                Glide.with(context).load(mList.get(position).getAvatar()).into(holder.avatarIv);
            } else {
                holder.noDataLinear.setVisibility(View.VISIBLE);
                holder.dataLinear.setVisibility(View.GONE);
            }

        } else {
            holder.noDataLinear.setVisibility(View.VISIBLE);
            holder.dataLinear.setVisibility(View.GONE);
        }

        // The listener is attached on every bind, data rows included, but a GONE placeholder takes
        // no taps, so only visible placeholders react.
        holder.noDataLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, InviteActivity.class));
            }
        });

    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.noDataLinear)
        LinearLayout noDataLinear;
        @BindView(R.id.phoneTv)
        AppCompatTextView phoneTv;
        @BindView(R.id.dataLinear)
        LinearLayout dataLinear;
        @BindView(R.id.avatarIv)
        YLCircleImageView avatarIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
