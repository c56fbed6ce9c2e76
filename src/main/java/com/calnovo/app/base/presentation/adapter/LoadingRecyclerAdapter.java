/*
 * One list and a loading flag drive everything: item count, view type and binding all compare a
 * position with the list size, so the loading row is always the last position. The subclass hooks
 * see only data rows, and setLoading sends the matching insert or remove notice.
 */
package com.calnovo.app.base.presentation.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.app.base.presentation.view.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a data list that shows one extra loading row after the data while the next page
 * loads. Subclasses create and bind the data rows; positions past the data are the loading row.
 */
public abstract class LoadingRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends ClearAnimationRecyclerAdapter<RecyclerView.ViewHolder> {

    protected static final int VIEW_TYPE_ITEM = 0;
    /**
     * Negative so that it differs from the data type 0; the subclass's create method never
     * receives it.
     */
    protected static final int VIEW_TYPE_LOADING = -1;

    private final Context context;
    private List<T> dataSet;
    private boolean loading;

    public LoadingRecyclerAdapter(Context context, List<T> dataSet) {
        this.context = context;
        // A null list becomes an empty one, so the size checks never fail.
        this.dataSet = dataSet != null ? dataSet : new ArrayList<>();
    }

    public abstract VH onCreateDataViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindDataViewHolder(@NonNull VH viewHolder, int position);

    @Override
    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        return dataSet.get(position);
    }

    public List<T> getDataSet() {
        return dataSet;
    }

    public void setDataSet(List<T> dataSet) {
        this.dataSet = dataSet != null ? dataSet : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void clearDataSet() {
        // Empties the list object the adapter holds, which is the one passed in, not a copy.
        dataSet.clear();
        notifyDataSetChanged();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        // A repeated call with the same value returns early, so each insert notice is matched by
        // exactly one remove.
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        if (loading) {
            // The loading row sits right after the data: with 10 items it is position 10, and the
            // count becomes 11.
            notifyItemInserted(dataSet.size());
        } else {
            notifyItemRemoved(dataSet.size());
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size() + (loading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= dataSet.size() ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            // Built in code as a full-width container with a centred spinner, wrapped in
            // BaseViewHolder.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ProgressBar progressBar = new ProgressBar(parent.getContext());
            container.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
            return new BaseViewHolder(container);
        }
        return onCreateDataViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The loading row has nothing to bind, so only data positions reach the subclass.
        if (position < dataSet.size()) {
            // The cast holds because every position below the list size gets view type 0, and that
            // holder came from onCreateDataViewHolder.
            onBindDataViewHolder((VH) holder, position);
        }
    }
}
