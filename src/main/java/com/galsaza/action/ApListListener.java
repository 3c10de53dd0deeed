/*
 * Receives a scan result: either the reply text with its parsed items, or a bare failure.
 */
package com.galsaza.action;

import java.util.List;

import com.galsaza.model.ApScanItem;

public interface ApListListener {

	public void onSuccess(String response, List<ApScanItem> scanItemList);

	public void onFailure();
}
