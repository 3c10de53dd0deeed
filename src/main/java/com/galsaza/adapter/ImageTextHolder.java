/*
 * Holds one image view and one text view, plus the TtpodAdapter passed to its constructor.
 */
package com.galsaza.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ImageTextHolder {
	final TtpodAdapter adapter;
	public ImageView imageView;
	public TextView textView;
	ImageTextHolder(TtpodAdapter adapter) {
		this.adapter = adapter;
	}
}
