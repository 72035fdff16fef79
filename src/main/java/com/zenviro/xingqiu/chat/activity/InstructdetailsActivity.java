/*
 * Shows an instruction's title and editable content, both passed in as intent extras, and lets the
 * user submit or close the screen. Submitting shows a progress dialog and asks ChatViewModel to
 * change the instruction with this id. The server's JSON reply comes back through the LiveData
 * observer registered in observeViewModels. On code 200 the trimmed text is posted on EventBus,
 * either as a bare string or wrapped with the title depending on type. InstructActivity.activity
 * is then finished if it is set, and this screen finishes too. onClick relies on chatViewModel
 * having been created in observeViewModels before any click.
 */
package com.zenviro.xingqiu.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.chat.bean.InstructDataBean;
import com.zenviro.xingqiu.chat.model.ChatViewModel;
import com.zenviro.xingqiu.main.utils.EventBusUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InstructdetailsActivity extends Hilt_InstructdetailsActivity {

    @BindView(R.id.titleIv)
    AppCompatTextView titleIv;
    @BindView(R.id.contentTv)
    AppCompatEditText contentTv;
    private String title;
    private String content;
    private String id;
    private String type;
    private ChatViewModel chatViewModel;

    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_instructdetails;
    }

    @Override
    public void onContentReady(Bundle savedState) {
        super.onContentReady(savedState);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // Appending "" means a missing extra is shown as the literal text "null" rather than
        // throwing.
        titleIv.setText(title + "");
        contentTv.setText(content + "");
    }

    @OnClick({R.id.blackIv, R.id.btnTv,R.id.viewClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv:
            case R.id.viewClose:
                finish();
                break;
            case R.id.btnTv:
                // Trimming first means input made only of spaces is rejected with a toast and no
                // request is sent.
                if (TextUtils.isEmpty(contentTv.getText().toString().trim())) {
                    Toast.makeText(this, "请输入内容后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgressDialog();
                // Only the id is sent here; a missing id extra is sent as the string "null".
                chatViewModel.changeInstruct( id + "");
                break;
        }
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        //聊天室修改指令
        chatViewModel.getChangeInstructDataSource().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The dialog is dismissed before parsing, so it also closes when the reply is not
                // valid JSON.
                dismissProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // optInt returns 0 when "code" is absent, so a reply without a code is treated
                    // as a failure and its message is toasted.
                    if (jsonObject.optInt("code") != 200) {
                        Toast.makeText(InstructdetailsActivity.this, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

                    } else {
                        // type must not be null at this point. A value other than "1" or "2" posts
                        // no event, but both screens still close.
                        if (type.equals("1")) {
                            EventBusUtils.postEvent(contentTv.getText().toString().trim());
                        } else if (type.equals("2")) {
                            EventBusUtils.postEvent(new InstructDataBean(title, contentTv.getText().toString().trim()));
                        }
                        if (InstructActivity.activity != null) {
                            InstructActivity.activity.finish();
                        }
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
