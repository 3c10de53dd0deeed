/*
 * Builds the radio sign-up page: email, username, password and confirmation fields, newsletter,
 * terms and privacy boxes, a sign-up button, and links to skip or to open another sign-up page.
 * The three listeners are created once in the constructor and shared by all views.
 * SignUpTextWatcher and SignUpCheckedListener keep the button's enabled state in line with the
 * form, and SignUpClickListener handles every click and sends the registration. onCreateView
 * reuses one inflated view and runs setupViews, setupListeners and applyTheme on each call in that
 * order, because the latter two use fields that setupViews assigns.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.BaseContentFragment;

import java.util.Observable;

import config.ThemeColors;

public final class SignUpFragment extends BaseContentFragment {
    /**
     * Set in onCreate. SignUpClickListener and RegisterResponseHandler use it to pop the back
     * stack, show the progress message and build the cookie store.
     */
    FragmentActivity activity;
    EditText confirmPassEdit;
    View.OnClickListener clickListener;
    CompoundButton.OnCheckedChangeListener checkedListener;
    EditText emailEdit;
    EditText usernameEdit;
    CheckBox newsletterCheck;
    CheckBox termsCheck;
    CheckBox privacyCheck;
    Button signUpButton;
    TextView skipRegistrationText;
    TextView signUpText;
    Button backButton;
    Button moreButton;
    /**
     * Set in setupViews; RegisterResponseHandler reads it to look up error strings.
     */
    Resources resources;
    EditText passwordEdit;
    private TextView titleView;
    private TextView nameView;
    TextWatcher textWatcher;

    public SignUpFragment() {
        backButton = null;
        moreButton = null;
        titleView = null;
        nameView = null;
        emailEdit = null;
        passwordEdit = null;
        resources = null;
        textWatcher = new SignUpTextWatcher(this);
        checkedListener = new SignUpCheckedListener(this);
        clickListener = new SignUpClickListener(this);
    }

    @Override
    public final void applyTheme() {
        // Needs setupViews to have run, since every view touched here is looked up there. It tints
        // btn_background with a normal and a pressed colour through a wrapped drawable and sets
        // the result as the sign-up button background.
        emailEdit.setTextColor(ThemeColors.textColor);
        passwordEdit.setTextColor(ThemeColors.textColor);
        nameView.setTextColor(ThemeColors.textColor);
        Drawable btnDb = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
        Drawable drawableBg = DrawableUtils.wrapDrawable(btnDb);
        DrawableCompat.setTintList(drawableBg,
                DrawableUtils.createColorStateList(ThemeColors.buttonNormalColor, ThemeColors.buttonPressedColor));
        signUpButton.setBackground(drawableBg);
    }

    @Override
    public final void setupViews() {
        resources = WAApplication.instance.getResources();
        backButton = (Button) contentView.findViewById(R.id.vback);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        nameView = (TextView) contentView.findViewById(R.id.vtxt_name);
        moreButton = (Button) contentView.findViewById(R.id.vmore);
        // The more button is hidden on this page.
        moreButton.setVisibility(View.GONE);
        initHeader(contentView);
        skipRegistrationText = (TextView) contentView.findViewById(R.id.continuewithoutregistration);
        signUpText = (TextView) contentView.findViewById(R.id.signup);
        emailEdit = (EditText) contentView.findViewById(R.id.email);
        usernameEdit = (EditText) contentView.findViewById(R.id.username);
        passwordEdit = (EditText) contentView.findViewById(R.id.veditpwd);
        confirmPassEdit = (EditText) contentView.findViewById(R.id.comfirmpass);
        // One watcher serves all four fields, so any edit re-checks the whole form.
        emailEdit.addTextChangedListener(textWatcher);
        usernameEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
        confirmPassEdit.addTextChangedListener(textWatcher);
        newsletterCheck = (CheckBox) contentView.findViewById(R.id.onOff1);
        termsCheck = (CheckBox) contentView.findViewById(R.id.onOff2);
        privacyCheck = (CheckBox) contentView.findViewById(R.id.onOff3);
        signUpButton = (Button) contentView.findViewById(R.id.btn_signup);
        titleView.setText(resources.getString(R.string.sourcemanage_radiode_signup));
        initEmptyView(contentView, resources.getString(R.string.txt_msg_search_empty));
        showEmptyView(false);
        // Both fields are emptied on every view setup, so a reused view starts without the
        // previous email or password; the username and confirmation keep their text.
        emailEdit.setText("");
        passwordEdit.setText("");
    }

    @Override
    public final void setupListeners() {
        moreButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        signUpButton.setOnClickListener(clickListener);
        skipRegistrationText.setOnClickListener(clickListener);
        signUpText.setOnClickListener(clickListener);
        // Only terms and privacy get the checked listener, so the newsletter box does not affect
        // the button.
        termsCheck.setOnCheckedChangeListener(checkedListener);
        privacyCheck.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Captured here, before onCreateView, so the click listener has the activity once the
        // views exist.
        activity = getActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (contentView == null) {
            contentView = layoutInflater.inflate(R.layout.frag_radiode_signup, null);
        } else if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        setupViews();
        setupListeners();
        applyTheme();
        return contentView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
    }
}
