/*
 * Shows a scrolling list of evaluation entries, each row with a Glide-loaded avatar, a name and a
 * content text. Callers create the adapter with a Context, then pass the list through setData,
 * which replaces it and redraws every row; until then the list is empty.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.BdBean;

import java.util.List;

public class VipListAdapter extends RecyclerView.Adapter<VipListAdapter.CopyWritingListViewHolder> {

    private Context context;
    private List<BdBean.DataBean.EvaluateDataBean> mList;

    /**
     * Keeps the caller's list reference, so later edits to that list show only after another
     * setData or notify call.
     */
    public void setData(List<BdBean.DataBean.EvaluateDataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public VipListAdapter(Context context) {
        this.context = context;

    }


    @Override
    public CopyWritingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_list_item, parent, false);
        return new CopyWritingListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CopyWritingListViewHolder holder, int position) {
        BdBean.DataBean.EvaluateDataBean item = mList.get(position);
        Glide.with(context).load(item.getIcon()).into(holder.headIv);
        // Appending an empty string turns a null name into the text "null" instead of failing.
        holder.nameTv.setText(item.getName() + "");
        holder.contentTv.setText(item.getContent() + "");

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not called before setData
        // supplies data.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    public class CopyWritingListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headIv)
        YLCircleImageView headIv;
        @BindView(R.id.nameTv)
        AppCompatTextView nameTv;
        @BindView(R.id.contentTv)
        AppCompatTextView contentTv;

        public CopyWritingListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
