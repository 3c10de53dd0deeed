/*
 * Shows the Douban sign-in form, prefilled from saved credentials, and themes its button, icons
 * and text. The confirm button hands the typed name and password to LoginClickListener, which
 * starts a login through loginManager. Back hides the keyboard and then either pops the back stack
 * or leaves the page, and the register link opens a browser. The root view is kept across view
 * recreations and blocks touches, so nothing underneath reacts while the form is shown.
 */
package com.galsaza.view.pagesmsccontent.detail;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.douban.DoubanCredentials;
import com.galsaza.action.douban.DoubanPlaylistManager;
import com.galsaza.app.WAApplication;
import com.galsaza.service.MediaCallback;
import com.galsaza.utils.InputMethodUtils;

import config.ThemeColors;

public final class DoubanLoginFragment extends DetailBaseFragment {

    private Button moreButton;
    private TextView nameLabel;
    /**
     * Two entries from DoubanCredentials: index 0 holds the user name and index 1 the password,
     * and either may be null.
     */
    private String savedCredentials[];
    private Button backButton;
    private Button confirmButton;
    private TextView titleView;
    EditText nameEdit;
    EditText pwdEdit;
    private TextView registerView;
    /**
     * Created in onCreate; LoginClickListener calls it to start the login.
     */
    DoubanPlaylistManager loginManager;
    /**
     * Made in the constructor; LoginClickListener posts the 60-second wait-message dismissal on
     * it.
     */
    Handler handler;
    Resources resources;
    MediaCallback loginCallback;

    public DoubanLoginFragment() {
        backButton = null;
        confirmButton = null;
        titleView = null;
        nameEdit = null;
        pwdEdit = null;
        registerView = null;
        loginManager = null;
        handler = new Handler();
        resources = null;
        loginCallback = new PlaylistPageHandler(this);
    }

    @Override
    public final void applyTheme() {
        // The button background is tinted with a color state list built from the primary and
        // secondary theme colors.
        Drawable drawable = DrawableUtils.mutate(WAApplication.instance.getResources().getDrawable(R.drawable.btn_background));
        DrawableCompat.setTintList(drawable, DrawableUtils.colorStateList(ThemeColors.primaryColor, ThemeColors.secondaryColor));
        if (drawable != null) {
            confirmButton.setBackground(drawable);
        }
        if (nameLabel != null) {
            nameLabel.setTextColor(ThemeColors.textColor);
        }
        // The name field's left icon is tinted with the text color. If the drawable or its mutated
        // form is null, the field keeps its current icon.
        Drawable nameIconImage = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_iheartlogin_003);
        WAApplication app = WAApplication.instance;
        int i = ThemeColors.textColor;
        Object nameIcon = null;
        if (nameIconImage != null) {
            Drawable tintedNameIcon = null;
            if (nameIconImage != null) {
                tintedNameIcon = DrawableUtils.mutate(nameIconImage);
            }
            if (tintedNameIcon != null) {
                DrawableCompat.setTint(tintedNameIcon, i);
                nameIcon = tintedNameIcon;
            }
        }
        if (nameIcon != null) {
            nameEdit.setCompoundDrawablesWithIntrinsicBounds(((Drawable) (nameIcon)), null, null, null);
        }
        nameEdit.setTextColor(ThemeColors.textColor);
        // The password field's icon gets the same treatment.
        Drawable passwordIconImage = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_iheartlogin_005);
        WAApplication app1 = WAApplication.instance;
        int j = ThemeColors.textColor;
        Object passwordIcon = null;
        if (passwordIconImage != null) {
            Drawable tintedPasswordIcon = null;
            if (passwordIconImage != null) {
                tintedPasswordIcon = DrawableUtils.mutate(passwordIconImage);
            }
            if (tintedPasswordIcon != null) {
                DrawableCompat.setTint(tintedPasswordIcon, j);
                passwordIcon = tintedPasswordIcon;
            }
        }
        if (passwordIcon != null) {
            pwdEdit.setCompoundDrawablesWithIntrinsicBounds(((Drawable) (passwordIcon)), null, null, null);
        }
        pwdEdit.setTextColor(ThemeColors.textColor);
        registerView.setTextColor(ThemeColors.textColor);
    }

    /**
     * Clears focus first, then hides the soft keyboard for the view's window. Nothing is hidden
     * when the input method service is missing or inactive. The string is the standard
     * input-method service name.
     */
    static void hideKeyboard(View view) {
        view.clearFocus();
        InputMethodManager inputmethodmanager = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (inputmethodmanager != null && inputmethodmanager.isActive()) {
            inputmethodmanager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Pops the activity's back stack when it has entries, otherwise falls back to goBack. A
     * detached fragment does nothing.
     */
    static void goBack(DoubanLoginFragment fragment) {
        FragmentActivity fragmentactivity = fragment.getActivity();
        if (fragmentactivity != null) {
            // With no back-stack entries there is nothing to pop, so the inherited goBack decides
            // how to leave.
            if (fragmentactivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                FragmentActivity fragmentactivity1 = fragment.getActivity();
                if (fragmentactivity1 != null && fragmentactivity1.getSupportFragmentManager() != null) {
                    fragmentactivity1.getSupportFragmentManager().popBackStack();
                }
            } else {
                fragment.goBack();
            }
        }
    }

    @Override
    public final void initViews() {
        // Runs on every onCreateView. Views are looked up again on the reused root, and the saved
        // credentials reload into the fields, replacing any text typed before.
        resources = WAApplication.instance.getResources();
        backButton = (Button) rootView.findViewById(R.id.vback);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        confirmButton = (Button) rootView.findViewById(R.id.vdouban_login_confirm);
        nameEdit = (EditText) rootView.findViewById(R.id.vdouban_login_edit_name);
        pwdEdit = (EditText) rootView.findViewById(R.id.vdouban_login_edit_pwd);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        registerView = (TextView) rootView.findViewById(R.id.vdouban_login_register);
        nameLabel = (TextView) rootView.findViewById(R.id.vdouban_login_name_label);
        moreButton.setVisibility(View.INVISIBLE);
        style(rootView);
        // The title is the two uppercased strings joined with no separator.
        titleView.setText((resources.getString(R.string.title_douban)).toUpperCase() + resources.getString(R.string.douban_login_confirm).toUpperCase());
        // Re-parses the layout's register text as HTML, so markup in the string renders as styled
        // text.
        registerView.setText(Html.fromHtml(registerView.getText().toString()));
        savedCredentials = DoubanCredentials.loadCredentials();
        // A null entry leaves the field with whatever text it already has.
        if (savedCredentials[0] != null) {
            nameEdit.setText(savedCredentials[0]);
        }
        if (savedCredentials[1] != null) {
            pwdEdit.setText(savedCredentials[1]);
        }
    }

    @Override
    public final void bindListeners() {
        backButton.setOnClickListener(new LoginBackClickListener(this));
        registerView.setOnClickListener(new RegisterClickListener(this));
        confirmButton.setOnClickListener(new LoginClickListener(this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        loginManager = new DoubanPlaylistManager();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        // The inflated root is kept on the fragment. On later calls it is detached from its old
        // parent, since a view that still has a parent cannot be added to a new one.
        if (rootView == null) {
            rootView = layoutinflater.inflate(R.layout.frag_douban_login, null);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        initViews();
        bindListeners();
        // Theme is applied last because it needs the views found by initViews.
        applyTheme();
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        InputMethodUtils.clearInputMethodLeak(getActivity());
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The root swallows every touch through TouchBlocker, so taps on empty parts of the form
        // never reach views beneath it.
        view.setOnTouchListener(new TouchBlocker(this));
        super.onViewCreated(view, bundle);
    }
}
