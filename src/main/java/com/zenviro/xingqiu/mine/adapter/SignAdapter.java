/*
 * Lays out one row per sign-in day in a RecyclerView from a single IndexBean.DataBean. setData
 * stores that object and redraws, and getItemCount uses the size of its sign-in list.
 * onBindViewHolder writes the day number and reward. It then chooses which of two layouts is
 * visible from the data's signed flag and day count.
 */
package com.zenviro.xingqiu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.mine.bean.IndexBean;

public class SignAdapter extends RecyclerView.Adapter<SignAdapter.SignViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Null until setData runs; getItemCount then returns 0, which keeps onBindViewHolder from
     * reading it.
     */
    private IndexBean.DataBean data;

    public SignAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setData(IndexBean.DataBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sign, parent, false);
        return new SignViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SignViewHolder holder, final int position) {
        IndexBean.DataBean.SigninInfoBean signinInfoBean = data.getSignin_info().get(position);

        // Only when is_signed equals 1 can any row show the signed layout. With a day count of 3,
        // rows for days 1 to 3 show signlinear_true and day 4 onward show signlinear_false. With
        // any other flag value, every row shows signlinear_false.
        if (data.getIs_signed() == 1) {
            for (int i = 0; i < data.getSignin_info().size(); i++) {
                if (signinInfoBean.getDays() <= data.getDays()) {
                    // INVISIBLE, unlike GONE, keeps the hidden layout's space in measurement.
                    // Every branch sets both layouts, so a recycled row drops the state of the day
                    // it showed before.
                    holder.signlinear_true.setVisibility(View.VISIBLE);
                    holder.signlinear_false.setVisibility(View.INVISIBLE);
                } else {
                    holder.signlinear_true.setVisibility(View.INVISIBLE);
                    holder.signlinear_false.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.signlinear_true.setVisibility(View.INVISIBLE);
            holder.signlinear_false.setVisibility(View.VISIBLE);
        }
        // A row for day 3 reads 第3天, and a reward of 10 reads + 10.
        holder.daysTv.setText("第" + signinInfoBean.getDays() + "天");
        holder.rewardTv.setText("+ " + signinInfoBean.getReward());
    }

    @Override
    public int getItemCount() {
        if (null != data && data.getSignin_info().size() > 0) {
            return data.getSignin_info().size();
        } else {
            return 0;
        }
    }

    protected class SignViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.signlinear_false)
        LinearLayout signlinear_false;
        @BindView(R.id.signlinear_true)
        LinearLayout signlinear_true;
        @BindView(R.id.rewardTv)
        AppCompatTextView rewardTv;
        @BindView(R.id.daysTv)
        AppCompatTextView daysTv;


        public SignViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
