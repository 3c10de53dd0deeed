/*
 * Receives one parsed result page, or a bare failure signal without a cause.
 */
package com.galsaza.action.ximalaya.search;

import com.galsaza.model.ximalaya.convert.XimalayaResultPage;

public interface SearchCallback {
    void onSuccess(XimalayaResultPage result);

    void onError();
}
