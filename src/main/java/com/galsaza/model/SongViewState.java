/*
 * Serializable per-song view state holding visibility, a flagged mark, the AlbumInfo song and its
 * View.
 */
package com.galsaza.model;

import android.view.View;

import java.io.Serializable;

public final class SongViewState implements Serializable {
	private boolean visible = false;
	/**
	 * Transient, so a deserialized instance has a null view until setView is called again.
	 */
	private transient View view = null;
	private AlbumInfo song = null;
	private boolean flagged = false;

	public final void setView(View view) {
		this.view = view;
	}

	public final void setSong(AlbumInfo song) {
		this.song = song;
	}

	public final void setVisible(boolean visible) {
		this.visible = visible;
	}

	public final boolean isVisible() {
		return visible;
	}

	public final AlbumInfo getSong() {
		return song;
	}

	public final void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	public final View getView() {
		return view;
	}

	public final boolean isFlagged() {
		return flagged;
	}
}
