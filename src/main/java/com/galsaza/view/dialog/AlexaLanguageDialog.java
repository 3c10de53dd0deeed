/*
 * Bottom-anchored, full-width sheet that offers three language options and a cancel entry. The
 * constructor inflates the layout and sizes the window. When the custom theme is on, it recolours
 * every entry with the accent colour. It then routes all four clicks to onClick. onClick reports
 * the chosen option to the listener as index 0, 1 or 2 and then dismisses; cancel only dismisses.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.skin.LabelUtils;
import config.AppConfig;
import config.ThemeColors;

/**
 * 选择Alexa语言环境对话框
 *
 */
public final class AlexaLanguageDialog extends Dialog implements View.OnClickListener {
	private TextView usButton, ukButton, deButton;
	private TextView cancelButton;

	private AlexaLanguageListener listener;

	public AlexaLanguageDialog(Context context, AlexaLanguageListener listener) {
		super(context, R.style.ShareDialog);
		View contentView = View
				.inflate(getContext().getApplicationContext(), R.layout.dlg_alexalanguage, null);
		usButton = (TextView) contentView.findViewById(R.id.dlg_alexa_us);
		ukButton = (TextView) contentView.findViewById(R.id.dlg_alexa_uk);
		deButton = (TextView) contentView.findViewById(R.id.dlg_alexa_de);
		cancelButton = (TextView) contentView.findViewById(R.id.cancel);
		LabelUtils.setLabelText(cancelButton, R.string.cancel);
		setContentView(contentView);

		Window win = getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
		params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
		// Width fills the screen and gravity pins the dialog to the bottom edge, which gives a
		// sheet-like layout.
		params.gravity = Gravity.BOTTOM;
		win.setAttributes(params);

		if (AppConfig.useCustomTheme) {
			usButton.setTextColor(ThemeColors.accentColor);
			ukButton.setTextColor(ThemeColors.accentColor);
			deButton.setTextColor(ThemeColors.accentColor);
			cancelButton.setTextColor(ThemeColors.accentColor);
		}

		usButton.setOnClickListener(this);
		ukButton.setOnClickListener(this);
		deButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.dlg_alexa_us:
				// The listener must be non-null when an option is tapped. Index 0 comes from the
				// dlg_alexa_us view, 1 from dlg_alexa_uk and 2 from dlg_alexa_de.
				listener.onLanguageSelected(0);
				dismiss();
				break;
			case R.id.dlg_alexa_uk:
				listener.onLanguageSelected(1);
				dismiss();
				break;
			case R.id.dlg_alexa_de:
				listener.onLanguageSelected(2);
				dismiss();
				break;

			case R.id.cancel:
				dismiss();
				break;
			default:
				break;
		}
	}

}
