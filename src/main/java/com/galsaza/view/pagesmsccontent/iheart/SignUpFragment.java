/*
 * Sign-up screen. It inflates its layout once, finds the fields, wires the listener classes and
 * builds an agreement line with two clickable links. Each text change and each agree toggle calls
 * updateSignInState, which enables the button only when all four fields are non-blank and the box
 * is checked. The click then runs the stricter static checks. The account, encryptedPassword,
 * loginCallback and userInfoCallback fields carry state through the create-user, login and
 * user-info callbacks that follow.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.annotation.TargetApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.iheart2.IHeartLoginListener;
import com.galsaza.action.iheart2.IHeartUserInfoListener;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.iheartradio2.IHeartBaseFragment;

import java.util.Calendar;

public final class SignUpFragment extends IHeartBaseFragment {
    private Button signInButton;
    EditText accountEdit;
    EditText passwordEdit;
    private RadioGroup genderGroup;
    EditText zipCodeEdit;
    EditText birthYearEdit;
    private CheckBox agreeCheckBox;
    private TextView agreeText;
    /**
     * Starts true; GenderCheckedListener updates it from the radio group.
     */
    boolean isMale = true;
    /**
     * Empty until SignUpClickListener sets it just before createUser; read by
     * SignUpCallback.onError for the fallback login.
     */
    String account = "";
    /**
     * Holds the KeyedStringCodec output, not the typed password; used as the password of the
     * fallback login.
     */
    String encryptedPassword = "";
    /**
     * Created with the fragment, so every login started from this screen reports to this one
     * listener, which passes success on through LoginResultRunnable.
     */
    IHeartLoginListener loginCallback = new LoginCallback(this);

    private Button backButton;

    private TextView titleView;

    private Button moreButton;

    /**
     * Gets the result of the login check requested by LoginResultRunnable; success is acted on in
     * UserInfoResultRunnable.
     */
    IHeartUserInfoListener userInfoCallback = new UserInfoCallback(this);

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // applyTheme gives the button its enabled background, so this first call is what disables
        // it while a field is blank or the box is unchecked.
        updateSignInState();
        BottomPlayFragment.setFooterVisible(true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // contentView is reused once built, so later calls skip setup and the text watchers are
        // never added twice to the same fields.
        if (contentView == null) {
            contentView = layoutInflater.inflate(R.layout.frag_niheartradio_sign_up, null);
            // Order matters: setupListeners and applyTheme use the views that setupViews looks up.
            setupViews();
            setupListeners();
            applyTheme();
        }
        return contentView;
    }

    /**
     * One watcher is shared by all four fields. It is assigned at construction, before
     * onCreateView hands it out.
     */
    private TextWatcher textWatcher = new SimpleTextWatcher(this);

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    @TargetApi(16)
    public final void setupViews() {
        // View.setBackground needs API 16, which is why the method carries @TargetApi(16).
        contentView.findViewById(R.id.vheader).setBackground(null);
        titleView = (TextView) contentView.findViewById(R.id.vtitle);
        moreButton = (Button) contentView.findViewById(R.id.vmore);
        // INVISIBLE rather than GONE keeps the button's space, so the header layout does not
        // shift.
        moreButton.setVisibility(View.INVISIBLE);
        titleView.setText(getActivity().getString(R.string.sourcemanage_iheart_custom_016));
        backButton = (Button) contentView.findViewById(R.id.vback);
        signInButton = (Button) contentView.findViewById(R.id.btn_sign_in);
        accountEdit = (EditText) contentView.findViewById(R.id.iheart_accont_edit);
        passwordEdit = (EditText) contentView.findViewById(R.id.iheart_password_edit);
        genderGroup = (RadioGroup) contentView.findViewById(R.id.vradio_group);
        zipCodeEdit = (EditText) contentView.findViewById(R.id.et_zip_code);
        birthYearEdit = (EditText) contentView.findViewById(R.id.et_birth_year);
        agreeCheckBox = (CheckBox) contentView.findViewById(R.id.cb_agree);
        agreeText = (TextView) contentView.findViewById(R.id.tv_agree);
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();
        String str = WAApplication.instance.getString(R.string.sourcemanage_iheart_custom_024);
        String termsText = WAApplication.instance.getString(R.string.sourcemanage_iheart_custom_025);
        String connectorText = WAApplication.instance.getString(R.string.sourcemanage_iheart_custom_026);
        String privacyText = WAApplication.instance.getString(R.string.sourcemanage_iheart_custom_027);
        // The trailing space separates the lead-in text from the terms link appended next.
        this.agreeText.setText(str + " ");
        SpannableString spannableString = new SpannableString(termsText);
        // EXCLUSIVE_EXCLUSIVE keeps the span on termsText alone, so text appended later is not
        // clickable.
        spannableString.setSpan(new TermsSpan(this), 0, termsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.agreeText.append(spannableString);
        this.agreeText.append(" " + connectorText + " ");
        spannableString = new SpannableString(privacyText);
        spannableString.setSpan(new PrivacySpan(this), 0, privacyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.agreeText.append(spannableString);
        // LinkMovementMethod is what routes taps to the spans, and a transparent highlight stops
        // the tapped link from being shaded.
        this.agreeText.setHighlightColor(Color.TRANSPARENT);
        this.agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        this.signInButton.setBackgroundResource(R.drawable.iheart_button_4_select);
    }

    @Override
    public final void setupListeners() {
        backButton.setOnClickListener(new ShowPreviousListener(this));
        accountEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
        zipCodeEdit.addTextChangedListener(textWatcher);
        birthYearEdit.addTextChangedListener(textWatcher);
        signInButton.setOnClickListener(new SignUpClickListener(this));
        genderGroup.setOnCheckedChangeListener(new GenderCheckedListener(this));
        agreeCheckBox.setOnCheckedChangeListener(new AgreeCheckedListener(this));
    }

    /**
     * null gives false, and whitespace-only text counts as empty: "  " trims to length 0 and gives
     * false.
     */
    public static boolean isNotEmpty(String string) {
        return string != null && string.trim().length() > 0;
    }

    /**
     * Counts raw length, spaces included: "abc" (3) fails, "abcd" (4) passes, and anything over 32
     * fails. A null argument would throw; the caller passes the field's text.
     */
    public static boolean isValidPassword(String string) {
        return string.length() >= 4 && string.length() <= 32;
    }

    // Accepts birth years from up to 100 years back, excluding the current year.
    public static boolean isValidBirthYear(String string) {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        try {
            // parseInt rejects null, letters and surrounding spaces, so " 1990" throws and the
            // catch returns false. updateSignInState trims, so such input can enable the button
            // yet fail here.
            int year = Integer.parseInt(string);
            // With current year Y, years Y-100 through Y-1 pass; Y gives 0 and a future year gives
            // a negative difference, so both fail.
            if (currentYear - year > 0 && currentYear - year <= 100) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * This is only a non-blank check plus the agree box; the format rules are applied on click by
     * SignUpClickListener. Trimming means whitespace-only input keeps the button disabled.
     */
    final void updateSignInState() {
        String accountText = this.accountEdit.getText().toString().trim();
        String passwordText = this.passwordEdit.getText().toString().trim();
        String zipCode = this.zipCodeEdit.getText().toString().trim();
        String birthYear = this.birthYearEdit.getText().toString().trim();
        boolean agreeChecked = this.agreeCheckBox.isChecked();
        if (accountText.equals("") || passwordText.equals("") || zipCode.equals("") || birthYear.equals("") || !agreeChecked) {
            this.setSignInEnabled(false);
            return;
        }
        this.setSignInEnabled(true);
    }

    /**
     * Sets the enabled flag and the background together, so the button's look always matches
     * whether it can be clicked.
     */
    private void setSignInEnabled(boolean enabled) {
        if (enabled) {
            this.signInButton.setEnabled(true);
            this.signInButton.setBackgroundResource(R.drawable.iheart_button_4_select);
            return;
        }
        this.signInButton.setEnabled(false);
        this.signInButton.setBackgroundResource(R.drawable.iheart_button_3_default);
    }
}
