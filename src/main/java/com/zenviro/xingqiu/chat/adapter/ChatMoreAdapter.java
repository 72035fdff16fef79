/*
 * Shows a list of "more" actions, each drawn from a ChatMoreBean as an image resource and a name,
 * and runs an action chosen by the bean's type when a row is clicked. A click first notifies the
 * listener set through setOnClick, then opens InstructActivity (type 1), shows a VideoShowDialog
 * using the duration from setDuration (type 2), posts an event (type 3) or shows a toast (type 4).
 * The adapter shows nothing until setData supplies a list.
 */
package com.zenviro.xingqiu.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.InstructActivity;
import com.zenviro.xingqiu.chat.bean.ChatMoreBean;
import com.zenviro.xingqiu.chat.dialog.VideoShowDialog;
import com.zenviro.xingqiu.main.utils.EventBusUtils;

import java.util.List;

public class ChatMoreAdapter extends RecyclerView.Adapter<ChatMoreAdapter.ChatMoreViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ChatMoreBean> mList;
    /**
     * Read when a type-2 row is clicked, not when it is bound, so calling setDuration after the
     * list is shown still reaches the next dialog.
     */
    private int duration;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public ChatMoreAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * A previous list other than the new one is emptied in place before the new one is stored, so a caller still
     * holding the old list sees it empty.
     */
    public void setData(List<ChatMoreBean> mList) {
        // Passing the same list again keeps its items, because only a different, non-empty
        // previous list is cleared.
        if (this.mList != null && this.mList != mList && this.mList.size() > 0) {
            this.mList.clear();
        }
        this.mList = mList;
        notifyDataSetChanged();
    }

    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public ChatMoreViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent supplies layout params without attaching the row, since RecyclerView adds the
        // view itself.
        View view = inflater.inflate(R.layout.chat_more_view, viewGroup, false);
        ChatMoreViewHolder viewHolder = new ChatMoreViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ChatMoreViewHolder viewHolder, int i) {
        // The bean is captured by the new listener, and every bind replaces the listener, so a
        // recycled row acts on the item it currently shows.
        final ChatMoreBean bean = mList.get(i);
        // Glide treats the Integer built from the bean's image value as an Android resource id.
        Glide.with(context).load(Integer.valueOf(bean.getImg())).into(viewHolder.imgIv);
        // Concatenating with "" shows a null name as the text "null" instead of passing null to
        // setText.
        viewHolder.nameTv.setText("" + bean.getName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onClick(bean);
                }
                // A type other than 1 to 4 triggers only the optional callback above.
                switch (bean.getType()) {
                    case 1://指令集
                        // The "type" extra is sent as the string "1", not as an int.
                        context.startActivity(new Intent(context, InstructActivity.class).putExtra("type", "1"));
                        break;
                    case 2:
                        VideoShowDialog dialog = new VideoShowDialog(context);
                        dialog.setDuration(duration);
                        dialog.show();
                        break;
                    case 3://清除指令集
                        // Only subscribers that react to this exact string posted through
                        // EventBusUtils respond.
                        EventBusUtils.postEvent("清除指令-deleteInstruct");
                        break;
                    case 4:
                        Toast.makeText(context, "功能尚未开放", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list has been set or it is empty, so no row is bound against a null
        // list.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    public interface OnClick {
        void onClick(ChatMoreBean bean);
    }

    /**
     * The fields are package-private so the binding class can assign them when ButterKnife.bind
     * runs in the constructor.
     */
    protected class ChatMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgIv)
        AppCompatImageView imgIv;
        @BindView(R.id.nameTv)
        AppCompatTextView nameTv;

        public ChatMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
