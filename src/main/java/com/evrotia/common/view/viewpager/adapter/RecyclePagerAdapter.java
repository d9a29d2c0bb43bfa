package com.evrotia.common.view.viewpager.adapter;

import android.content.res.Configuration;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;

/**
 * A PagerAdapter that recycles its page views the way a RecyclerView adapter does: a page leaving
 * the pager goes back to a pool per view type, and a new page takes a holder from that pool
 * before createHolder is asked for one. notifyDataSetChanged rebinds every page on screen.
 */
public abstract class RecyclePagerAdapter<VH extends RecyclePagerAdapter.PagerViewHolder> extends PagerAdapter {

    private final SparseArray<LinkedList<VH>> recycledHolders = new SparseArray<>();

    /** While true, pages leaving the pager are dropped instead of pooled. */
    private boolean discardRemoved;

    public abstract int getDataCount();

    public abstract VH createHolder(ViewGroup parent, int viewType);

    public abstract void bindHolder(VH holder, int position);

    public int getItemType(int position) {
        return 0;
    }

    /**
     * Called before every bind, for a new or a recycled holder.
     */
    public void prepareHolder(VH holder) {
    }

    @Override
    public int getCount() {
        return getDataCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemType(position);
        LinkedList<VH> pool = recycledHolders.get(viewType);
        VH holder = pool != null && !pool.isEmpty() ? pool.removeFirst() : createHolder(container, viewType);
        holder.viewType = viewType;
        prepareHolder(holder);
        bindHolder(holder, position);
        container.addView(holder.itemView);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void destroyItem(ViewGroup container, int position, Object object) {
        VH holder = (VH) object;
        container.removeView(holder.itemView);
        if (discardRemoved) {
            return;
        }
        LinkedList<VH> pool = recycledHolders.get(holder.viewType);
        if (pool == null) {
            pool = new LinkedList<>();
            recycledHolders.put(holder.viewType, pool);
        }
        pool.add(holder);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((PagerViewHolder) object).itemView == view;
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, so a changed page count or content shows.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * Holders inflated under the old configuration are dropped and the pages are built again.
     */
    public void applyConfiguration(Configuration newConfig) {
        recycledHolders.clear();
        discardRemoved = true;
        try {
            notifyDataSetChanged();
        } finally {
            discardRemoved = false;
        }
    }

    public static class PagerViewHolder {
        public final View itemView;
        int viewType;

        public PagerViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
