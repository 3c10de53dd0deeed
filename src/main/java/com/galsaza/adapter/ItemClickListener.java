/*
 * Callback that receives the position of a clicked row in a list.
 */
package com.galsaza.adapter;

/**
 * 列表点击
 */
public interface ItemClickListener {

    public abstract void onItemClick(final int position);
}
