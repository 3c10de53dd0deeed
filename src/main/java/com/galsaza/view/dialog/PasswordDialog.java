/*
 * Password prompt whose views are built in onCreate, which Dialog runs on the first show or create
 * call. PasswordDialogClickListener handles cancel and confirm, checking the entry's length before
 * passing it to the PasswordConfirmListener. PasswordShowToggleListener switches the field between
 * masked and plain text. The context given to the constructor is kept for the input method service
 * and the error toast.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.galsaza.MusicMecca.R;

public final class PasswordDialog extends Dialog {
	PasswordConfirmListener listener;
	private TextView titleView;
	Button cancelButton;
	EditText passwordInput;
	Button confirmButton;
	ToggleButton passwordToggle;
	View.OnClickListener clickListener = new PasswordDialogClickListener(this);
	Context context;
	
	@Override
	protected final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.bg_dlg_input_pwd);
		
		titleView = (TextView)this.findViewById(R.id.title);
		cancelButton = (Button)this.findViewById(R.id.vcancel);
		passwordInput = (EditText)this.findViewById(R.id.et_passwd);
		confirmButton = (Button)this.findViewById(R.id.vconfirm);
		passwordToggle = (ToggleButton) this.findViewById(R.id.pwd_shower);
		cancelButton.setOnClickListener(this.clickListener);
		confirmButton.setOnClickListener(this.clickListener);
		
		// The toggle is optional in the layout, so it is wired up only when it is found.
		if (passwordToggle != null) {
			passwordToggle.setOnCheckedChangeListener(new PasswordShowToggleListener(this));
		}
	}  
	
	public PasswordDialog(Context context) {
		super(context, R.style.CustomDialog);
		this.context = context;
	}
	
	/**
	 * Asks the input method to hide the keyboard from the password field's window; HIDE_NOT_ALWAYS
	 * keeps a keyboard that was shown with SHOW_FORCED.
	 */
	protected final void hideKeyboard() {
		final InputMethodManager inputMethodManager = (InputMethodManager)this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null & inputMethodManager.isActive()) {
			inputMethodManager.hideSoftInputFromWindow(passwordInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public final void setListener(PasswordConfirmListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Does nothing until onCreate has run, so the title changes only if this is called after the
	 * dialog is shown.
	 */
	public final void setDialogTitle(String title) {
		if(this.titleView!=null) this.titleView.setText(title);
	}
	
	/**
	 * Masks the field again; like setDialogTitle, it does nothing before onCreate.
	 */
	public final void hidePassword() {
		if(this.passwordInput!=null) this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}
}
