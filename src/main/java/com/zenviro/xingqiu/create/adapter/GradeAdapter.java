/*
 * Displays a read-only list of grade entries, each row showing a thumbnail plus the coin, m1 and
 * type name values as text on alternating background colors. setData replaces the list and
 * refreshes all rows, and rows have no click handling.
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
import com.zenviro.xingqiu.create.bean.GradeBean;

import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.GradeViewHolder> {
private Context context;
private LayoutInflater inflater;
private List<GradeBean.DataBean.GradesBean> mList;

public void setData(List<GradeBean.DataBean.GradesBean> mList) {
    this.mList = mList;
    notifyDataSetChanged();
}

public GradeAdapter(Context context) {
    this.context = context;
    inflater = LayoutInflater.from(context);
}

@Override
public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.adapter_grade, parent, false);
    GradeViewHolder viewHolder = new GradeViewHolder(view);
    return viewHolder;
}

@Override
public void onBindViewHolder(GradeViewHolder holder, int position) {
    // The color depends on position parity: row 0 gets #1c1f28, row 1 gets #191c22, row 2 gets
    // #1c1f28 again. Both branches set a color, so recycled rows are always repainted.
    if ((position % 2) == 0) {
        holder.realte.setBackgroundColor(Color.parseColor("#1c1f28"));
    } else {
        holder.realte.setBackgroundColor(Color.parseColor("#191c22"));
    }
    // RecyclerView binds only positions below getItemCount, which is 0 while mList is null, so
    // mList is non-null here.
    GradeBean.DataBean.GradesBean gradesBean = mList.get(position);
    Glide.with(context).load(gradesBean.getThumb()).into(holder.ivImg);
    // Appending "" turns each value into its text form, so a null shows as "null".
    holder.coinTv.setText(gradesBean.getCoin() + "");
    holder.m1Tv.setText(gradesBean.getM1() + "");
    holder.typeNameTv.setText(gradesBean.getType_name() + "");
}

@Override
public int getItemCount() {
    // Returns 0 rows when the list is null or empty.
    if (mList != null && mList.size() > 0) {
        return mList.size();
    }
    return 0;
}

protected class GradeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivImg)
    YLCircleImageView ivImg;
    @BindView(R.id.coinTv)
    AppCompatTextView coinTv;
    @BindView(R.id.m1Tv)
    AppCompatTextView m1Tv;
    @BindView(R.id.type_nameTv)
    AppCompatTextView typeNameTv;
    @BindView(R.id.realte)
    LinearLayout realte;

    public GradeViewHolder(View itemView) {
        super(itemView);
        //初始化控件
        ButterKnife.bind(this, itemView);
    }
}
}
