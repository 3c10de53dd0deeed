/*
 * Receives the result of a token request or login-status lookup: either the parsed info or an
 * error code.
 */
package com.galsaza.action.alexa;

import com.galsaza.model.server.AmazonAuthInfo;

public interface AlexaAuthCallback {
    void onError(int errorCode, Exception e);

    void onResult(AmazonAuthInfo info);
}
