/*
 * Hosts the device settings pages for the selected device and picks the first page by whether that
 * master already owns grouped devices. addFragment places every page into R.id.vframe. Called with
 * animation, it stacks pages that back navigation can pop. The first page is added without a back
 * stack entry, so it is the base that back navigation ends at.
 */
package com.galsaza.view.devsetting.creative;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;

public class CreativeDevSettingActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved pages are not restored: they get their device by setter, so a restored copy has
        // none, and the page is added again below.
        super.onCreate(null);
        setContentView(R.layout.act_dev_setting);
        // Nothing is added when no device is selected or it is not a master, leaving the frame
        // empty.
        DeviceItem deviceItem = WAApplication.instance.selectedDevice;
        if (null != deviceItem && deviceItem.slaveRole.equals("master")) {
            // A master owning no devices in MultiRoomDeviceStore gets the single speaker page; one
            // that owns devices gets the group overview.
            if (MultiRoomDeviceStore.getInstance().getDevicesByOwner(deviceItem.uuid).size() == 0) {
                CreativeSpeakerSettingsFragment fragment = new CreativeSpeakerSettingsFragment();
                fragment.setDevice(deviceItem);
                addFragment(this, fragment, false);
            } else {
                SpeakerGroupOverviewFragment groupFragment = new SpeakerGroupOverviewFragment();
                groupFragment.setDevice(deviceItem);
                addFragment(this, groupFragment, false);
            }
        }
    }


    /**
     * Does nothing without an activity or fragment manager. With showAnim false the page gets no
     * animation and no back stack entry.
     */
    public static void addFragment(FragmentActivity activity, Fragment fragment, boolean showAnim) {
        if (activity == null) {
            return;
        }
        FragmentManager mgr = activity.getSupportFragmentManager();
        if (mgr == null) {
            return;
        }
        final FragmentTransaction fragmentTransaction = mgr.beginTransaction();
        if (showAnim) {
            fragmentTransaction.setCustomAnimations(R.anim.frag_fade_in, R.anim.frag_fade_out,
                    R.anim.frag_fade_in, R.anim.frag_fade_out);
        }
        if (null != fragmentTransaction) {
            fragmentTransaction.add(R.id.vframe, fragment);
            if (showAnim) {
                fragmentTransaction.addToBackStack(null);
            }
            // commitAllowingStateLoss lets the commit run even after the activity saved its state,
            // where commit would throw. The change may then be lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }
}
