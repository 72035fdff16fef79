/*
 * Lists PayTimeBean goods as selectable rows showing name, sale price and a struck-through normal
 * price. The selected row is tracked by goods id as a string: setSelectedItem stores it and
 * redraws all rows, and each bind compares the row's goods id with it to pick one of two
 * backgrounds. Taps pass the row position and goods id to the listener, which can then call
 * setSelectedItem to move the highlight.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.PayTimeBean;

import java.util.List;

public class PayTimeAdapter extends RecyclerView.Adapter<PayTimeAdapter.ViewHolder> {

    private OnItemClickListener listener;
    private String selectedItem = "";
    private Context context;
    private List<PayTimeBean.DataBean> items;
    public PayTimeAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The id is compared as text with each row's goods id, so it must use the same form the "" +
     * goods_id conversion gives; the initial empty string selects no row.
     */
    public void setSelectedItem(String itemId) {
        this.selectedItem = itemId;
        notifyDataSetChanged();
    }

    public void setData(List<PayTimeBean.DataBean> items) {
        // Stored without copying; null is allowed and shows no rows.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 使用LayoutInflater在父视图中加载布局
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_tiem_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // For example, goods_id 12 becomes "12"; if setSelectedItem("12") was called this row gets
        // the selected background, any other row the plain one.
        if((""+items.get(position).getGoods_id()).equals(selectedItem)) {
            holder.relate.setBackgroundResource(R.mipmap.selected_background_2);
        } else {
            holder.relate.setBackgroundResource(R.mipmap.selected_background_false_2);
        }

        // 绑定数据到UI组件
        PayTimeBean.DataBean listBean = items.get(position);

        holder.salePriceTv.setText("" + listBean.getSale_price());
        holder.titleTv.setText(""+listBean.getName());
        holder.normalPriceTv.setText(""+ listBean.getNormal_price());
        // OR-ing in the strike-through flag keeps the paint's other flags; setting it again on a
        // recycled holder has no further effect.
        holder.normalPriceTv.getPaint().setFlags(holder.normalPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // 设置点击事件，该事件响应用户的点击交互
            holder.itemView.setOnClickListener(view -> {
                if (listener != null) {
                    // 调用接口中的方法，传递点击的项的位置
                    listener.onItemClick(position , "" + items.get(position).getGoods_id());
                }
        });
    }

    @Override
    public int getItemCount() {
        // 返回数据项的总数
        if(items!= null && items.size() > 0){
            return items.size();
        }
        return 0;
    }

    // 内部类，定义了ViewHolder，持有RecyclerView中每个项的布局组件的引用
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleTv)
        AppCompatTextView titleTv;
        @BindView(R.id.sale_priceTv)
        AppCompatTextView salePriceTv;

        @BindView(R.id.normal_priceTv)
        AppCompatTextView normalPriceTv;
        @BindView(R.id.relate)
        LinearLayout relate;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // 接口定义了项点击事件的回调方法，允许有实现此接口的类来处理点击事件
    public interface OnItemClickListener {
        void onItemClick(int position,String id);
    }
}
