/*
 * Callback that receives the position of the row whose more button was clicked.
 */
package com.galsaza.iheartradio;

public interface OnRadioItemClickListener
{
    void onItemClick(int p0);
}
