/*
 * Init listener passed to the understander when it is created; it ignores the init result code.
 */
package com.galsaza.view.dlg.voicesearch;

import com.iflytek.cloud.InitListener;

final class EmptyInitListener implements InitListener {

    final VoiceSearchDialog dialog;

    EmptyInitListener(VoiceSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInit(int code) {
    }
}
