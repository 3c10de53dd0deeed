/*
 * Callback for list replies: parsed items on success, otherwise a bare failure.
 */
package com.galsaza.action.vtuner;

import com.galsaza.model.vtuner.VTunerItem;

import java.util.List;

public abstract interface VtunerListCallback {
	public abstract void onSuccess(List<VTunerItem> list);

	public abstract void onFailure();
}
