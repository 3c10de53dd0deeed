/*
 * Callback that receives the position of the speaker mode row the user clicked.
 */
package com.galsaza.speakerselect;

public interface OnModeSelectListener
{
    void onModeSelected(int n);
}
