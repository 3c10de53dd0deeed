package com.galsaza.view.pagesmsccontent.tunein;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.tunein.browse.TuneInSectionType;

import config.ThemeColors;

/**
 * TuneIn 页面基类: the empty hint, the loading flag, back navigation and the flags the browse
 * adapter takes (alarm-picker mode hides the row icons).
 */
public class BaseFragment extends com.galsaza.view.pagesmsccontent.BaseFragment {
	/** opened from the alarm editor to pick a station */
	public boolean fromAlarm = false;
	public boolean iconsHidden = false;
	public int viewMode = TuneInSectionType.REMOTE_IMAGES;
	/** true while a browse request is under way */
	protected boolean loading = false;

	/** A page shown in the alarm's music picker picks a station for the alarm (as MusicSelectFragment does). */
	@Override
	public void onAttach(android.app.Activity activity) {
		super.onAttach(activity);
		fromAlarm = iconsHidden = activity instanceof com.galsaza.view.alarm.AlarmMusicSelectActivity;
	}

	/** colours the title bar (vheader) of the page */
	protected void initHeader(View view) {
		View header = view.findViewById(R.id.vheader);
		if (header != null) {
			header.setBackgroundColor(ThemeColors.headerBackgroundColor);
		}
	}

	/** fills the page once its views stand (a page that loads overrides it) */
	public void refreshContent() {
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		refreshContent();
	}

	protected void initEmptyView(View view, String message) {
		TextView text = (TextView) view.findViewById(R.id.emtpy_textview);
		if (text != null && message != null) {
			text.setText(message);
		}
	}

	protected void showEmptyHint(View view, String message) {
		initEmptyView(view, message);
	}

	protected void setEmptyVisible(boolean visible) {
		setEmptyVisible(rootView, visible);
	}

	protected void setLoading(boolean loading) {
		this.loading = loading;
	}

	protected void setLoadingFinished(boolean finished) {
		this.loading = !finished;
	}

	/** back to the previous page of the stack */
	public void goBack() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			activity.getSupportFragmentManager().popBackStack();
		}
	}

	protected void bindBackButton(Button button) {
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
	}
}
