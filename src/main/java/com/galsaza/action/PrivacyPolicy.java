/*
 * Records and reads the user's privacy-policy consent by delegating to PrivacyPolicyPrefs.
 */
package com.galsaza.action;

import java.io.Serializable;

public final class PrivacyPolicy implements Serializable {

    public static void agree() {
        PrivacyPolicyPrefs.setAgreed();
    }

    public static boolean hasAgreed() {
        return PrivacyPolicyPrefs.isAgreed();
    }
}
