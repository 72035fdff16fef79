/*
 * Shows drawing styles as rows with a thumbnail, title, selection frame and crown badge, and
 * handles taps on them. setData installs the list and the current selection, and onBindViewHolder
 * compares selectedIndex with each style's id, not its position, to choose the checked background.
 * A tap on a style whose is_use is 1 stores its id as the selection, redraws every row and passes
 * the id to the registered CreateListOnClick. A tap on any other style opens VipActivity instead.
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

public class ImageStyleAdapter extends RecyclerView.Adapter<ImageStyleAdapter.CreateListViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<ArtDrawBean.DataBean.StylesBean> mList;
    /**
     * Holds a style id rather than a list position, since rows compare it with getId(); it is 0
     * until a setter runs.
     */
    private int selectedIndex;
    private CreateListOnClick createListOnClick;

    public ImageStyleAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setCreateOnClick(CreateListOnClick createListOnClick) {
        this.createListOnClick = createListOnClick;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // A full redraw is needed so the previously selected row loses its checked frame as well
        // as the new one gaining it.
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself, not a copy, and reads it again on every bind.
     */
    public void setData(List<ArtDrawBean.DataBean.StylesBean> mList, int selectedIndex) {
        this.mList = mList;
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public CreateListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.create_sizelist_item, parent, false);
        CreateListViewHolder holder = new CreateListViewHolder(view);
        return holder;
    }

    public class CreateListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.relate)
        RelativeLayout relate;
        @BindView(R.id.headIv)
        YLCircleImageView headIv;
        @BindView(R.id.nameTv)
        AppCompatTextView nameTv;
        @BindView(R.id.crownIv)
        AppCompatImageView crownIv;

        public CreateListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(CreateListViewHolder holder, int position) {
        // Binding only happens when getItemCount is above 0, and that requires setData to have
        // supplied a non-empty list.
        final ArtDrawBean.DataBean.StylesBean stylesBean = mList.get(position);
        Glide.with(context).load(stylesBean.getImage()).into(holder.headIv);
        // Concatenating an empty string turns a null title into the text "null" instead of passing
        // null.
        holder.nameTv.setText(stylesBean.getTitle() + "");
        // Example: with selectedIndex 5, only the style with id 5 gets check_true; if no id
        // matches, every row gets check_false. Both branches set a background because recycled
        // holders keep whatever the previous row showed.
        if (selectedIndex == stylesBean.getId()) {
            holder.relate.setBackgroundResource(R.drawable.check_true);
        } else {
            holder.relate.setBackgroundResource(R.drawable.check_false);
        }
        // The crown shows only when is_vip is exactly 1; any other value hides it, again covering
        // recycled rows.
        if (stylesBean.getIs_vip() == 1) {
            holder.crownIv.setVisibility(View.VISIBLE);
        } else {
            holder.crownIv.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the bean bound here, so a tap acts on the style this row
                // showed at bind time.
                if (stylesBean.getIs_use() == 1) {
                    // The selection is stored and the list redrawn before the callback runs.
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
        // A null or empty list yields 0 rows.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Receives the id of a style the user picked and is allowed to use.
     */
    public interface CreateListOnClick {
        void onClick(int id);
    }
}
