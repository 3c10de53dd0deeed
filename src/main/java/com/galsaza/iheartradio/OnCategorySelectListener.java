/*
 * Callback for CategoryAdapter rows, each method receiving the clicked row's label.
 */
package com.galsaza.iheartradio;

public interface OnCategorySelectListener
{
    void onGenreSelected(String p0);

    void onCountrySelected(String p0);
}
