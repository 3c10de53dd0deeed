/*
 * Handles the response to a user-creation request. On failure it pulls a description out of the
 * error body and passes it to a string callback. On a text response it tries to parse the body as
 * JSON. Every path checks the callback for null before using it.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CreateUserHandler extends StringResponseHandler {

  final StringCallback callback;

  CreateUserHandler(final StringCallback callback) {
      super();
      this.callback = callback;
  }

  @Override
  public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody,
          final Throwable error) {

      super.onFailure(statusCode, headers, responseBody, error);

      // A missing body becomes an empty string, decoded with the platform default charset. The
      // JSON parse below rejects an empty string, so the catch branch still reports an empty
      // message.
      String json = new String(responseBody == null ? "".getBytes() : responseBody);

      String errorMsg = "";

      try {
          JSONObject jsonObj = new JSONObject(json);
          if (jsonObj.has("errors")) {
              JSONArray jrr = jsonObj.getJSONArray("errors");
              if (jrr != null && jrr.length() > 0) {
                  // Only the first error entry is read. For {"errors":[{"description":"Taken"}]}
                  // the callback receives "Taken"; any missing key leaves the message empty.
                  jsonObj = jrr.getJSONObject(0);
                  if (jsonObj.has("description")) {
                      errorMsg = jsonObj.getString("description");
                  }
              }
          }
          Log.i("IHEART_NEW", "createUser onFailure arg0: " + error.getMessage());
          if (callback != null) {
              callback.onResult(errorMsg);
          }
      } catch (JSONException e) {
          e.printStackTrace();
          if (callback != null) {
              callback.onResult(errorMsg);
          }
      }
  }

  @Override
  public final void onText(final String text) {

      super.onText(text);
      Log.i("IHEART_NEW", "createUser onSuccess  arg0: " + text);
      try {
          // The parsed object is not kept; the call only tests whether the text is JSON. When it
          // is, the callback's onError is called. When it is not, nothing reaches the callback.
          new JSONObject(text);
          if (callback != null) {
              callback.onError();
          }
          return;
      } catch (JSONException e) {
          e.printStackTrace();
      }

  }
}
