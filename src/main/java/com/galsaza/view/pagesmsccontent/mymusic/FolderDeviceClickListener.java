/*
 * When a row in the FolderPlayingDetailsFragment device list is tapped, this opens a
 * FolderDetailFragment for that device in the vfrag container.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.BrowseItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import org.teleal.cling.model.meta.Device;

final class FolderDeviceClickListener implements AdapterView.OnItemClickListener {
    
    
    final FolderPlayingDetailsFragment fragment;
    
    
    FolderDeviceClickListener(FolderPlayingDetailsFragment listFragment) {
        fragment = listFragment;
        return;
    }
    
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Device device;
        FolderDetailFragment fragDetail;
        // The position is used as a direct index into the adapter's items, which initViews filled
        // from the device cache adapter; each element is cast to Device.
        device = (Device) fragment.adapter.getItems().get(position);
        fragDetail = new FolderDetailFragment();
        fragDetail.device = device;
        // Browsing starts with no container item, and the device's friendly name is used as the
        // title of the new fragment.
        fragDetail.setContainerItem((BrowseItem) null);
        fragDetail.detailTitle = device.getFriendlyName();
        FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, fragDetail, true);
        fragment.getActivity();

        return;        
    }
}
