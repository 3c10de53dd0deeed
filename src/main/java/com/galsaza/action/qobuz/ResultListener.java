/*
 * Receives one Genre result, or the Throwable of a failed request.
 */
package com.galsaza.action.qobuz;

import com.galsaza.model.data.Genre;

public interface ResultListener {
    void onResult(Genre result);
    void onError(Throwable error);
}
