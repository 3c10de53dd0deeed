/*
 * Handles the reply to a language change. On success it marks the new name as current, redraws the
 * list, stores the code on the activity's static device and shows a success toast. On failure the
 * list stays as it was and a failure toast is shown.
 */
package com.galsaza.view.pagesdevcenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;

final class ChooseLanguageSaveCallback extends StringResponseHandler {
  final ChooseLanguageActivity activity;
  final String language;
  final String languageCode;

  ChooseLanguageSaveCallback(ChooseLanguageActivity activity, String language, String languageCode) {
    this.activity = activity;
    this.language = language;
    this.languageCode = languageCode;
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
    super.onFailure(statusCode, headers, body, error);
    WAApplication.instance.showMessageOnUi(this.activity, false, null);
    WAApplication.instance.showToast(this.activity, this.activity.resources.getString(R.string.feedback_txt_012));
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] body) {
    super.onSuccess(statusCode, headers, body);
    // The adapter's current language changes only here, after a success reply.
    this.activity.languageAdapter.setCurrentLanguage(this.language);
    this.activity.languageAdapter.notifyDataSetChanged();
    // device is a static field, so any code reading ChooseLanguageActivity.device sees the new
    // code.
    ChooseLanguageActivity.device.language = this.languageCode;
    WAApplication.instance.showMessageOnUi(this.activity, false, null);
    WAApplication.instance.showToast(this.activity, this.activity.resources.getString(R.string.successfully_set));
  }
}
