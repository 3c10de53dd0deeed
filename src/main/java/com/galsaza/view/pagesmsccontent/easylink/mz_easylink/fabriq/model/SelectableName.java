/*
 * A name that has no setter, paired with a mutable selection flag; ItemClickHandler builds a list
 * of these as the candidate names for the rename dialog.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.fabriq.model;

public final class SelectableName {
	private String name;
	private boolean selected = false;

	public SelectableName(String name, boolean selected) {
		super();
		this.name = name;
		this.selected = selected;
	}

	public final String getName() {
		return this.name;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final boolean isSelected() {
		return this.selected;
	}
}
