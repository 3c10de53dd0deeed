/*
 * Builds the bar from four children in a horizontal row: search icon, input field, clear icon and
 * cancel text. The input field takes all the width left over, and the clear icon starts GONE so it
 * takes no space until it is shown. Listener objects are wired in last, each holding this view,
 * and read the fields at event time. The search and cancel listeners and parentContext stay null
 * until their setters are called.
 */
package com.galsaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;

/**
 * Search bar of the search pages: input field, clear icon (shown while there is text), search
 * icon and cancel text. Enter or the search icon hands the text to searchListener; the text
 * watcher feeds the suggestions of the SearchHistoryPopup given as parentContext.
 */
public class SearchView extends LinearLayout {
	EditText vinputer;
	ImageView vdel;
	ImageView vsearch;
	TextView vcancel;
	/**
	 * This field is null until setSearchListener is called, and the listeners read it when an
	 * event arrives.
	 */
	SearchListener searchListener;
	SearchCancelListener cancelListener;
	/**
	 * This is kept as Object; the text watcher is the one that uses it.
	 */
	Object parentContext;

	public SearchView(Context context) {
		super(context);
		init(context);
	}

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		vsearch = new ImageView(context);
		vsearch.setImageResource(android.R.drawable.ic_menu_search);
		vsearch.setContentDescription(context.getString(R.string.Search));
		addView(vsearch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		vinputer = new EditText(context);
		// A single-line field combined with IME_ACTION_SEARCH shows a search key on the soft
		// keyboard in place of a new-line key.
		vinputer.setSingleLine(true);
		vinputer.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		vinputer.setHint(R.string.Search); // a page may name what it searches instead (setEditTextHinterStr)
		// A width of 0 with weight 1 lets the field absorb whatever the icons and the cancel text
		// leave.
		addView(vinputer, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

		vdel = new ImageView(context);
		vdel.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
		vdel.setContentDescription(context.getString(R.string.Clear));
		// GONE, not INVISIBLE, so the field extends over the icon's space while there is no text.
		vdel.setVisibility(View.GONE);
		addView(vdel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		vcancel = new TextView(context);
		vcancel.setText(android.R.string.cancel);
		vcancel.setPadding(16, 0, 16, 0);
		addView(vcancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		// The listeners are attached only after all four views exist, because they reach the views
		// through this.
		vinputer.addTextChangedListener(new SearchTextWatcher(this));
		vinputer.setOnKeyListener(new SearchKeyListener(this));
		vdel.setOnClickListener(new ClearClickListener(this));
		vsearch.setOnClickListener(new SearchClickListener(this));
		vcancel.setOnClickListener(new CancelClickListener(this));
	}

	public void setParentContext(Object parentContext) {
		this.parentContext = parentContext;
	}

	public void setSearchListener(SearchListener listener) {
		this.searchListener = listener;
	}

	public void setCancelListener(SearchCancelListener listener) {
		this.cancelListener = listener;
	}

	public void setInputText(String text) {
		// setText fires the text watcher just as typing does, so setting text programmatically
		// also updates the suggestions.
		vinputer.setText(text);
	}

	public String getInputText() {
		return vinputer.getText().toString();
	}

	/**
	 * Puts the previous keyword back in the field, cursor at its end.
	 */
	public void setLastSearchText(String text) {
		// A null keyword leaves the field unchanged and does not clear it.
		if (text != null) {
			vinputer.setText(text);
			// Selecting at the text's length puts the cursor after the last character; for "jazz"
			// the cursor lands at 4.
			vinputer.setSelection(text.length());
		}
	}

	public void setEditTextHinterStr(String hint) {
		vinputer.setHint(hint);
	}

	public void showSoftKeyboard() {
		// The field is focused first because showSoftInput acts on the focused view.
		vinputer.requestFocus();
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// getSystemService may return null, so that case is skipped silently.
		if (imm != null)
			imm.showSoftInput(vinputer, InputMethodManager.SHOW_IMPLICIT);
	}

	public void hideSoftKeyboard() {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
			imm.hideSoftInputFromWindow(vinputer.getWindowToken(), 0);
	}
}
