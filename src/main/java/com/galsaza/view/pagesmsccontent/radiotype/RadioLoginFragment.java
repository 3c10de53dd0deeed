/*
 * Login screen that collects a user name and password and leaves the submission to
 * LoginClickListener. The fields are prefilled from saved credentials, or from a MessageNotifier
 * message. The view is inflated once and reused: each onCreateView detaches it from any old
 * parent, then reruns view lookup, listener setup and theming. The bottom play footer is kept
 * visible while the screen is shown and hidden on destroy, and the fragment observes
 * MessageNotifier until it is destroyed.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.radio.BaseContentFragment;
import com.galsaza.view.pagesmsccontent.radio.adapter.MessageNotifier;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioNetAccount;
import com.galsaza.view.pagesmsccontent.radio.model.SessionActions;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import config.ThemeColors;

public final class RadioLoginFragment extends BaseContentFragment implements
        Observer {
    /**
     * These views are package-visible so that LoginClickListener can match the clicked view
     * against them and read the inputs.
     */
    Button backButton;
    Button confirmButton;
    View.OnClickListener clickListener;
    /**
     * Set in onCreate and used for the credentials, the cookies and the wait message; it is null
     * before onCreate runs.
     */
    FragmentActivity hostActivity;
    Button moreButton;
    EditText nameInput;
    private TextView nameLabel;
    EditText passwordInput;
    TextView signupView;
    TextView skipLoginView;

    private TextView titleView;

    public RadioLoginFragment() {
        this.hostActivity = null;
        this.backButton = null;
        this.moreButton = null;
        this.titleView = null;
        this.nameLabel = null;
        this.nameInput = null;
        this.passwordInput = null;
        this.resources = null;
        // A single listener serves every clickable view on the screen.
        this.clickListener = new LoginClickListener(this);
    }

    @Override
    protected void goBack() {
        if (getActivity() instanceof com.galsaza.view.pagesmsccontent.MusicContentPagersActivity) {
            ((com.galsaza.view.pagesmsccontent.MusicContentPagersActivity) getActivity()).selectTab(0);
        } else {
            getActivity().finish();
        }
    }

    @Override
    public final void applyTheme() {
        // Saved credentials are filled in only for the three listed session states, and any other
        // state leaves the fields as they are. The state is the receiver of equals, so getState
        // must not return null here.
        final String state = RadioNetAccount.getState(this.hostActivity);
        if (state.equals(SessionActions.LOGOUT)
                || state.equals(SessionActions.LOGIN)
                || state.equals(SessionActions.CONTINUE)) {
            final HashMap<String, String> loginInfo = RadioNetAccount
                    .getSavedCredentials(this.hostActivity);
            final String s = loginInfo.get("username");
            final String password = loginInfo.get("password");
            this.nameInput.setText(s);
            this.passwordInput.setText(password);
        }
        this.nameInput.setTextColor(ThemeColors.textColor);
        this.passwordInput.setTextColor(ThemeColors.textColor);
        this.nameLabel.setTextColor(ThemeColors.textColor);
        // The confirm button background is wrapped and given a tint list built from the primary
        // and secondary button colors.
        Drawable drawable = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
        drawable = DrawableUtils.wrap(drawable);
        DrawableCompat.setTintList(drawable, DrawableUtils.tintList(ThemeColors.buttonPrimaryColor, ThemeColors.buttonSecondaryColor));
        this.confirmButton.setBackground(drawable);
    }

    @Override
    public final void setupViews() {
        this.resources = WAApplication.instance.getResources();
        this.backButton = (Button) this.rootView.findViewById(R.id.vback);
        this.titleView = (TextView) this.rootView.findViewById(R.id.vtitle);
        this.nameLabel = (TextView) this.rootView.findViewById(R.id.vtxt_name);
        this.moreButton = (Button) this.rootView.findViewById(R.id.vmore);
        // More is hidden on this screen, and LoginClickListener ignores clicks on it.
        this.moreButton.setVisibility(View.GONE);
        this.initHeader(this.rootView);
        this.skipLoginView = (TextView) this.rootView
                .findViewById(R.id.continuewithoutregistration);
        this.signupView = (TextView) this.rootView.findViewById(R.id.signup);
        this.nameInput = (EditText) this.rootView.findViewById(R.id.veditname);
        this.passwordInput = (EditText) this.rootView.findViewById(R.id.veditpwd);
        this.confirmButton = (Button) this.rootView.findViewById(R.id.vconfirm);
        this.titleView.setText(this.resources
                .getString(R.string.sourcemanage_radiode_login));
        // An empty view is set up and then hidden straight away.
        this.initEmptyView(this.rootView, this.resources
                .getString(R.string.txt_msg_search_empty));
        this.showEmptyView(false);
    }

    @Override
    public final void setupListeners() {
        this.moreButton.setOnClickListener(this.clickListener);
        this.backButton.setOnClickListener(this.clickListener);
        this.confirmButton.setOnClickListener(this.clickListener);
        this.skipLoginView.setOnClickListener(this.clickListener);
        this.signupView.setOnClickListener(this.clickListener);
        // Runs on every onCreateView, and the fragment is removed from MessageNotifier in
        // onDestroy.
        MessageNotifier.getInstance().addObserver(this);
    }

    @Override
    public final void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // The footer is shown here and on each resume, and onDestroy hides it.
        BottomPlayFragment.setFooterVisible(true);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Captured before onCreateView, so setupViews, applyTheme and the click listener can use
        // it.
        this.hostActivity = this.getActivity();
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater,
            final ViewGroup viewGroup, final Bundle bundle) {
        // On a repeat call the kept root view is removed from its previous parent before it is
        // returned, since a view can have only one parent.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.frag_radiode_login, null);
        } else if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        // Lookups, listeners and theming run on every call and bind again to the same views.
        this.setupViews();
        this.setupListeners();
        // Runs after setupViews because it writes into the inputs and the button found there.
        this.applyTheme();
        return this.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        BottomPlayFragment.setFooterVisible(false);
        MessageNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        BottomPlayFragment.setFooterVisible(true);
    }

    @Override
    public final void update(final Observable observable, final Object o) {
        super.update(observable, o);
        // A Message with what 0 carries a HashMap in obj with "login" and "pass" keys, and these
        // replace the typed name and password. Other what codes are ignored here.
        if (o instanceof Message) {
            final Message message = (Message) o;
            if (message.what == 0) {
                final HashMap map = (HashMap) message.obj;
                final String s = (String) map.get("login");
                final String password = (String) map.get("pass");
                this.nameInput.setText(s);
                this.passwordInput.setText(password);
            }
        }
    }

    /**
     * Set in setupViews; LoginClickListener reads it for the wait message.
     */
    Resources resources;
}
