/*
 * Shows a two-column grid of instruction items passed in as a JSON argument, and opens a detail
 * screen for the tapped item. When content is ready, it reads "type" and "listJson" from the
 * arguments and parses the list with Gson. It then hands the list to an InstructAdapter whose
 * click callback starts InstructdetailsActivity.
 */
package com.zenviro.xingqiu.chat.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.InstructdetailsActivity;
import com.zenviro.xingqiu.chat.adapter.InstructAdapter;
import com.zenviro.xingqiu.chat.bean.InstructListBean;
import com.zenviro.xingqiu.common.ui.fragment.BaseFragment;

import java.util.List;

public class InstructFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Copied from the arguments and forwarded to every detail screen opened from this grid.
     */
    private String type;

    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_instruct;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, the grid gets neither a layout manager nor an adapter and stays
        // empty.
        if (args != null){
            type = args.getString("type");
            String listJson = args.getString("listJson");
            // TypeToken preserves the generic element type. A missing listJson string yields a
            // null list.
            List<InstructListBean.DataBean.ListBean> mList = new Gson().fromJson(listJson,new TypeToken<List<InstructListBean.DataBean.ListBean>>(){}.getType());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
            InstructAdapter adapter = new InstructAdapter(new InstructAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(InstructListBean.DataBean.ListBean item) {
                    // Appending "" turns every extra into a String, so a null title, content, id
                    // or type arrives as the text "null".
                    startActivity(new Intent(getContext(), InstructdetailsActivity.class)
                            .putExtra("title",item.getTitle()+"")
                            .putExtra("content",item.getContent()+"")
                            .putExtra("id",item.getId()+"")
                            .putExtra("type",type+"")
                    );
                }
            });
            recyclerView.setAdapter(adapter);
            adapter.setData(mList);
        }
    }
}
