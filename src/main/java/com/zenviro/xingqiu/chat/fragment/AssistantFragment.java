/*
 * Fragment listing assistant entries in a two-column grid. onContentReady sets up the adapter and
 * asks ChatViewModel to load; observeViewModels parses the JSON string the view model posts with
 * Gson and passes non-empty lists to the adapter. Tapping an entry opens ChatActivity with that
 * entry's fields as extras, and the bottom image calls an optional AssistantClick listener.
 * chatViewModel is assigned only in observeViewModels, so onContentReady depends on that having
 * run first.
 */
package com.zenviro.xingqiu.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.activity.ChatActivity;
import com.zenviro.xingqiu.chat.adapter.AssistantAdapter;
import com.zenviro.xingqiu.chat.bean.AssistantBean;
import com.zenviro.xingqiu.chat.model.ChatViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

@AndroidEntryPoint
public class AssistantFragment extends Hilt_AssistantFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AssistantAdapter assistantAdapter;
    private ChatViewModel chatViewModel;
    @BindView(R.id.bottomIv)
    AppCompatImageView bottomIv;

    public interface AssistantClick {
        void AssistantClick();
    }

    /**
     * Optional listener for the bottom image; it is checked for null before use.
     */
    public AssistantClick AssistantClick;

    public void setAssistantClick(AssistantClick assistantClick) {
        AssistantClick = assistantClick;
    }

    @Override
    protected int getMLayoutRes() {
        return R.layout.fragment_assistant;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // Returning false from canScrollVertically stops the grid from handling vertical drags
        // itself; its rows stay laid out in place.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        assistantAdapter = new AssistantAdapter(getContext());
        recyclerView.setAdapter(assistantAdapter);
        assistantAdapter.setOnClick(new AssistantAdapter.OnClick() {
            @Override
            public void onClick(int chatType, String content, String resourcesId, String chatContant) {
                // The extra keys differ from the parameter names: content is sent as problem,
                // chatContant as answer and resourcesId as title.
                startActivity(new Intent(getContext(), ChatActivity.class)
                        .putExtra("chatType", chatType)
                        .putExtra("problem", content)
                        .putExtra("answer", chatContant)
                        .putExtra("title", resourcesId)
                );
            }
        });
        // Only starts the load; the entries reach the adapter later through the observer in
        // observeViewModels.
        chatViewModel.assistant();

        bottomIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AssistantClick != null) {
                    AssistantClick.AssistantClick();
                }
            }
        });
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // Created once; ViewModelProvider(this) scopes the view model to this fragment, so the
        // same instance comes back while the fragment lives.
        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        // Uses the fragment as lifecycle owner, so updates stop once it is destroyed.
        chatViewModel.getAssistantDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                AssistantBean assistantBean = new Gson().fromJson(s, AssistantBean.class);
                // A null response or an empty list leaves the adapter's current entries unchanged,
                // so an empty result does not clear the grid.
                if (assistantBean != null && assistantBean.getData() != null && assistantBean.getData().getList() != null && assistantBean.getData().getList().size() > 0) {
                    List<AssistantBean.DataBean.ListBean> list = assistantBean.getData().getList();
                    assistantAdapter.setData(list);
                }
            }
        });
    }
}
