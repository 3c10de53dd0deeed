/*
 * Qobuz login screen. setupViews looks up the name and password fields and the back, more and
 * confirm buttons, then prefills the fields from UserCache.loadForUser. setupListeners gives all
 * three buttons the one LoginActionListener made in the constructor, and that listener reads the
 * package-private fields. onCreateView runs setupViews, setupListeners and applyTheme in that
 * order on every call, because the later two need the views that setupViews finds. The handler
 * made here later carries the post-login navigation.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import config.AppConfig;
import config.ThemeColors;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.Genre;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

public final class QobuzLoginFragment extends BaseChartsFragment
{

    private Genre account;
    Button backButton;
    View.OnClickListener clickListener;
    Button confirmButton;
    Handler handler;
    EditText nameField;
    Button moreButton;
    EditText passwordField;
    Resources resources;
    private TextView titleView;

    public QobuzLoginFragment()
    {
        titleView = null;
        confirmButton = null;
        backButton = null;
        moreButton = null;
        handler = new Handler();
        nameField = null;
        passwordField = null;
        resources = null;
        account = null;
        // A single listener instance serves every button and survives view rebuilds, and it tells
        // the buttons apart by comparing views.
        clickListener = new LoginActionListener(this);
    }

    /**
     * Clears focus, then hides the soft keyboard for the view's window. It skips this when no
     * input method manager is found or the manager is inactive. "input_method" is the
     * Context.INPUT_METHOD_SERVICE name.
     */
    static void hideSoftInput(View view)
    {
        view.clearFocus();
        InputMethodManager inputmethodmanager = (InputMethodManager)view.getContext().getSystemService("input_method");
        if (inputmethodmanager != null && inputmethodmanager.isActive())
            inputmethodmanager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public final void setupViews()
    {
        resources = WAApplication.instance.getResources();
        titleView = (TextView)contentView.findViewById(R.id.vtitle);
        backButton = (Button)contentView.findViewById(R.id.vback);
        moreButton = (Button)contentView.findViewById(R.id.vmore);
        nameField = (EditText)contentView.findViewById(R.id.veditname);
        passwordField = (EditText)contentView.findViewById(R.id.veditpwd);
        confirmButton = (Button)contentView.findViewById(R.id.vconfirm);
        titleView.setText(resources.getString(R.string.Qobuz).toUpperCase());
        style(contentView);
        moreButton.setVisibility(View.INVISIBLE);
        moreButton.setBackgroundResource(R.drawable.selector_icon_qobuz_more);
        UserCache.getInstance();
        account = UserCache.loadForUser();
        // With no stored account, the fields keep whatever text they already hold.
        if (account != null)
        {
            nameField.setText(account.name);
            // The stored password is the raw text that LoginCallback saved, not the scrambled
            // form.
            passwordField.setText(account.password);
        }
    }

    @Override
    public final void setupListeners()
    {
        backButton.setOnClickListener(clickListener);
        moreButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
    }

    @Override
    public final void applyTheme()
    {
        // Only with theming enabled does the confirm button get a btn_background drawable tinted
        // between tintStart and tintEnd, plus the theme text color.
        if (AppConfig.themeEnabled)
        {
            Drawable drawable = DrawableUtils.mutate(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background));
            DrawableCompat.setTintList(drawable, DrawableUtils.createColorStateList(ThemeColors.tintStart, ThemeColors.tintEnd));
            confirmButton.setBackground(drawable);
            confirmButton.setTextColor(ThemeColors.textColor);
        }
    }

    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        BottomPlayFragment.setFooterVisible(true);
    }

    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        if (contentView == null)
            contentView = layoutinflater.inflate(R.layout.frag_qobuz_login, null);
        else
            ((ViewGroup)contentView.getParent()).removeView(contentView);
        setupViews();
        setupListeners();
        applyTheme();
        return contentView;
    }

    public final void onDestroy()
    {
        super.onDestroy();
    }
}
