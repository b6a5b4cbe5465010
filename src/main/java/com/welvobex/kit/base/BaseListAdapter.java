/*
 * Leaves only getView to subclasses: the count is the list size, or zero for a null list, the item
 * is the list entry at that position, and the id is the position itself.
 */
package com.welvobex.kit.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the kit's list adapters: count, item and id come from the list.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    public Context mContext;
    public List mDatas;
    public LayoutInflater mInflater;

    /**
     * The inflater is made once here from the given context for subclasses to inflate their cells
     * with.
     */
    public BaseListAdapter(Context context, List datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
