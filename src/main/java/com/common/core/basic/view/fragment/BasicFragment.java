package com.common.core.basic.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;


/**
 * Fragment base: inflates getMLayoutRes(); once the view exists, observeViewModels(), then
 * onContentReady(savedInstanceState).
 */
public class BasicFragment extends Fragment {

    protected int getMLayoutRes() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        int layoutRes = getMLayoutRes();
        return layoutRes != 0 ? inflater.inflate(layoutRes, container, false)
                : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModels();
        onContentReady(savedInstanceState);
    }

    protected void observeViewModels() {
    }

    public void onContentReady(Bundle savedInstanceState) {
    }

    public void toast(String msg, int duration) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, duration).show();
        }
    }
}
