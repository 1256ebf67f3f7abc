/*
 * Base for list adapters backed by a list of items, one item per row unless a subclass overrides
 * getCount; subclasses write getView and read the protected items and context directly.
 */
package com.app.gift.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected String logTag = getClass().getSimpleName();

    protected List<T> items = new ArrayList<>();
    protected Context context;

    private boolean loadingMore = false;


    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        // The caller's list is kept as it is, not copied, so later changes the caller makes to it
        // show up here.
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }


    /**
     * newList must be a different object from items: items is cleared first, so passing getItems()
     * itself leaves the adapter empty.
     */
    public void replaceItems(List<T> newList) {
        items.clear();
        items.addAll(newList);
        notifyDataSetChanged();
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id shifts when items before it are inserted
        // or removed.
        return position;
    }


}
