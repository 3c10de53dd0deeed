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
  public final void onFailure(final int arg0, final Header[] arg1, final byte[] arg2,
          final Throwable arg3) {

      super.onFailure(arg0, arg1, arg2, arg3);

      String json = new String(arg2 == null ? "".getBytes() : arg2);

      String errorMsg = "";

      try {
          JSONObject jsonObj = new JSONObject(json);
          if (jsonObj.has("errors")) {
              JSONArray jrr = jsonObj.getJSONArray("errors");
              if (jrr != null && jrr.length() > 0) {
                  jsonObj = jrr.getJSONObject(0);
                  if (jsonObj.has("description")) {
                      errorMsg = jsonObj.getString("description");
                  }
              }
          }
          Log.i("IHEART_NEW", "createUser onFailure arg0: " + arg3.getMessage());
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
  public final void onText(final String arg0) {

      super.onText(arg0);
      Log.i("IHEART_NEW", "createUser onSuccess  arg0: " + arg0);
      try {
          new JSONObject(arg0);
          if (callback != null) {
              callback.onError();
          }
          return;
      } catch (JSONException e) {
          e.printStackTrace();
      }

  }
}
