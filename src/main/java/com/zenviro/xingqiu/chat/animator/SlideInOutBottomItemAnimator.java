/*
 * Adds a vertical slide to DefaultItemAnimator's add and remove animations, sized from each item's
 * top to the RecyclerView's height, and clears that offset once an animation finishes.
 */
package com.zenviro.xingqiu.chat.animator;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Items slide in from the bottom of the list when added and slide out to it when removed.
 */
public class SlideInOutBottomItemAnimator extends DefaultItemAnimator {
    private final RecyclerView recyclerView;

    public SlideInOutBottomItemAnimator(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // The superclass's result is passed back unchanged so RecyclerView still schedules
        // runPendingAnimations; for example, with list height 1000 and item top 300, the item
        // starts 700 px lower, at the list's bottom edge.
        boolean pending = super.animateAdd(holder);
        // Runs together with the fade that runPendingAnimations starts.
        holder.itemView.setTranslationY(recyclerView.getHeight() - holder.itemView.getTop());
        holder.itemView.animate().translationY(0).setDuration(getAddDuration());
        return pending;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        boolean pending = super.animateRemove(holder);
        holder.itemView.animate().translationY(recyclerView.getHeight() - holder.itemView.getTop())
                .setDuration(getRemoveDuration());
        return pending;
    }

    @Override
    public void onAddFinished(RecyclerView.ViewHolder item) {
        // Clears the offset so a cancelled or recycled view is not left shifted.
        item.itemView.setTranslationY(0);
    }

    @Override
    public void onRemoveFinished(RecyclerView.ViewHolder item) {
        item.itemView.setTranslationY(0);
    }
}
