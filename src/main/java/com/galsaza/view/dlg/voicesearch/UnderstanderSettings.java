/*
 * Holds the understanding settings. The activity points its preference screen at the shared
 * preferences file com.iflytek.setting. configure reads that same file and sets the understander's
 * engine, language, timeouts and audio options; the dialog calls it before any session starts.
 */
package com.galsaza.view.dlg.voicesearch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.Window;

import com.iflytek.cloud.SpeechUnderstander;

public class UnderstanderSettings extends PreferenceActivity implements OnPreferenceChangeListener{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this call comes before
		// super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		PreferenceManager mPreferenceManager = getPreferenceManager();
		
		// Using the same file name as configure is what lets edits made here reach the
		// understander.
		mPreferenceManager.setSharedPreferencesName("com.iflytek.setting");
	}
	
	public static void configure(Context context,SpeechUnderstander mUnderstander){
		SharedPreferences mSharedPreferences = context.getSharedPreferences("com.iflytek.setting", MODE_PRIVATE);
		
		mUnderstander.setParameter("params", null);
		// 设置引擎
		mUnderstander.setParameter("engine_type", "cloud");
		mUnderstander.setParameter("result_type", "json");
		// 设置语言
		String lang = mSharedPreferences.getString("iat_language_preference", "mandarin");
		
		// Only en_us selects English. Any other stored value, such as the default mandarin,
		// selects zh_cn and is passed on as the accent.
		if (lang.equals("en_us")) {
			// 设置语言
			mUnderstander.setParameter("language", "en_us");
		} else {
			// 设置语言
			mUnderstander.setParameter("language", "zh_cn");
			// 设置语言区域
			mUnderstander.setParameter("accent", lang);
		}
		
		mUnderstander.setParameter("speech_timeout", "30000");
		mUnderstander.setParameter("sample_rate", "16000");
		// Both values are read from preferences as strings, defaulting to 8000 and 1500.
		mUnderstander.setParameter("vad_bos", mSharedPreferences.getString("iat_vadbos_preference", "8000"));
		mUnderstander.setParameter("vad_eos", mSharedPreferences.getString("iat_vadeos_preference", "1500"));
		
		mUnderstander.setParameter("asr_ptt", "0");
		//开启音频录取和保存
		mUnderstander.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()+"/iflytek/wavaudio.pcm");
		
		//设置听写动态修正模式:开启(1)/关闭(0)
		mUnderstander.setParameter("asr_dwa", mSharedPreferences.getString("iat_dwa_preference", "0"));
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// Every change is accepted as entered.
		return true;
	}
}
