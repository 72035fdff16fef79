package com.common.core.basic.view.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.common.core.basic.viewmodel.BasicViewModel;
import com.common.core.basic.viewmodel.RequestState;

/**
 * Activity base: sets the layout from getMLayoutRes(), then observeViewModels(), then
 * onContentReady(savedInstanceState). Not generic: subclasses extend it plainly, and a raw
 * supertype would erase the generic members they call (findViewById<T>).
 */
public class BasicActivity extends AppCompatActivity {
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutRes = getMLayoutRes();
        if (layoutRes != 0) {
            setContentView(layoutRes);
        }
        observeViewModels();
        onContentReady(savedInstanceState);
    }

    protected int getMLayoutRes() {
        return 0;
    }

    protected void observeViewModels() {
    }

    public void onContentReady(Bundle savedInstanceState) {
    }

    /** Shows the progress dialog while the view model has requests running. */
    public void observeRequestState(BasicViewModel viewModel) {
        viewModel.getRequestState().observe(this, state -> {
            if (state == RequestState.LOADING) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        });
    }

    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        if (!mProgressDialog.isShowing() && !isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void toast(String msg, int duration) {
        Toast.makeText(this, msg, duration).show();
    }
}
