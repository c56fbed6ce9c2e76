/*
 * Subclasses add only row creation and binding; this layer hooks the detach callback and exposes a
 * context.
 */
package com.calnovo.app.base.presentation.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter base that stops any running item animation when a row leaves the window, so a recycled
 * row never shows the end of an animation started for another item.
 */
public abstract class ClearAnimationRecyclerAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * Abstract so that each adapter supplies its own context; LoadingRecyclerAdapter returns its
     * constructor argument.
     */
    public abstract Context getContext();

    @Override
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }
}
