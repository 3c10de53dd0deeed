/*
 * Receives the chosen option index; AlexaLanguageDialog passes 0, 1 or 2.
 */
package com.galsaza.view.dialog;

public interface AlexaLanguageListener {
    void onLanguageSelected(int language);
}
