/*
 * Shows a centred, untitled dialog for choosing English or Chinese with two radio buttons, plus
 * confirm and cancel buttons. Back presses and touches outside the dialog do not close it, and its
 * own buttons only report to the LanguageSelectListener set through setListener, without
 * dismissing. setLanguage preselects one of the radio buttons from a language code string.
 */
package com.galsaza.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.skin.ViewUtils;

@SuppressLint("DefaultLocale")
public final class LanguageSettingDialog extends Dialog {

	private Context context;
	private String language = "";
	LanguageSelectListener listener;
	TextView titleView;
	Button cancelButton;
	Button confirmButton;
	RadioGroup languageGroup;
	RadioButton englishButton;
	RadioButton chineseButton;

	public LanguageSettingDialog(Context context) {
		super(context);
		this.context = context;
		getWindow().getAttributes().gravity = Gravity.CENTER;
		// requestFeature must run before any content is set, so it comes before setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Colour 0 is fully transparent, so only the inflated layout's own background shows.
		getWindow().setBackgroundDrawable(new ColorDrawable(0));
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		
		View view = LayoutInflater.from(this.context).inflate(
				R.layout.dlg_device_language_setting, null);
		ViewUtils.setupViews((ViewGroup) view);

		titleView = (TextView) view.findViewById(R.id.vtitle);
		cancelButton = (Button) view.findViewById(R.id.lan_cancel);
		confirmButton = (Button) view.findViewById(R.id.lan_confirm);
		languageGroup = (RadioGroup) view.findViewById(R.id.lan_group);
		englishButton = (RadioButton) view.findViewById(R.id.lan_group_en);
		chineseButton = (RadioButton) view.findViewById(R.id.lan_group_ch);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
		setContentView(view);
	}

	public final void setListener(LanguageSelectListener l) {
		this.listener = l;
	}
	
	/**
	 * str must not be null. Any string containing EN_US in any letter case, such as en_us, checks
	 * English, and every other string checks Chinese.
	 */
	public final void setLanguage(String str){
		
		language = str;
		if (language.toUpperCase().contains("EN_US")) {
			englishButton.setChecked(true);
			chineseButton.setChecked(false);
		} else {
			englishButton.setChecked(false);
			chineseButton.setChecked(true);
		}
	}
}
