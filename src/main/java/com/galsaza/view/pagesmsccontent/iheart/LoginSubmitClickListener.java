/*
 * Validates and submits the login form. It hides the keyboard, then continues only for a click on
 * the login button with a device whose internet status is OK. It checks the email pattern and the
 * password length, showing a retry dialog for either failure. On success it shows a loading
 * message, schedules HideLoadingRunnable after 20000 ms, passes the password through
 * KeyedStringCodec.decodeString and calls IHeartClient.logInWithCredentials with the fragment's
 * loginRequestCallback.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartClient;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.pagesmsccontent.dialogutil.DialogHelper;
import com.galsaza.view.pagesmsccontent.dialogutil.KeyedStringCodec;

// Referenced classes of package com.galsaza.view.pagesmsccontent.iheart:
//            IHeartLoginFragment

final class LoginSubmitClickListener
    implements android.view.View.OnClickListener
{

    final IHeartLoginFragment fragment;

    LoginSubmitClickListener(IHeartLoginFragment iheartloginfragment)
    {
        fragment = iheartloginfragment;
    }

    @Override
    public final void onClick(View view)
    {
        fragment.hideKeyboard(fragment.emailField);
        fragment.hideKeyboard(fragment.passwordField);
// The block is left by break only for a login-button click with internet OK. A click from any
// other view returns silently, and a missing device counts as no internet and shows the toast.
label0:
        {
            if(fragment.loginButton == view)
            {
                DeviceItem deviceinfo = WAApplication.instance.activeDevice;
                boolean flag;
                if(deviceinfo == null)
                    flag = false;
                else
                    flag = deviceinfo.devStatus.isInternetOk();
                if(flag)
                    break label0;
                WAApplication.instance.showToast(fragment.getActivity(), fragment.resources.getString(R.string.internet_accessed_fail));
            }
            return;
        }
label1:
        {
            String s = fragment.emailField.getText().toString().trim();
            String password = fragment.passwordField.getText().toString();
            // At least one character is needed on each side of an @: "a@b" passes, while "@b" and
            // "a@" open the email dialog.
            if(!s.matches(".+[@].+"))
            {
                DialogHelper.showDialog(fragment.getActivity(), fragment.getString(R.string.ihr_email_title), fragment.getString(R.string.ihr_email_message), fragment.getString(R.string.ihr_retry), fragment.retryListener);
                return;
            }
            // password must be 4 to 32 characters long
            if(StringUtils.isEmpty(password) || password.trim().length() < 4 || password.trim().length() > 32)
                break label1;
            WAApplication.instance.showMessageOnUi(fragment.activity, true, fragment.getString(R.string.loading));
            // Without a handler, only the loading message is shown and no request is sent.
            if(fragment.handler != null)
            {
                String codedPassword = KeyedStringCodec.decodeString(password, '\u1E00');
                String loadingText = fragment.resources.getString(R.string.loading);
                WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, loadingText);
                if(fragment.handler != null)
                    fragment.handler.postDelayed(new HideLoadingRunnable(this), 20000L);
                DeviceItem deviceinfo1;
                // Alarm mode logs in on the selected device, otherwise on the active one, the same
                // choice requestUserInfo makes.
                if(fragment.alarmMode)
                    deviceinfo1 = WAApplication.instance.selectedDevice;
                else
                    deviceinfo1 = WAApplication.instance.activeDevice;
                IHeartClient.getInstance().logInWithCredentials(deviceinfo1, "iHeartRadio", s, codedPassword, "", fragment.loginRequestCallback);
            }
            return;
        }
        // Reached only through break label1, when the password fails the empty or length check.
        DialogHelper.showDialog(fragment.getActivity(), fragment.getString(R.string.Invalid_password), fragment.getString(R.string.ihr_pwd_message), fragment.getString(R.string.global_retry), fragment.retryListener);
    }
}
