package com.galsaza.adapter;

/**
 * Events of AliasAdapter: a name was chosen, or the chosen name already belongs to another
 * speaker.
 */
public interface AdapterListener {
	void onAliasChanged(String alias);

	void onAliasDuplicate();
}
