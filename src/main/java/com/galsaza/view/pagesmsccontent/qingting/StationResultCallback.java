/*
 * Token callback for the main fragment: the received token is stored with
 * AccessTokenManager.saveToken, and only after that is the first tab's list loaded.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.action.qingting.AccessTokenManager;
import com.galsaza.action.qingting.TokenListener;
import com.galsaza.model.o.QingtingRef;

final class StationResultCallback implements TokenListener {
    final QingtingMainFragment owner;

    StationResultCallback(QingtingMainFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onTokenReceived(QingtingRef tokenRef) {
        AccessTokenManager.getInstance();
        AccessTokenManager.saveToken(tokenRef);
        this.owner.loadFirstTab();
    }
}
