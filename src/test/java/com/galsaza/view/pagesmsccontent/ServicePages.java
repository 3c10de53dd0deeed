package com.galsaza.view.pagesmsccontent;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Not a test: reading and tapping the rows of the services' pages. */
public final class ServicePages {
	private ServicePages() {
	}

	/** The texts a view shows. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	/** The texts of each row of a list, as its adapter makes them. */
	public static List<List<String>> rows(ListView list) {
		List<List<String>> rows = new ArrayList<List<String>>();
		Adapter a = list.getAdapter();
		for (int i = 0; a != null && i < a.getCount(); i++) rows.add(texts(a.getView(i, null, list)));
		return rows;
	}

	/** Taps the first row of the list that shows this text. */
	public static void tapRow(ListView list, String text) {
		Adapter a = list.getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			View row = a.getView(i, null, list);
			if (texts(row).contains(text)) {
				if (!row.hasOnClickListeners() || !row.performClick()) list.performItemClick(row, i, a.getItemId(i));
				return;
			}
		}
		throw new AssertionError("no row " + text + " in " + rows(list));
	}
}
