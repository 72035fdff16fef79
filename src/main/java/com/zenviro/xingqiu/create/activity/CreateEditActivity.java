/*
 * Collects two inputs for a writing request, a word count and an opening passage, and hands them
 * to CreateResultActivity. The labels, hints, type and title come in through the launching Intent.
 * onContentReady copies these extras into the views and fields. onClick checks that both inputs
 * are non-blank, then launches the result screen and closes this one.
 */
package com.zenviro.xingqiu.create.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.library.YLCircleImageView;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.create.model.CreateViewModel;
import com.umeng.analytics.MobclickAgent;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class CreateEditActivity extends Hilt_CreateEditActivity {

    @BindView(R.id.relate)
    RelativeLayout relate;
    @BindView(R.id.blackIv)
    YLCircleImageView blackIv;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.title1)
    AppCompatTextView title1;
    @BindView(R.id.editNumberTv)
    AppCompatEditText editNumberTv;
    @BindView(R.id.edRelate)
    RelativeLayout edRelate;
    @BindView(R.id.title2)
    AppCompatTextView title2;
    @BindView(R.id.editTv)
    AppCompatEditText editTv;
    @BindView(R.id.startLinear)
    LinearLayout startLinear;
    @BindView(R.id.bottomRelate)
    RelativeLayout bottomRelate;
    @BindView(R.id.titleTv)
    AppCompatTextView titleTv;
    private String type;
    private String toptitle;
    private CreateViewModel createViewModel;
    @Override
    public void onContentReady(Bundle savedInstanceState) {
        super.onContentReady(savedInstanceState);
        // The "" + prefix makes a missing extra show as the text "null" rather than passing null
        // to setText.
        title1.setText(""+getIntent().getStringExtra("title1"));
        editNumberTv.setHint(""+getIntent().getStringExtra("word_count"));
        title2.setText(""+getIntent().getStringExtra("title2"));
        editTv.setHint(""+getIntent().getStringExtra("beginning"));
        // type and toptitle are kept in fields because onClick forwards them to the next screen.
        type = getIntent().getStringExtra("type");
        toptitle = getIntent().getStringExtra("title");
        titleTv.setText(""+toptitle);
    }

    @Override
    protected void observeViewModels() {
        super.observeViewModels();
        // The null check stops a repeated call from replacing the reference; ViewModelProvider
        // returns the same instance for this activity either way.
        if (createViewModel == null) {
            createViewModel = new ViewModelProvider(this).get(CreateViewModel.class);
        }

    }

    @OnClick({R.id.blackIv, R.id.startLinear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.blackIv:
                finish();
                break;
            case R.id.startLinear:
                // The analytics event is sent on every tap, before validation, so rejected
                // attempts are counted too.
                MobclickAgent.onEvent(CreateEditActivity.this, "start_creation");
                // trim() makes input of only spaces count as empty. The word count is checked
                // first, so when both fields are empty only its toast shows.
                if (TextUtils.isEmpty(editNumberTv.getText().toString().trim())) {
                    Toast.makeText(this, "请输入小说字数", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editTv.getText().toString().trim())) {
                    Toast.makeText(this, "请输入小说开头内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Values are trimmed again so the extras match what was validated; this screen
                // always sends "state" as "1".
                startActivity(new Intent(this,CreateResultActivity.class)
                        .putExtra("number",editNumberTv.getText().toString().trim())
                        .putExtra("editcontent",editTv.getText().toString().trim())
                        .putExtra("type",type)
                        .putExtra("title",""+toptitle)
                        .putExtra("state","1")
                );
                // Finishing removes this form, so backing out of the result screen does not return
                // to it.
                finish();
                break;
        }
    }
    @Override
    protected int getMLayoutRes() {
        return R.layout.activity_create_edit;
    }
}
