/*
 * Receives one page of browsed items together with the total page count, or a failure.
 */
package com.galsaza.service;

import com.galsaza.model.download.ExtraBase;

import java.util.List;

public interface PagedListCallback {
   public void onSuccess(final List<ExtraBase> list, int page);
   
	public void onFailure();
}
