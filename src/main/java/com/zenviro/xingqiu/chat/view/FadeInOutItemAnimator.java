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
        // A view's animate() animator is reused. Setting this listener replaces a fade-out listener
        // that is still attached, so it can't later hide this view.
        holder.itemView.animate()
                .alpha(1.f)
                .setDuration(FADE_IN_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dispatchAddFinished(holder);
                    }
                })
                .start();
    }

    private void animateFadeOut(final RecyclerView.ViewHolder holder) {
        holder.itemView.animate()
                .alpha(0.f)
                .setDuration(FADE_OUT_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view is shown again before removal is reported, so a recycled
                        // view bound later without the fade-in isn't blank.
                        holder.itemView.setAlpha(1.f);
                        holder.itemView.setVisibility(View.VISIBLE);
                        dispatchRemoveFinished(holder);
                    }
                }).start();
    }

}
