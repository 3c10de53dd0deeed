/*
 * Builds a bottom sheet dialog that lists text buttons under an optional title, with a separate
 * cancel view. The constructor comes first and build must come next, because build creates the
 * views and the Dialog used by setTitle, setCancelTextColor, setCancelable and
 * setCanceledOnTouchOutside. addItem only queues DialogItems. show then turns each queued item
 * into a TextView and opens the dialog. Each button's background is chosen from its 1-based place
 * in the list and from whether setTitle was called.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.utils.LayoutUtils;
import com.galsaza.view.alarm.TextUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的按钮列表
 */
public final class ActionSheetDialog {

	private Context context = null;
	Dialog dialog = null;
	private TextView titleView = null;
	private TextView cancelView = null;
	private LinearLayout itemContainer = null;
	private ScrollView scrollView = null;

	/**
	 * Set by setTitle even when the title is empty, and it changes which backgrounds show assigns.
	 */
	private boolean hasTitle = false;

	/**
	 * Items queued by addItem in insertion order; null until the first addItem call.
	 */
	private List<DialogItem> items = null;

	private Display display = null;
	ActionCallback listener = null;

	public final void show() {
		// With no items, only the title and the cancel view are shown.
		if ((this.items != null) && (this.items.size() > 0)) {
			int i = this.items.size();
			for (int j = 1; j <= i; j++) {
				DialogItem item = this.items.get(j - 1);

				String title = item.title;
				int index = item.position;

				SheetItemCallback callback = item.callback;
				TextView textView = new TextView(this.context);
				textView.setText(title);
				textView.setHeight((int) context.getResources().getDimension(
						R.dimen.px40));
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.context.getResources()
						.getDimensionPixelSize(R.dimen.ts_big));
				textView.setGravity(Gravity.CENTER);
				textView.setSingleLine(true);
				// Background choice, for example with three items and no title: j=1 gets top, j=2
				// middle, j=3 bottom. With a title the same three get middle, middle, bottom. A
				// single item gets single without a title and bottom with one.
				if (i == 1)
					if (!this.hasTitle) {
						textView
								.setBackgroundResource(R.drawable.selector_actionsheet_single);
					} else {
						textView
								.setBackgroundResource(R.drawable.selector_actionsheet_bottom);
					}
				else if (!this.hasTitle) {
					if (j == 1) {
						textView
								.setBackgroundResource(R.drawable.selector_actionsheet_top);
					} else if (j < i) {
						textView
								.setBackgroundResource(R.drawable.selector_actionsheet_middle);
					} else {
						textView
								.setBackgroundResource(R.drawable.selector_actionsheet_bottom);
					}
				} else if ((j > 0) && (j < i)) {
					textView
							.setBackgroundResource(R.drawable.selector_actionsheet_middle);
				} else {
					textView
							.setBackgroundResource(R.drawable.selector_actionsheet_bottom);
				}
				// The int passed to addItem as position is applied here as the text colour.
				textView.setTextColor(index);
				int height = LayoutUtils.dip2px(context, context.getResources()
						.getDimension(R.dimen.px20));
				android.widget.LinearLayout.LayoutParams param = new android.widget.LinearLayout.LayoutParams(
						-1, height);
				textView.setLayoutParams(param);

				TextView childView = textView;
				// The listener receives the item's callback and its 1-based index j.
				View.OnClickListener listener = new DialogDismissClickListener(this,
						callback, j);
				childView.setOnClickListener(listener);
				this.itemContainer.addView(textView);
			}
		}
		this.dialog.show();
	}

	public ActionSheetDialog(Context context) {
		super();
		this.context = context;
		WindowManager windowManager = ((WindowManager) this.context
				.getSystemService(Context.WINDOW_SERVICE));
		// The default display is kept so that build can size the sheet to the screen width.
		this.display = windowManager.getDefaultDisplay();
	}

	public final ActionSheetDialog build() {
		View inflate = LayoutInflater.from(context).inflate(
				R.layout.dlg_actionsheet, null);
		// A minimum width equal to the display width makes the sheet at least as wide as the
		// screen.
		inflate.setMinimumWidth(this.display.getWidth());

		this.scrollView = ((ScrollView) inflate
				.findViewById(R.id.vscrollview1));
		this.itemContainer = ((LinearLayout) inflate
				.findViewById(R.id.vlinearlayout1));
		titleView = ((TextView) inflate.findViewById(R.id.vtitle));
		cancelView = ((TextView) inflate.findViewById(R.id.vcancel));
		cancelView.setOnClickListener(new ActionSheetCancelListener(this));

		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		this.dialog.setContentView(inflate);

		Window window = this.dialog.getWindow();
		// Left and bottom gravity with x and y at 0 pin the window to the bottom-left corner.
		window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		WindowManager.LayoutParams params = window.getAttributes();
		
		params.x = 0;
		params.y = 0;
		window.setAttributes(params);
		return this;
	}

	public final ActionSheetDialog setCancelTextColor(int color){
		this.cancelView.setTextColor(color);
		return this;
	}
	public final ActionSheetDialog setTitle(String title) {
		
		this.hasTitle = true;
		// When isEmpty reports the title as empty, the title view's minimum height and padding
		// collapse instead of the view being hidden, and hasTitle remains true.
		if (TextUtils2.StringUtils.isEmpty(title)) {
			this.titleView.setMinHeight(0);
			this.titleView.setPadding(0, 0, 0, 0);
		} else {
			this.titleView.setVisibility(View.VISIBLE);
			this.titleView.setText(title);
		}
		return this;
	}

	public final ActionSheetDialog addItem(String title, int position,
			SheetItemCallback callback) {
		if (this.items == null)
			this.items = new ArrayList<DialogItem>();

		DialogItem childElement = new DialogItem(this, title, position,
				callback);
		this.items.add(childElement);
		return this;
	}

	public final void setListener(ActionCallback listener) {
		this.listener = listener;
	}

	/**
	 * Needs build first, because dialog is null until build creates it.
	 */
	public final ActionSheetDialog setCancelable() {
		this.dialog.setCancelable(true);
		return this;
	}

	/**
	 * Needs build first, because dialog is null until build creates it.
	 */
	public final ActionSheetDialog setCanceledOnTouchOutside() {
		this.dialog.setCanceledOnTouchOutside(true);
		return this;
	}
}
