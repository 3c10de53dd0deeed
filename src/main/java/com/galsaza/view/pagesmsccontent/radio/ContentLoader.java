package com.galsaza.view.pagesmsccontent.radio;

import android.app.Activity;

public class ContentLoader {
	Activity activity;

	public ContentLoader() {
	}

	public ContentLoader(Activity activity) {
		this.activity = activity;
	}
}
