/*
 * Tidal login screen. setupViews finds the views and fills the name and password fields from saved
 * login info, and applyTheme tints the icons and button from ThemeColors. onCreateView keeps one
 * inflated contentView across recreations and then runs setupViews, setupListeners and applyTheme
 * in that order. The later two depend on views assigned by the first. login shows a 20-second wait
 * message, hides the content and sends the credentials to TidalAuthManager, whose answer arrives
 * at loginCallback. The footer player is shown once the activity is created and hidden again on
 * destroy.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import config.AppConfig;
import config.ThemeColors;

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
import android.widget.ImageView;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.TidalAccount;
import com.galsaza.action.tidal.TidalAuthManager;
import com.galsaza.action.tidal.BaseItemCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.BaseItem;
import com.galsaza.model.tidal.TidalLoginInfo;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;

import java.util.Observable;

public final class TidalLoginFragment extends TidalBaseFragment {

    Button backButton = null;
    Button moreButton = null;
    private TextView titleView = null;
    private TextView nameLabelView = null;
    ImageView iconView;
    EditText nameEdit = null;
    EditText passwordEdit = null;
    Button loginButton;
    
    /**
     * Login info loaded for sourceName in setupViews; only a TidalLoginInfo value fills the
     * fields.
     */
    BaseItem savedAccount = null;
    Resources resources = null;
    /**
     * Created with the fragment; login posts its 20-second dismiss task on it.
     */
    Handler handler = new Handler();
    /**
     * A single listener object is shared by the more, back and login buttons.
     */
    View.OnClickListener clickListener = new LoginClickListener(this);
    BaseItemCallback loginCallback = new LoginCallback(this);       


    @Override
    public final void applyTheme() {
        Drawable drawable = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
        drawable = DrawableUtils.wrap(drawable);
        // The login button gets a tint list built from accentStart and accentEnd.
        DrawableCompat.setTintList(drawable,
                DrawableUtils.colorStateList(ThemeColors.accentStart, ThemeColors.accentEnd));
        loginButton.setBackground(drawable);

        Drawable nameIconImage = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_iheartlogin_003);
        Drawable tinted1 = null;
        // Each icon is tinted and applied only when both the resource and the wrapped drawable are
        // non-null; otherwise the field keeps its existing left drawable.
        if (nameIconImage != null) {
            tinted1 = DrawableUtils.wrap(nameIconImage);
            if (tinted1 != null)
                DrawableCompat.setTint(tinted1, ThemeColors.textColor);
        }
        if (tinted1 != null)
            nameEdit.setCompoundDrawablesWithIntrinsicBounds(tinted1, null, null, null);
        nameEdit.setTextColor(ThemeColors.textColor);

        Drawable passwordIconImage = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_iheartlogin_005);
        Drawable tinted2 = null;
        if (passwordIconImage != null) {
            tinted2 = DrawableUtils.wrap(passwordIconImage);
            if (tinted2 != null)
                DrawableCompat.setTint(tinted2, ThemeColors.textColor);
        }
        if (tinted2 != null)
            passwordEdit.setCompoundDrawablesWithIntrinsicBounds(tinted2, null, null, null);
        passwordEdit.setTextColor(ThemeColors.textColor);
        nameLabelView.setTextColor(ThemeColors.textColor);

        // The tablet branch re-tints both icons with accentColor and sets the text to
        // dividerColor, replacing what was applied above. setCompoundDrawables needs bounds
        // already set, hence setBounds with the icon's minimum size, unlike
        // setCompoundDrawablesWithIntrinsicBounds.
        if (AppConfig.isTablet) {
            contentView.findViewById(R.id.v_line_1).setBackgroundColor(ThemeColors.dividerColor);
            contentView.findViewById(R.id.v_line_2).setBackgroundColor(ThemeColors.dividerColor);
            Drawable nameIcon = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_iheartlogin_003);
            Drawable d = null;
            if (nameIcon != null) {
                d = DrawableUtils.wrap(nameIcon);
                if (d != null)
                    DrawableCompat.setTint(d, ThemeColors.accentColor);
            }
            d.setBounds(0, 0, nameIcon.getMinimumWidth(), nameIcon.getMinimumHeight());
            nameEdit.setCompoundDrawables(d, null, null, null);
            nameEdit.setTextColor(ThemeColors.dividerColor);

            Drawable passwordIcon = WAApplication.instance.getResources().getDrawable(R.drawable.sourcemanage_iheartlogin_005);
            d = null;
            if (passwordIcon != null) {
                d = DrawableUtils.wrap(passwordIcon);
                if (d != null)
                    DrawableCompat.setTint(d, ThemeColors.accentColor);
            }
            d.setBounds(0, 0, passwordIcon.getMinimumWidth(), passwordIcon.getMinimumHeight());
            passwordEdit.setCompoundDrawables(d, null, null, null);
            passwordEdit.setTextColor(ThemeColors.dividerColor);
        } else if (AppConfig.isWide) {
            loginButton.setTextColor(ThemeColors.highlightColor);
        }
    }

    /**
     * Clears focus, then hides the keyboard for the view's window; the manager is looked up by the
     * service name string, and nothing more happens if it is absent or inactive.
     */
    static void hideSoftKeyboard(View view) {
        view.clearFocus();
        InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService("input_method");
        if (inputManager != null && inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Scrambles the text with a rolling XOR key and writes each resulting char as two chars offset from 'A'.
    static String encodeString(String text) {
        char[] pair = new char[3];
        String result;
        // Null or empty input returns an empty string.
        if (text != null && text.length() > 0) {
            char[] chars = text.toCharArray();
            char key = '\u1e00';
            for (int i = 0; i < text.length(); i++) {
                // Operator precedence makes this the text char XOR (key >> 8), so only the key's
                // high byte is used; with the starting key the first char is XORed with 0x1E.
                chars[i] = (char) (text.charAt(i) ^ key >> 8);
                // The next key is computed from the scrambled char, so each output depends on all
                // earlier chars; the char casts keep the arithmetic modulo 65536.
                key = (char) ((char) ((key + chars[i]) * 52845) + 22719);
            }
            StringBuffer buffer = new StringBuffer();
            buffer.reverse();
            for (int i = 0; i < chars.length; i++) {
                char value = chars[i];
                // Each char becomes two letters: value 30 gives 'B' (30 / 26 = 1) and 'E' (30 % 26
                // = 4), so the result is twice the input length; values of 676 or more put the
                // first letter past 'Z'.
                pair[0] = (char) (value / 26 + 65);
                pair[1] = (char) (value % 26 + 65);
                // Only the first two slots are appended.
                pair[2] = '\0';
                buffer.append(pair, 0, 2);
            }
            result = buffer.toString();
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Shows the wait message with a 20000 ms auto-dismiss through LoginDismissTask and hides the
     * content. It then passes sourceName, the literal Tidal, the credentials and an empty fifth
     * argument to TidalAuthManager; loginCallback receives the answer.
     */
    static void login(TidalLoginFragment fragment, String userName, String password) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.resources.getString(R.string.pleasewait));
        fragment.handler.postDelayed(new LoginDismissTask(fragment), 20000);
        fragment.setContentVisible(false);
        TidalAuthManager.getInstance().login(fragment.sourceName, "Tidal", userName, password, "", fragment.loginCallback);
    }

    /**
     * Requests the current user info for sourceName; a new UserInfoCallback bound to this fragment
     * receives it.
     */
    static void refreshLoginStatus(TidalLoginFragment fragment) {
        TidalAuthManager.getInstance().getUserInfo(fragment.sourceName, "Tidal", new UserInfoCallback(fragment));
    }

	@Override
	public final void setupViews() {
        resources = WAApplication.instance.getResources();
        backButton = (Button) contentView.findViewById(R.id.vback);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        nameLabelView = (TextView) contentView.findViewById(R.id.vtxt_name);

        moreButton = (Button) contentView.findViewById(R.id.vmore);
        // Hidden, yet setupListeners still gives it the shared click listener.
        moreButton.setVisibility(View.INVISIBLE);
        style(contentView);

        nameEdit = (EditText) contentView.findViewById(R.id.veditname);
        passwordEdit = (EditText) contentView.findViewById(R.id.veditpwd);
        loginButton = (Button) contentView.findViewById(R.id.vconfirm);
        iconView = (ImageView)contentView.findViewById(R.id.iv_tidal_icon);

        titleView.setText(resources.getString(R.string.txt_tidal_login).toUpperCase());
        showEmptyText(contentView, (resources.getString(R.string.txt_msg_search_empty)));
        // Content starts hidden when the views are set up.
        setContentVisible(false);

        TidalAccount.getInstance();
        savedAccount = TidalAccount.loadLoginInfo(sourceName);
        // Only a TidalLoginInfo carries username and password; any other saved type, or none,
        // leaves both fields empty.
        if ((savedAccount != null) && (savedAccount instanceof TidalLoginInfo)) {
            nameEdit.setText(((TidalLoginInfo) savedAccount).username);
            passwordEdit.setText(((TidalLoginInfo) savedAccount).password);
        } else {
            nameEdit.setText("");
            passwordEdit.setText("");
        }
	}

	@Override
	public final void setupListeners() {
		moreButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		loginButton.setOnClickListener(clickListener);
	}
	
	@Override
	public final void update(Observable observable, Object data) {
		super.update(observable, data);
	}

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with onDestroy, which hides the footer again.
        BottomPlayFragment.setFooterVisible(true);
    }

	@Override
	public final void onCreate(Bundle savedInstanceState) {				
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {		
		// contentView outlives view recreation; before reuse it is detached from its old parent,
		// because a view that already has a parent cannot be added to another container.
		if (contentView == null) {			
			contentView = inflater.inflate(R.layout.frag_tidal_login, null);			
		} else {
            if (contentView.getParent() != null) {
                ((ViewGroup)contentView.getParent()).removeView(contentView);
            }
		}
		// Runs on every onCreateView, so the fields are refilled from saved login info and replace
		// any text typed earlier.
		setupViews();				
		setupListeners();
		// Runs last because it uses loginButton, nameEdit and passwordEdit, which setupViews
		// assigns.
		applyTheme();
		return contentView;
	}	
		
	@Override
	public final void onDestroy() {
		super.onDestroy();				
		BottomPlayFragment.setFooterVisible(false);
	}	

}
