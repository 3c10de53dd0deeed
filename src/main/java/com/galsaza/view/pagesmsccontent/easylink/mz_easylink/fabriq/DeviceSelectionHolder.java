/*
 * Fragment base class carrying one static int, selectedDevice, which starts at 0.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq;

import android.support.v4.app.Fragment;

public class DeviceSelectionHolder extends Fragment 
{
    public static int selectedDevice = 0;
}
