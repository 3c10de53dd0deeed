/*
 * Keeps at most one pending log upload request in a private SharedPreferences file: save replaces
 * every key and sets the exists flag, clear resets the flag and blanks the strings, and load reads
 * the strings without checking the flag. Each write uses commit, so it reaches disk before
 * returning.
 */
package com.galsaza.action.log;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaza.app.WAApplication;

public final class LogPrefs {
   private static SharedPreferences prefs;

   public static void save(LogUploadRequest request) {
      prefs = WAApplication.instance.getSharedPreferences("heap name", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.clear();
      editor.putBoolean("exist_heep", true);
      editor.putString("subject", request.subject);
      editor.putString("email", request.email);
      // The request's contact is stored under the "desc" key, and load reads it back into contact.
      editor.putString("desc", request.contact);
      editor.commit();
   }

   public static boolean exists() {
      prefs = WAApplication.instance.getSharedPreferences("heap name", Context.MODE_PRIVATE);
      return prefs.getBoolean("exist_heep", false);
   }

   public static void clear() {
      prefs = WAApplication.instance.getSharedPreferences("heap name", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean("exist_heep", false);
      editor.putString("subject", "");
      editor.putString("email", "");
      editor.putString("desc", "");
      editor.commit();
   }

   public static LogUploadRequest load() {
      prefs = WAApplication.instance.getSharedPreferences("heap name", Context.MODE_PRIVATE);
      LogUploadRequest request = new LogUploadRequest();
      // After clear, or when nothing was ever saved, each field comes back as an empty string.
      request.subject = prefs.getString("subject", "");
      request.email = prefs.getString("email", "");
      request.contact = prefs.getString("desc", "");
      return request;
   }
}
