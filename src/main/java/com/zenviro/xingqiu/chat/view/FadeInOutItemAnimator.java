package com.zenviro.xingqiu.chat.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

public class FadeInOutItemAnimator extends DefaultItemAnimator {

    private static final long FADE_OUT_DURATION = 500;
    private static final long FADE_IN_DURATION = 500;

    @Override
    public boolean animateRemove(final RecyclerView.ViewHolder holder) {
        animateFadeOut(holder);
        // The fade starts here at once, and false means no runPendingAnimations pass is requested
        // for it.
        return false;
    }

    @Override
    public boolean animateAdd(final RecyclerView.ViewHolder holder) {
        animateFadeIn(holder);
        return false;
    }

    private void animateFadeIn(final RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(0.f);
        holder.itemView.setVisibility(View.VISIBLE);
        // A view's animate() animator is reused. Clearing the listener stops a fade-out listener
        // that is still attached from later hiding this view.
        holder.itemView.animate()
                .alpha(1.f)
                .setDuration(FADE_IN_DURATION)
                .setListener(null)
                .start();
    }

    private void animateFadeOut(final RecyclerView.ViewHolder holder) {
        holder.itemView.animate()
                .alpha(0.f)
                .setDuration(FADE_OUT_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view is hidden before removal is reported, so it stays at alpha 0
                        // and GONE after its 500 ms fade.
                        holder.itemView.setVisibility(View.GONE);
                        dispatchRemoveFinished(holder);
                    }
                }).start();
    }

}
