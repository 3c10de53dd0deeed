/*
 * Single-line input dialog whose default texts ask for the name of a new playlist. Setters only
 * store values in fields, and onCreate, which Dialog runs on the first show, applies them to the
 * views. They must therefore be called before the dialog is first shown; later calls have no
 * visible effect. Clicks go through TextInputDialogClickListener to the TextInputDialogListener,
 * and each edit goes through InputTextWatcher to the optional TextChangeListener.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import config.ThemeColors;
import com.galsaza.view.alarm.TextUtils2.StringUtils;

public final class TextInputDialog extends Dialog {
	/**
	 * Read once when the class loads, so WAApplication.instance must already exist by then.
	 */
	public static final int titleColor =  WAApplication.instance.getResources().getColor(R.color.black);
	public static final int messageColor =  WAApplication.instance.getResources().getColor(R.color.black);
	private TextView titleView;
	private TextView messageView;
	Button cancelButton;
	public EditText inputField;
	Button confirmButton;
	private RelativeLayout rootLayout;
	TextInputDialogListener listener;
	private String title="";
	private String message="";
	private String initialText="";
	private String cancelText="";
	private String confirmText="";
	private int confirmTextColor=ThemeColors.defaultColor;
	private int cancelTextColor=ThemeColors.defaultColor;
	private boolean confirmEnabled=true;
	/** false hides the cancel button; read only in onCreate, like confirmEnabled. */
	private boolean twoButtonMode=true;
	/** false hides the title; read only in onCreate, like confirmEnabled. */
	private boolean titleVisible=true;
	View.OnClickListener clickListener = new TextInputDialogClickListener(this);
	TextChangeListener textChangeListener = null;


	@Override
	protected final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.bg_dlg_input);
		rootLayout = (RelativeLayout)this.findViewById(R.id.layout_dlg);
		titleView = (TextView)this.findViewById(R.id.title);
		messageView = (TextView)this.findViewById(R.id.message);
		cancelButton = (Button)this.findViewById(R.id.vcancel);
		inputField = (EditText)this.findViewById(R.id.et_passwd);
		confirmButton = (Button)this.findViewById(R.id.vconfirm);
		// With confirmEnabled false, the button starts disabled and takes
		// ThemeColors.disabledColor. A TextChangeListener can enable it later through the button
		// it receives.
		confirmButton.setEnabled(confirmEnabled);
		cancelButton.setOnClickListener(this.clickListener);
		confirmButton.setOnClickListener(this.clickListener);
		setCanceledOnTouchOutside(false);
		
		// The watcher is added before the initial text is set, so it, and any TextChangeListener,
		// is also called for that initial text.
		inputField.addTextChangedListener(new InputTextWatcher(this));
		rootLayout.setBackgroundResource(R.drawable.dialog_message);
		titleView.setTextColor(titleColor);
		messageView.setTextColor(messageColor);
		cancelButton.setTextColor(cancelTextColor);
		cancelButton.setVisibility(twoButtonMode ? View.VISIBLE : View.GONE);
		titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
		inputField.setText(initialText);
		// Moves the cursor to the end of the initial text, for example position 4 for "Jazz"; a
		// null initial text gives position 0.
		inputField.setSelection(initialText==null?0:initialText.length());
		
		// An empty stored value falls back to a resource string; the same pattern repeats for the
		// message and both button labels.
		if (StringUtils.isEmpty(title))
			titleView.setText(WAApplication.instance.getResources().getString(R.string.create_new_playlist));
		else
			titleView.setText(title);
		
		if (StringUtils.isEmpty(message))
			messageView.setText(WAApplication.instance.getResources().getString(R.string.enter_a_name_for_the_new_playlist));
		else
			messageView.setText(message);
		
		if (StringUtils.isEmpty(cancelText))
			cancelButton.setText(WAApplication.instance.getResources().getString(R.string.global_cancel));
		else
			cancelButton.setText(cancelText);
		
		if (StringUtils.isEmpty(confirmText))
			confirmButton.setText(WAApplication.instance.getResources().getString(R.string.create));
		else
			confirmButton.setText(confirmText);
		
		// The custom confirm color is used only when the button is enabled; otherwise a color
		// passed to setConfirmText is ignored.
		if (confirmEnabled)
		{
			confirmButton.setTextColor(confirmTextColor);
		}
		else
		{
			confirmButton.setTextColor(ThemeColors.disabledColor);
		}	
	}  
	
	public TextInputDialog(Context context) {
		super(context, R.style.CustomDialog);
	}
	
	public final void setTextChangeListener(TextChangeListener textChangeListener)
	{
		this.textChangeListener = textChangeListener;
	}

	public final void setListener(TextInputDialogListener listener) {
		this.listener = listener;
	}
	
	public final void setDialogTitle(String title){
		this.title = title;
	}
	/**
	 * Stores the label and color together; the color is applied even when the label is left empty.
	 */
	public final void setCancelText(String cancelText, int color){
		this.cancelTextColor =  color;
		this.cancelText = cancelText;
	}
	public final void setTwoButtonMode(boolean mode){
		this.twoButtonMode = mode;
	}
	public final void setTitleVisible(boolean visible){
		this.titleVisible = visible;
	}
	/**
	 * Has an effect only before onCreate; after that, the button's state is up to the
	 * TextChangeListener.
	 */
	public final void setConfirmEnabled(boolean enabled){
		this.confirmEnabled =  enabled;
	}

	
	public final void setMessage(String message){
		this.message = message;
	}
	public final void setConfirmText(String confirmText,int color){
		this.confirmTextColor = color;
		this.confirmText = confirmText;
	}
	/**
	 * null is accepted and leaves the field empty with the cursor at 0.
	 */
	public final void setInitialText(String text){
		this.initialText=text;
	}
}
