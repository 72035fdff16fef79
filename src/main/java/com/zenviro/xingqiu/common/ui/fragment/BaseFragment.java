/*
 * Base fragment that inflates the layout named by getMLayoutRes, binds views to it, and owns a
 * non-cancelable loading dialog built in onContentReady. The dialog is shown through the host
 * activity's UI thread and dismissed on destroy if it is still visible.
 */
package com.zenviro.xingqiu.common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.common.core.basic.view.fragment.BasicFragment;
import com.zenviro.xingqiu.R;
import com.zenviro.xingqiu.common.utils.LoadingDialog;

public class BaseFragment extends BasicFragment {

    private LoadingDialog progressDialog;

    public BaseFragment() {
    }

    @Override
    protected int getMLayoutRes() {
        return 0;
    }

    @Override
    public void onContentReady(Bundle savedInstanceState) {
        this.progressDialog = new LoadingDialog(this.getActivity(), R.style.LoadingDialog);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onDestroy() {
        // Closes a visible dialog before the fragment is torn down, so it does not stay on screen
        // afterwards.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses must override getMLayoutRes, because 0 is not a valid layout id and inflating
        // it throws.
        View view = inflater.inflate(getMLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void showProgressDialog() {
        //该显示都开线程在runOnUiThread中进行.
        if (progressDialog != null && !progressDialog.isShowing()) {
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.show();
                }
            });
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


}
