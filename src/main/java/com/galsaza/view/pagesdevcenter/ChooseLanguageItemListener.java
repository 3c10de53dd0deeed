/*
 * Handles taps on the language list. Picking a different entry sends the name, and its code from
 * languageMap, to setDeviceLanguage, but only when the adapter has languages and a current
 * language.
 */
package com.galsaza.view.pagesdevcenter;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.view.alarm.util.StringHelper;

import java.util.ArrayList;

final class ChooseLanguageItemListener implements AdapterView.OnItemClickListener {
  final ChooseLanguageActivity activity;

  ChooseLanguageItemListener(ChooseLanguageActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    ArrayList<String> languages = this.activity.languageAdapter.getLanguages();
    String currentLanguage = this.activity.languageAdapter.getCurrentLanguage();
    if(languages != null && languages.size() != 0 && !StringHelper.isEmpty(currentLanguage)) {
      String language = languages.get(position);
      // Tapping the language already in use sends nothing.
      if(!currentLanguage.equals(language)) {
        ChooseLanguageActivity.setDeviceLanguage(this.activity, this.activity.languageMap.get(language), language);
      }
    }
  }
}
