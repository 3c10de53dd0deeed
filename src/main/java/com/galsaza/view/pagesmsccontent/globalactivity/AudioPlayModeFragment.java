/*
 * Shows a page of four audio source buttons (cloud, Bluetooth, line-in, memory card) and a close
 * control for the active device. onCreateView inflates the layout once and reuses it. It applies
 * skin drawables where the loader returns one and hides the sources that the device status does
 * not support. All five views share one PlayModeClickListener, which compares the clicked view
 * with the image fields to pick an action. onResume posts a SelectedModeUpdater that highlights
 * the source now playing.
 */
package com.galsaza.view.pagesmsccontent.globalactivity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.source.CapabilityMask;
import com.galsaza.model.source.SourceUtils;

public final class AudioPlayModeFragment extends GlobalFragment {
	
	ImageView mCloudPlayImage = null;
	ImageView mBlueToothPlayImage = null;
	ImageView mLineInImage = null;
	ImageView mTfCardPlayImage = null;
	/**
	 * Filled by SelectedModeUpdater with the active device's player status each time it runs.
	 */
	PlayerStatus mCurrentDevice = null;
	/**
	 * Created on the thread that builds the fragment. onResume and StorageStatusCallback post
	 * their UI work through it.
	 */
	Handler mHandler = new Handler();
	
	TextView mCloseTextView = null;
	private View rootview = null; 
	
	/**
	 * One instance serves every button. It tells them apart by identity with the image fields
	 * below, so those fields must be set before any click arrives.
	 */
	View.OnClickListener mOnClickLister =  new PlayModeClickListener(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        View layout = null;
        
        // The inflated view is cached in rootview, so a later onCreateView returns the same view
        // with its state instead of inflating again.
        if(rootview ==null){ 
            layout = inflater.inflate(R.layout.frag_audioplaymode_home, null); 
            rootview = layout;
        }else{ 
            // A reused root may still be attached to its old container. Detaching it first avoids
            // the error Android raises when a view that already has a parent is added again.
            if(rootview.getParent()!=null){ 
                ((ViewGroup)rootview.getParent()).removeView(rootview); 
            } 
        }
        
        layout = rootview;
        mCloudPlayImage  = (ImageView) layout.findViewById(R.id.vimg_cloudplay);
        mBlueToothPlayImage  = (ImageView) layout.findViewById(R.id.vimg_blueplay);
        mLineInImage  = (ImageView) layout.findViewById(R.id.vimg_linein);
        mTfCardPlayImage  = (ImageView) layout.findViewById(R.id.vimg_tfcardplay);
        mCloseTextView  = (TextView) layout.findViewById(R.id.txt_dev_close);
        
        Drawable d;
        // Each skin drawable replaces a background only when the loader returns one. Otherwise the
        // layout's own background stays.
        if ((d = DrawableLoader.loadDrawable("select_btn_cloudplay")) != null) mCloudPlayImage.setBackgroundDrawable(d);
        if ((d = DrawableLoader.loadDrawable("select_btn_bluetoothplay")) != null) mBlueToothPlayImage.setBackgroundDrawable(d);
        if ((d = DrawableLoader.loadDrawable("select_btn_linein")) != null) mLineInImage.setBackgroundDrawable(d);
        if ((d = DrawableLoader.loadDrawable("select_btn_tfcardplay")) != null) mTfCardPlayImage.setBackgroundDrawable(d);
        if ((d = DrawableLoader.loadDrawable("global_backgound")) != null) rootview.setBackgroundDrawable(d);
        if ((d = DrawableLoader.loadDrawable("global_logo")) != null) rootview.findViewById(R.id.txt_dev_title).setBackgroundDrawable(d);
        if ((d = DrawableLoader.loadDrawable("select_btn_close")) != null) mCloseTextView.setBackgroundDrawable(d);
        
        
        // With no active device or no status, every source box stays visible.
        DeviceItem item = WAApplication.instance.activeDevice;
        if(item != null && item.devStatus != null) {
			int radiochanel = item.devStatus.streams;
			int bluetooth = item.devStatus.plmSupport;
			int linein = item.devStatus.capability;
			CapabilityMask cm = new CapabilityMask(linein, bluetooth, radiochanel);
			// Unsupported sources are made INVISIBLE rather than GONE, so the remaining boxes keep
			// their positions in the layout.
			if(!SourceUtils.hasCapability(cm, 1)) rootview.findViewById(R.id.vlinein).setVisibility(View.INVISIBLE);
			if(!SourceUtils.hasCapability(cm, 2)) rootview.findViewById(R.id.vbluebox).setVisibility(View.INVISIBLE);
	        // The USB / memory card box is hidden when the status reports no usb storage.
	        if(TextUtils.isEmpty(item.devStatus.usb)) rootview.findViewById(R.id.vtfcardbox).setVisibility(View.INVISIBLE);
		}
        // Listeners are set again on each onCreateView, because the image fields are looked up
        // again from the reused root.
        mCloudPlayImage.setOnClickListener(mOnClickLister);
        mBlueToothPlayImage.setOnClickListener(mOnClickLister);
        mLineInImage.setOnClickListener(mOnClickLister);
        mTfCardPlayImage.setOnClickListener(mOnClickLister);
        mCloseTextView.setOnClickListener(mOnClickLister);
        
        return rootview;
	}

	@Override
	public void onResume() {
		super.onResume();
		if(mHandler != null) {
			// Highlighting is posted rather than run directly, so it runs after onResume returns,
			// on the handler's thread.
			mHandler.post(new SelectedModeUpdater(this));
		}
	}
	

}
