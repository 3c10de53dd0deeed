/*
 * Callback that receives the position of an item tapped in WhatsNewAdapter.
 */
package com.galsaza.browse.adapter;

public interface OnWhatsNewClickListener {
    public void onItemClick(int position);
}
