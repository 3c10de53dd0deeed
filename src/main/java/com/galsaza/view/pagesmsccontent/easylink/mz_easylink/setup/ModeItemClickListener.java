/*
 * Handles a tap on a device-mode row. It records the chosen SortOption as
 * LinkDeviceAddActivity.deviceModel, builds a three-frame animation for that mode in
 * DeviceModeFragment.frameAnimations, then asks the hosting LinkDeviceAddActivity to show the
 * password-input step. The option's offset field picks both the array slot (offset minus one) and
 * the drawable set: a, b, c or d. Each frame drawable is looked up in the application-wide cache
 * first and is loaded and cached only on a miss, so later selections reuse the same Drawable
 * objects.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import com.skin.DrawableLoader;
import com.galsaza.app.WAApplication;
import com.galsaza.speakerselect.OnModeSelectListener;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class ModeItemClickListener implements OnModeSelectListener {
    /**
     * Holds the fragment rather than a copy of its list, so a row chosen after the fragment
     * refills modeItems sees the current contents.
     */
    ModeItemClickListener(DeviceModeFragment deviceModeFragment) {
        this.fragment = deviceModeFragment;
    }

    final DeviceModeFragment fragment;

	@Override
	public void onModeSelected(int position) {
	    // When modeItems is null nothing happens at all, including the step change at the end.
	    if (this.fragment.modeItems != null) {
            // position indexes modeItems directly, so it must be 0 to size minus one; with the
            // three rows DeviceModeFragment builds that is 0, 1 or 2, and any other value throws
            // from get. The choice is stored in a static field of the activity, so it stays set
            // after this listener returns.
            LinkDeviceAddActivity.deviceModel = this.fragment.modeItems.get(position);
            // Example: tapping the first row (position 0) yields offset 1, so frames a_002 to
            // a_004 go into frameAnimations[0].
            if (LinkDeviceAddActivity.deviceModel.offset == 1) {
                // Created lazily and kept in a static slot, so the same AnimationDrawable receives
                // three more frames on every later selection of this mode.
                if (DeviceModeFragment.frameAnimations[0] == null) {
                    DeviceModeFragment.frameAnimations[0] = new AnimationDrawable();
                }
                // The cache is checked first; on a miss the drawable is loaded by name and stored
                // under the same key for the next selection.
                Drawable drawable0 = WAApplication.instance.getCachedDrawable("deviceaddflow_wpstips_a_002");
                if (drawable0 == null) {
                    drawable0 = DrawableLoader.loadDrawable("deviceaddflow_wpstips_a_002");
                    WAApplication.instance.cacheDrawable("deviceaddflow_wpstips_a_002", drawable0);
                }
                // A frame that could not be loaded is skipped, so the animation may end up with
                // fewer than three frames; with all three present, one cycle lasts 3 × 600 = 1800
                // ms.
                if(drawable0 != null){
                    DeviceModeFragment.frameAnimations[0].addFrame(drawable0, 600);
                }
                
                
                Drawable drawable1 = WAApplication.instance.getCachedDrawable("deviceaddflow_wpstips_a_003");
                if (drawable1 == null) {
                    drawable1 = DrawableLoader.loadDrawable("deviceaddflow_wpstips_a_003");
                    WAApplication.instance.cacheDrawable("deviceaddflow_wpstips_a_003", drawable1);
                }
                if(drawable1 != null){
                    DeviceModeFragment.frameAnimations[0].addFrame(drawable1, 600);
                }
                
                Drawable drawable2 = WAApplication.instance.getCachedDrawable("deviceaddflow_wpstips_a_004");
                if (drawable2 == null) {
                    drawable2 = DrawableLoader.loadDrawable("deviceaddflow_wpstips_a_004");
                    WAApplication.instance.cacheDrawable("deviceaddflow_wpstips_a_004", drawable2);
                }
                if(drawable2 != null){
                	DeviceModeFragment.frameAnimations[0].addFrame(drawable2, 600);
                }
            }else if (LinkDeviceAddActivity.deviceModel.offset == 2) {
                if (DeviceModeFragment.frameAnimations[1] == null) {
                    DeviceModeFragment.frameAnimations[1] = new AnimationDrawable();
                }

                Drawable drawable0 = WAApplication.instance.getCachedDrawable("deviceaddflow_wpstips_b_002");
                if (drawable0 == null) {
                    drawable0 = DrawableLoader.loadDrawable("deviceaddflow_wpstips_b_002");
                    WAApplication.instance.cacheDrawable("deviceaddflow_wpstips_b_002", drawable0);
                }
                if(drawable0 != null){
                    DeviceModeFragment.frameAnimations[1].addFrame(drawable0, 600);
                }
                
                
                Drawable drawable1 = WAApplication.instance.getCachedDrawable("deviceaddflow_wpstips_b_003");
                if (drawable1 == null) {
                    drawable1 = DrawableLoader.loadDrawable("deviceaddflow_wpstips_b_003");
                    WAApplication.instance.cacheDrawable("deviceaddflow_wpstips_b_003", drawable1);
                }
                if(drawable1 != null){
                    DeviceModeFragment.frameAnimations[1].addFrame(drawable1, 600);
                }
                
                
                Drawable drawable2 = WAApplication.instance.getCachedDrawable("deviceaddflow_wpstips_b_004");
                if (drawable2 == null) {
                    drawable2 = DrawableLoader.loadDrawable("deviceaddflow_wpstips_b_004");
                    WAApplication.instance.cacheDrawable("deviceaddflow_wpstips_b_004", drawable2);
                }
                if(drawable2 != null){
                    DeviceModeFragment.frameAnimations[1].addFrame(drawable2, 600);
                }
            }else if (LinkDeviceAddActivity.deviceModel.offset == 3) {
                if (DeviceModeFragment.frameAnimations[2] == null) {
                    DeviceModeFragment.frameAnimations[2] = new AnimationDrawable();
                }

                Drawable drawable0 = WAApplication.instance.getCachedDrawable("deviceaddflow_wpstips_c_002");
                if (drawable0 == null) {
                    drawable0 = DrawableLoader.loadDrawable("deviceaddflow_wpstips_c_002");
                    WAApplication.instance.cacheDrawable("deviceaddflow_wpstips_c_002", drawable0);
                }
                if(drawable0 != null){
                    DeviceModeFragment.frameAnimations[2].addFrame(drawable0, 600);
                }
                
                
                Drawable drawable1 = WAApplication.instance.getCachedDrawable("deviceaddflow_wpstips_c_003");
                if (drawable1 == null) {
                    drawable1 = DrawableLoader.loadDrawable("deviceaddflow_wpstips_c_003");
                    WAApplication.instance.cacheDrawable("deviceaddflow_wpstips_c_003", drawable1);
                }
                if(drawable1 != null){
                    DeviceModeFragment.frameAnimations[2].addFrame(drawable1, 600);
                }
                
                
                Drawable drawable2 = WAApplication.instance.getCachedDrawable("deviceaddflow_wpstips_c_004");
                if (drawable2 == null) {
                    drawable2 = DrawableLoader.loadDrawable("deviceaddflow_wpstips_c_004");
                    WAApplication.instance.cacheDrawable("deviceaddflow_wpstips_c_004", drawable2);
                }
                if(drawable2 != null){
                    DeviceModeFragment.frameAnimations[2].addFrame(drawable2, 600);
                }
            }else if (LinkDeviceAddActivity.deviceModel.offset == 4) {
                if (DeviceModeFragment.frameAnimations[3] == null) {
                    DeviceModeFragment.frameAnimations[3] = new AnimationDrawable();
                }
                
                Drawable drawable0 = WAApplication.instance.getCachedDrawable("deviceaddflow_wpstips_d_002");
                if (drawable0 == null) {
                    drawable0 = DrawableLoader.loadDrawable("deviceaddflow_wpstips_d_002");
                    WAApplication.instance.cacheDrawable("deviceaddflow_wpstips_d_002", drawable0);
                }
                if(drawable0 != null){
                    DeviceModeFragment.frameAnimations[3].addFrame(drawable0, 600);
                }
                
                
                Drawable drawable1 = WAApplication.instance.getCachedDrawable("deviceaddflow_wpstips_d_003");
                if (drawable1 == null) {
                    drawable1 = DrawableLoader.loadDrawable("deviceaddflow_wpstips_d_003");
                    WAApplication.instance.cacheDrawable("deviceaddflow_wpstips_d_003", drawable1);
                }
                if(drawable1 != null){
                    DeviceModeFragment.frameAnimations[3].addFrame(drawable1, 600);
                }
                
                
                Drawable drawable2 = WAApplication.instance.getCachedDrawable("deviceaddflow_wpstips_d_004");
                if (drawable2 == null) {
                    drawable2 = DrawableLoader.loadDrawable("deviceaddflow_wpstips_d_004");
                    WAApplication.instance.cacheDrawable("deviceaddflow_wpstips_d_004", drawable2);
                }
                if(drawable2 != null){
                    DeviceModeFragment.frameAnimations[3].addFrame(drawable2, 600);
                }
            }
            
            
            // Runs for any offset, including one that matches no branch above; the cast requires
            // the fragment to be hosted by a LinkDeviceAddActivity, otherwise a ClassCastException
            // is thrown.
            LinkStep nextStep = LinkStep.LINK_INPUT_PWD;
            ((LinkDeviceAddActivity) this.fragment.getActivity()).showStep(nextStep);
        }
	}
}
