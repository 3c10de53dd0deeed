/*
 * Wraps message_dialog_layout. The constructor looks up the title, message, buttons and split
 * line, hides the single-button area and shows the two-button row. Both buttons share one click
 * class, told apart by a flag. Clicks read the listener when they happen, so setConfirmListener
 * can be called before or after show().
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.alarm.util.StringUtils;

/**
 * Title, message and a confirm/cancel pair. The views exist from construction, so the setters
 * work before show(). The buttons only forward to the listener, which dismisses the dialog.
 */
public final class ConfirmDialog extends Dialog {
	public TextView titleView;
	public TextView messageView;
	public Button confirmButton;
	public Button cancelButton;
	private View splitView;

	ReplaceDialogListener listener;

	public ConfirmDialog(Context context) {
		// The one-argument constructor uses the CustomDialog style as its theme.
		this(context, R.style.CustomDialog);
	}

	public ConfirmDialog(Context context, int themeResId) {
		super(context, themeResId);
		setContentView(R.layout.message_dialog_layout);
		titleView = (TextView) findViewById(R.id.title);
		messageView = (TextView) findViewById(R.id.message);
		confirmButton = (Button) findViewById(R.id.voption);
		cancelButton = (Button) findViewById(R.id.vcancel);
		splitView = findViewById(R.id.split);
		// Only the two-button row is used.
		findViewById(R.id.btn_message_dlg).setVisibility(View.GONE);
		findViewById(R.id.layout_two_btn).setVisibility(View.VISIBLE);
		// Both buttons share one listener class, and the flag decides whether onConfirm or
		// onCancel is called.
		confirmButton.setOnClickListener(new ConfirmButtonListener(true));
		cancelButton.setOnClickListener(new ConfirmButtonListener(false));
	}

	public final void setDialogTitle(String title) {
		// A null or "" title hides the title view, and the space it took goes with it.
		if (StringUtils.isEmpty(title)) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}
	}

	public final void setMessage(String message) {
		messageView.setText(message);
	}

	public final void setCancelButtonVisible(boolean visible) {
		cancelButton.setVisibility(visible ? View.VISIBLE : View.GONE);
		// findViewById returns null when the layout has no split view, and this guard covers that
		// case.
		if (splitView != null) {
			// The divider follows the cancel button, so hiding it leaves a single full-width
			// confirm button.
			splitView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public final void setConfirmListener(ReplaceDialogListener listener) {
		this.listener = listener;
	}

	private final class ConfirmButtonListener implements View.OnClickListener {
		private final boolean confirm;

		ConfirmButtonListener(boolean confirm) {
			this.confirm = confirm;
		}

		@Override
		public final void onClick(View view) {
			if (listener == null) {
				// With no listener set, either button just closes the dialog.
				dismiss();
			} else if (confirm) {
				// With a listener set, the dialog stays open until the listener dismisses it;
				// EmptyNameDialogListener, for one, does so on both buttons.
				listener.onConfirm(ConfirmDialog.this);
			} else {
				listener.onCancel(ConfirmDialog.this);
			}
		}
	}
}
