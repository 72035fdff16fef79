/*
 * Shows style options as selectable rows, each with an image, a title, a checked or unchecked
 * background and a crown shown for VIP items. The owner calls setData with the list and the id to
 * mark as chosen, and onBindViewHolder paints each row and attaches a click handler. A tap on a
 * usable item stores its id, redraws all rows and reports the id to the registered
 * CreateSexOnClick. A tap on any other item opens VipActivity instead. The selection is kept as an
 * item id, not as a list position.
 */
package com.zenviro.xingqiu.create.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.VipActivity;
import com.zenviro.xingqiu.home.bean.ArtDrawBean;

import java.util.List;

public class CreateSexAdapter extends RecyclerView.Adapter<CreateSexAdapter.CreateListViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private String style_select;
    private CreateSexOnClick createListOnClick;

    public void setCreateListOnClick(CreateSexOnClick createListOnClick) {
        this.createListOnClick = createListOnClick;
    }

    private List<ArtDrawBean.DataBean.StylesBean> mList;
    /**
     * Holds the chosen item's id, which is compared with each bean's getId(), not with the row
     * position. For example, with items of ids 3, 7 and 9 and selectedIndex 7, only the second row
     * gets the checked background.
     */
    private int selectedIndex;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every row because the previously checked row, wherever it sits, must also lose
        // its checked background.
        notifyDataSetChanged();
    }

    /**
     * Sets the list and the selection together, so one full refresh covers both changes.
     */
    public void setData(List<ArtDrawBean.DataBean.StylesBean> mList, int selectedIndex) {
        this.mList = mList;
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public CreateSexAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public CreateListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the row detached, because the RecyclerView adds it itself; parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.head_style_item, parent, false);
        CreateListViewHolder viewHolder = new CreateListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CreateListViewHolder holder, int position) {
        // RecyclerView asks only for positions below getItemCount, and that count is 0 while mList
        // is null, so mList is non-null here.
        ArtDrawBean.DataBean.StylesBean stylesBean = mList.get(position);
        Glide.with(context).load(stylesBean.getImage()).into(holder.headIv);
        // Concatenating "" turns a null title into the text "null" instead of passing null to
        // setText.
        holder.nameTv.setText(stylesBean.getTitle() + "");
        // Both branches set a background, so a recycled row never keeps the check state of the
        // item it showed before.
        if (selectedIndex == stylesBean.getId()) {
            holder.relate.setBackgroundResource(R.drawable.check_true);
        } else {
            holder.relate.setBackgroundResource(R.drawable.check_false);
        }
        // The crown is set in both branches for the same reason: recycled rows must not keep the
        // previous item's visibility.
        if (stylesBean.getIs_vip() == 1) {
            //vip
            holder.crownIv.setVisibility(View.VISIBLE);
        } else {
            //非vip
            holder.crownIv.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only is_use equal to 1 allows selection. Any other value leaves the selection
                // and the listener untouched and opens VipActivity.
                if (stylesBean.getIs_use() == 1) {
                    // The adapter redraws itself before notifying the listener, so the check mark
                    // moves even when no listener is set.
                    setSelectedIndex(stylesBean.getId());
                    if (createListOnClick != null) {
                        createListOnClick.onClick(stylesBean.getId());
                    }
                } else {
                    context.startActivity(new Intent(context, VipActivity.class));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no rows.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    public class CreateListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headIv)
        YLCircleImageView headIv;
        @BindView(R.id.nameTv)
        AppCompatTextView nameTv;
        @BindView(R.id.relate)
        RelativeLayout relate;
        @BindView(R.id.crownIv)
        AppCompatImageView crownIv;

        public CreateListViewHolder(View itemView) {
            super(itemView);
            //初始化控件
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the id of a usable item right after it becomes the selection.
     */
    public interface CreateSexOnClick {
        void onClick(int id);
    }
}
