/*
 * Receives the QingtingRef built from a token response.
 */
package com.galsaza.action.qingting;

import com.galsaza.model.o.QingtingRef;

public interface TokenListener {
    void onTokenReceived(QingtingRef token);
}
