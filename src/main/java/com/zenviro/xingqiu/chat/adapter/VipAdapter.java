/*
 * Lists VipDataBean goods as selectable rows. The selected row, stored as a goods id string by
 * setSelectedItem, gets a different background from the others. Each row shows its name and,
 * depending on is_sale, either a struck-through normal price with the discount image beside the
 * sale price, or only the normal price in the sale price slot. Taps send the position and goods id
 * to the listener.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.VipDataBean;

import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.ViewHolder> {

    private OnItemClickListener listener;
    private String selectedItem = "";
    private Context context;
    private List<VipDataBean.DataBean.ListBean._$1Bean.GoodsListBean> items;
    public VipAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Matches a row only when equal to that row's "" + goods_id text; the initial empty string
     * matches none.
     */
    public void setSelectedItem(String itemId) {
        this.selectedItem = itemId;
        notifyDataSetChanged();
    }

    public void setData(List<VipDataBean.DataBean.ListBean._$1Bean.GoodsListBean> items) {
        // Stored without copying; null gives zero rows.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 使用LayoutInflater在父视图中加载布局
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vip_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // For example, goods_id 7 gives "7", which picks selected_background only after
        // setSelectedItem("7").
        if((""+items.get(position).getGoods_id()).equals(selectedItem)) {
            holder.relate.setBackgroundResource(R.mipmap.selected_background);
        } else {
            holder.relate.setBackgroundResource(R.mipmap.selected_background_false);
        }

        // 绑定数据到UI组件
        VipDataBean.DataBean.ListBean._$1Bean.GoodsListBean listBean = items.get(position);
        holder.titleTv.setText("" + listBean.getName());
        // is_sale equal to 1 shows the discount layout; any other value shows a single price.
        if (listBean.getIs_sale() == 1) {
            holder.normalPriceTv.setVisibility(View.VISIBLE);
            holder.normalPriceTv.setText(""+ listBean.getNormal_price());
            holder.normalPriceTv.setPaintFlags(holder.normalPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.discountTv.setVisibility(View.VISIBLE);
            holder.salePriceTv.setText("" + listBean.getSale_price());
        } else {
            // GONE removes the hidden normal price and discount image from the layout, and setting
            // visibility in both branches resets recycled holders.
            holder.normalPriceTv.setVisibility(View.GONE);
            holder.discountTv.setVisibility(View.GONE);
            // With no sale the normal price is displayed in the sale price view, so that view
            // always holds the price to pay.
            holder.salePriceTv.setText("" + listBean.getNormal_price());
        }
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

        @BindView(R.id.discountTv)
        AppCompatImageView discountTv;

        @BindView(R.id.sale_priceTv)
        AppCompatTextView salePriceTv;

        @BindView(R.id.normal_priceTv)
        AppCompatTextView normalPriceTv;

        @BindView(R.id.relate)
        RelativeLayout relate;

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
