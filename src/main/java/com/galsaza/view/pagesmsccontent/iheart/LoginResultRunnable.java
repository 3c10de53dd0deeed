/*
 * Runs on the fragment's handler after a successful login. It writes the typed email and password
 * into the returned result, which must be an EmailCredential or the casts throw. It stores the
 * result as login status keyed by the active device's player UUID. It then asks
 * IHeartRadioLoginManager to check the login, reporting to the fragment's userInfoCallback.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.action.iheartradio.IHeartRadioLoginManager;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.PlayerStatus;
import com.galsaza.model.m.ContentHolder;
import com.galsaza.model.m.EmailCredential;

final class LoginResultRunnable
        implements Runnable {
    final LoginCallback owner;
    final ContentHolder result;

    LoginResultRunnable(LoginCallback owner, ContentHolder result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        String account = this.owner.fragment.accountEdit.getText().toString();
        String password = this.owner.fragment.passwordEdit.getText().toString();
        ((EmailCredential) this.result).email = account;
        ((EmailCredential) this.result).password = password;
        // Without a player status the login is not stored, but the check below still runs.
        PlayerStatus playerStatus = WAApplication.instance.activeDevice.playerStatus;
        if (playerStatus != null) {
            IHeartUserStore.getInstance();
            IHeartUserStore.saveLoginStatus(this.result, playerStatus.getUuid());
        }
        // In alarm mode the selected device is checked rather than the active one, the same choice
        // SignUpCallback makes.
        DeviceItem deviceItem = this.owner.fragment.alarmMode ? WAApplication.instance.selectedDevice : WAApplication.instance.activeDevice;
        IHeartRadioLoginManager.getInstance().checkLogin(deviceItem, "iHeartRadio", this.owner.fragment.userInfoCallback);
    }
}
