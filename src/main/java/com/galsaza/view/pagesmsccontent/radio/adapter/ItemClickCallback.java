/*
 * Callback that receives a tapped row's position together with the whole list that position
 * indexes.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

public interface ItemClickCallback {

        void onItemClick(int position, List<RadioStation> mList);
        
    }
