/*
 * Single-field text editor dialog with a title, cancel and confirm. The constructor inflates and
 * binds the views and applies theme tints when the custom theme is on. It installs a cancel
 * listener, a confirm listener that checks the text before passing it to the public callback, and
 * a text watcher. The dismiss override hides the soft keyboard, so every close that goes through
 * dismiss releases it. Callers prefill the dialog through setInputText, setHint and setTitleText
 * after construction.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.skin.ViewUtils;
import com.skin.DrawableUtils;
import config.AppConfig;
import config.ThemeColors;

public final class AliasEditorDialog extends Dialog {
    View contentView;
    TextView titleView;
    EditText inputView;
    TextView cancelView;
    TextView confirmView;
    /**
     * Set by the caller; the confirm listener only dismisses and reports when this is non-null.
     */
    public DialogCallback callback;
    RelativeLayout rootLayout;

    /**
     * 构造方法
     *
     * @param context
     */
    public AliasEditorDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        Window window = getWindow();
        // Must come before setContentView below, because window features cannot be requested once
        // content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable with no colour is transparent, so only the inflated layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable());

        contentView = LayoutInflater.from(context).inflate(R.layout.dlg_alias_editor_new, null);
        setContentView(contentView);
        ViewUtils.scaleViews((ViewGroup) contentView);

        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        inputView = (EditText) contentView.findViewById(R.id.valias);
        cancelView = (TextView) contentView.findViewById(R.id.vcancel);
        confirmView = (TextView) contentView.findViewById(R.id.vconfirm);
        rootLayout = (RelativeLayout) contentView.findViewById(R.id.content);

        if (AppConfig.useCustomTheme) {
            titleView.setTextColor(ThemeColors.primaryColor);
            cancelView.setTextColor(ThemeColors.primaryColor);
            confirmView.setTextColor(ThemeColors.primaryColor);
            inputView.setTextColor(ThemeColors.primaryColor);

            // The background is replaced only when both the resource and its wrapped copy are
            // non-null; otherwise the layout keeps its original background.
            Drawable drawable = WAApplication.instance.getResources().getDrawable(R.drawable.icon_alias_editorbg);
            if (drawable != null) {
                drawable = DrawableUtils.wrapDrawable(drawable);
                if (drawable != null) {
                    DrawableCompat.setTint(drawable, ThemeColors.tintColor);
                }
            }
            if (drawable != null && rootLayout != null) {
                rootLayout.setBackground(drawable);
            }

            drawable = WAApplication.instance.getResources().getDrawable(R.drawable.select_pwd_cancel);
            drawable = DrawableUtils.wrapDrawable(drawable);
            // Both tint arguments are the same colour, so these button backgrounds use one tint
            // across their states.
            ColorStateList list = DrawableUtils.createTintList(ThemeColors.tintColor, ThemeColors.tintColor);
            if (list != null) {
                DrawableCompat.setTintList(drawable, list);
            }
            if (drawable != null && cancelView != null) {
                cancelView.setBackground(drawable);
            }

            drawable = WAApplication.instance.getResources().getDrawable(R.drawable.select_pwd_confirm);
            drawable = DrawableUtils.wrapDrawable(drawable);
            list = DrawableUtils.createTintList(ThemeColors.tintColor, ThemeColors.tintColor);
            if (list != null) {
                DrawableCompat.setTintList(drawable, list);
            }
            if (drawable != null && confirmView != null) {
                confirmView.setBackground(drawable);
            }
        } else {
            // The visible-password input type is set only when the custom theme is off; the themed
            // path keeps the layout's input type.
            inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }

        cancelView.setOnClickListener(new AliasEditorCancelListener(this));
        confirmView.setOnClickListener(new AliasEditorConfirmListener(this, context));


        inputView.addTextChangedListener(new AliasEditorTextWatcher(this));


    }

    @Override
    public final void dismiss() {
        InputMethodManager inputManager = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before super.dismiss, while the input's window token is still
        // attached.
        inputManager.hideSoftInputFromWindow(this.inputView.getWindowToken(), 0);
        super.dismiss();
    }

    public final void clearInput() {
        inputView.setText("");
    }

    public final void setHint(String hint) {
        inputView.setHint(hint);
    }

    public final void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * A null value is ignored, and an empty string clears the field without focusing it. A
     * non-empty value focuses the field with the caret at its end, e.g. "Kitchen" puts the caret
     * at index 7.
     */
    public final void setInputText(String value) {
        if (value != null) {
            inputView.setText(value);
            if (value.length() > 0) {
                inputView.requestFocus();
                inputView.setSelection(value.length());
            }
        }
    }
}
