/*
 * Receives songlist entries, each with at least one Account, or a bare failure signal.
 */
package com.galsaza.action.metadata;

import com.galsaza.model.account.EntranceItem;

import java.util.List;

public interface SonglistsListener {

	public void onSuccess(final List<EntranceItem> items);

	public void onFailure();
}
