/*
 * Fragment base whose hooks run from onViewCreated, after the subclass has inflated its view, so
 * observers and setup code can find views. getMLayoutRes returns 0 here, and nothing in this class
 * inflates it.
 */
package com.common.core.basic.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;


/**
 * Fragment base: the subclass inflates getMLayoutRes(); once the view exists, observeViewModels(),
 * then onContentReady(savedInstanceState).
 */
public class BasicFragment extends Fragment {

    protected int getMLayoutRes() {
        return 0;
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
        // A detached fragment has no context, and the toast is then dropped.
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, duration).show();
        }
    }
}
