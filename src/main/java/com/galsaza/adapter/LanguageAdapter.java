/*
 * Holds the language names and the one in use. Each name is drawn as a stock single-choice row,
 * checked when its text equals the current language. The check comes from that comparison, not
 * from the ListView's own choice state. The setters don't refresh, so a change shows only after
 * notifyDataSetChanged.
 */
package com.galsaza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;

/**
 * Languages a speaker offers for its voice prompts, by display name; the one in use is checked.
 * A null list shows no rows.
 */
public final class LanguageAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private ArrayList<String> languages;
	private String currentLanguage;

	public LanguageAdapter(Context context) {
		inflater = LayoutInflater.from(context);
	}

	public final void setLanguages(ArrayList<String> languages) {
		this.languages = languages;
	}

	public final ArrayList<String> getLanguages() {
		return languages;
	}

	public final void setCurrentLanguage(String language) {
		currentLanguage = language;
	}

	public final String getCurrentLanguage() {
		return currentLanguage;
	}

	@Override
	public final int getCount() {
		// A null list gives zero rows, so a list view never asks getItem or getView for any of
		// them.
		return languages == null ? 0 : languages.size();
	}

	@Override
	public final Object getItem(int position) {
		return languages.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
		}
		CheckedTextView row = (CheckedTextView) convertView.findViewById(android.R.id.text1);
		String language = languages.get(position);
		row.setText(language);
		// equals is called on the row's name, so a null current language checks no row. If a name
		// appears twice, both rows are checked.
		row.setChecked(language.equals(currentLanguage));
		return convertView;
	}
}
