/*
 * Keeps the adapter's items in one private list and tells RecyclerView of each change. refreshList
 * replaces everything and appendToList inserts a range, while appendToBean, removeBean and
 * updateToBean each change one row. RecyclerView's create and bind calls go straight to the two
 * abstract methods that subclasses supply. getList returns the live list, so changes made through
 * it skip the notify calls.
 */
package com.bellelin.arch.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items; subclasses create and bind the holders. Java, so callers may write
 * both {@code list} and {@code getList()}.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected final Context mActivity;
    protected final LayoutInflater mInflater;
    /**
     * Never replaced, so getList always hands out the same object.
     */
    private final List<T> list = new ArrayList<>();

    public BaseRecyclerAdapter(Context ctx) {
        mActivity = ctx;
        mInflater = LayoutInflater.from(ctx);
    }

    public abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onBindCustomerViewHolder(@NonNull BaseRecyclerViewHolder holder, int position);

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        onBindCustomerViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    public List<T> getList() {
        return list;
    }

    public void refreshList(List<T> data) {
        list.clear();
        // A null list clears the adapter and still notifies.
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    public void appendToList(List<T> data) {
        appendToList(list.size(), data);
    }

    public void appendToList(int position, List<T> data) {
        if (data == null) return;
        // A null list is ignored. position must lie within 0 to size, or addAll throws.
        list.addAll(position, data);
        notifyItemRangeInserted(position, data.size());
    }

    public void appendToBean(int position, T bean) {
        list.add(position, bean);
        notifyItemInserted(position);
        // Example: inserting at 2 into a list of 5 makes the size 6, so rows 2 to 5 (four rows)
        // are rebound.
        notifyItemRangeChanged(position, list.size() - position); // rows bind their position into click listeners
    }

    public void removeBean(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        // Example: removing at 1 from a list of 4 leaves 3, so rows 1 and 2 are rebound.
        notifyItemRangeChanged(position, list.size() - position); // rows bind their position into click listeners
    }

    public void updateToBean(int position, T bean) {
        list.set(position, bean);
        // Only the one row is rebound, since no positions shift.
        notifyItemChanged(position);
    }
}
