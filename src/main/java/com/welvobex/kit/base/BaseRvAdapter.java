/*
 * Base RecyclerView adapter that keeps items of type T in mItems and offers add, replace and
 * prepend helpers. Each helper that changes the list calls notifyDataSetChanged, so subclasses
 * only supply view holders and binding.
 */
package com.welvobex.kit.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:RecyclerView的适配器抽象基类。
 */
public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    public List<T> mItems;
    public LayoutInflater mInflater;

    public BaseRvAdapter(Context c) {
        mContext = c;
        mItems = new ArrayList<>();
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * A non-null list is kept as is, not copied, so later changes by the caller show up here; null
     * becomes an empty list.
     */
    public BaseRvAdapter(Context c, List<T> data) {
        mContext = c;
        mItems = data == null ? new ArrayList<T>() : data;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * 获取Adapter的数据对象集合。
     *
     * @return 数据集合
     */
    public List<T> getItemDatas() {
        // Returns the live list, so edits made through it need a notify call before the view
        // updates.
        return mItems;
    }

    /**
     * 在原来数据集合基础上新增一个数据对象。
     *
     * @param item 数据对象
     */
    public void addItemData(T item) {
        // A null item is skipped and no refresh is sent.
        if (item != null) {
            mItems.add(item);
            notifyDataSetChanged();
        }
    }

    /**
     * 在原来数据集合基础上，新增一组数据集合。
     *
     * @param data 数据集合
     */
    public void addItemDatas(List<T> data) {
        if (data != null) {
            mItems.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 清除原来数据集合，添加新的数据。
     *
     * @param news 新数据集合
     */
    public void clearOldToAddNew(List<T> news) {
        /*----- 正常旧的列表数据被新数据直接覆盖 -----*/
        if (news != null) {
            mItems.clear();
            mItems.addAll(news);
            notifyDataSetChanged();
        }
    }

    /**
     * 保留旧的集合数据，添加新数据到旧数据的前面。<br />
     * 旧的数据依然存在集合后部，新的数据添加到集合前部。
     * @param news 新的数据集合
     */
    public void keepOldToAddFrontNew(List<T> news) {
        // Null leaves the old data untouched; with old [c, d] and news [a, b] the result is [a, b,
        // c, d].
        if (news != null) {
            if (mItems.isEmpty()) {
                mItems.addAll(news);
            } else {
                mItems.addAll(0, news);
            }
            notifyDataSetChanged();
        }
    }
}
