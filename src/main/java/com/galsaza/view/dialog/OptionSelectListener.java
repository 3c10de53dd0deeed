/*
 * Callback for a chosen option, given its index among the option rows (header excluded) and the
 * list of options shown.
 */
package com.galsaza.view.dialog;

import com.galsaza.model.DeviceStatus;

import java.util.List;

public interface OptionSelectListener
{
    public abstract void onOptionSelected(int i, List<DeviceStatus> list);
}
