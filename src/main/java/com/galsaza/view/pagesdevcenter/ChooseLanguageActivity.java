/*
 * Lets the user pick the language of the device held in the static device field, which must be set
 * before this screen opens. onCreate builds a two-way map between device language codes and
 * display names. It reads the device's language bits through CapabilityMask to list the supported
 * languages and to find the current one, then hands both to a LanguageAdapter. setDeviceLanguage
 * sends the chosen code to the selected device over HTTP and shows a progress message. A task
 * posted five seconds later goes to ChooseLanguageRunnable, and the reply goes to
 * ChooseLanguageSaveCallback.
 */
package com.galsaza.view.pagesdevcenter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.LanguageAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.HttpHelper;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.DeviceProperty;
import com.galsaza.model.source.CapabilityMask;

import java.util.ArrayList;
import java.util.HashMap;

public class ChooseLanguageActivity extends Activity {
	private Button backButton = null;
	private TextView titleView = null;
	private ListView listView = null;
	/**
	 * Static device property read in onCreate. When it is null, the adapter gets no list and no
	 * current language.
	 */
	public static DeviceProperty device;

	LanguageAdapter languageAdapter;

	private String currentLanguage;

	private ArrayList<String> supportedLanguages;

	private RelativeLayout contentLayout = null;

	Handler handler = new Handler();

	Resources resources = null;

	HashMap<String, String> languageMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_dev_content);
		resources = WAApplication.instance.getResources();

		backButton = (Button) findViewById(R.id.vback);
		titleView = (TextView) findViewById(R.id.vtitle);
		listView = (ListView) findViewById(R.id.vlist);
		contentLayout = (RelativeLayout) findViewById(R.id.vcontent);
		titleView.setText(resources.getString(R.string.lan_title)
				.toUpperCase());

		// Maps device language codes to display names and back
		languageMap = new HashMap<String, String>();
		languageMap.put("zh_cn", resources.getString(R.string.lan_ch));
		languageMap.put("en_us", resources.getString(R.string.lan_en));
		languageMap.put("Ger_de", resources.getString(R.string.German));
		languageMap.put("spanish", resources.getString(R.string.Spanish));
		languageMap.put("french", resources.getString(R.string.French));
		languageMap.put("portuguese", resources.getString(R.string.Portuguese));
		languageMap.put("italian", resources.getString(R.string.Italian));

		// Reverse entries map each display name back to its device code, and they share the same
		// map as the forward entries.
		languageMap.put(resources.getString(R.string.lan_ch), "zh_cn");
		languageMap.put(resources.getString(R.string.lan_en), "en_us");
		languageMap.put(resources.getString(R.string.German), "Ger_de");
		languageMap.put(resources.getString(R.string.Spanish), "spanish");
		languageMap.put(resources.getString(R.string.French), "french");
		languageMap.put(resources.getString(R.string.Portuguese), "portuguese");
		languageMap.put(resources.getString(R.string.Italian), "italian");

		// With no device, or with languages equal to 0, both supportedLanguages and
		// currentLanguage stay null, and the adapter receives null for each.
		if (device != null) {
			int languages = device.languages;
			if (languages != 0) {
				CapabilityMask mask = new CapabilityMask(languages);
				supportedLanguages = new ArrayList<String>();
				// Each set bit adds that language's display name, in bit order 1, 2, 3, 5, 6, 7,
				// 8; bit 4 is not tested. For example, featureBitsD = 0b110 gives Chinese, then
				// English.
				if ((mask.featureBitsD & (1 << 1)) == (1 << 1)) {
					supportedLanguages.add(resources.getString(R.string.lan_ch));
				}
				if ((mask.featureBitsD & (1 << 2)) == (1 << 2)) {
					supportedLanguages.add(resources.getString(R.string.lan_en));
				}
				if ((mask.featureBitsD & (1 << 3)) == (1 << 3)) {
					supportedLanguages.add(resources.getString(R.string.German));
				}
				if ((mask.featureBitsD & (1 << 5)) == (1 << 5)) {
					supportedLanguages.add(resources.getString(R.string.Spanish));
				}
				if ((mask.featureBitsD & (1 << 6)) == (1 << 6)) {
					supportedLanguages.add(resources.getString(R.string.French));
				}
				if ((mask.featureBitsD & (1 << 7)) == (1 << 7)) {
					supportedLanguages.add(resources
							.getString(R.string.Portuguese));
				}
				if ((mask.featureBitsD & (1 << 8)) == (1 << 8)) {
					supportedLanguages.add(resources
							.getString(R.string.Italian));
				}
				// When a single language bit is set, the current language comes from the mask
				// instead of device.language. The first matching bit in the same order wins. If no
				// tested bit matches, lan keeps the raw device.language value, which is not looked
				// up in languageMap.
				if (isSingleLanguage(languages)) {
					DeviceProperty dev = device;
					String lan = dev == null ? null : dev.language;
					if (dev != null && isSingleLanguage(dev.languages)) {
						mask = new CapabilityMask(dev.languages);
						if ((mask.featureBitsD & (1 << 1)) == (1 << 1)) {
							lan = resources.getString(R.string.lan_ch);
						} else if ((mask.featureBitsD & (1 << 2)) == (1 << 2)) {
							lan = resources.getString(R.string.lan_en);
						} else if ((mask.featureBitsD & (1 << 3)) == (1 << 3)) {
							lan = resources.getString(R.string.German);
						} else if ((mask.featureBitsD & (1 << 5)) == (1 << 5)) {
							lan = resources.getString(R.string.Spanish);
						} else if ((mask.featureBitsD & (1 << 6)) == (1 << 6)) {
							lan = resources.getString(R.string.French);
						} else if ((mask.featureBitsD & (1 << 7)) == (1 << 7)) {
							lan = resources.getString(R.string.Portuguese);
						} else if ((mask.featureBitsD & (1 << 8)) == (1 << 8)) {
							lan = resources.getString(R.string.Italian);
						}
					}
					currentLanguage = lan;
				} else {
					// With several languages, the device's reported code is turned into its
					// display name through languageMap. An unknown, empty or null code gives null.
					String lan = device.language;

					currentLanguage = (lan == null || lan.length() == 0) ? null
							: languageMap.get(lan);
				}
			}
		}
		languageAdapter = new LanguageAdapter(this);
		languageAdapter.setLanguages(supportedLanguages);
		languageAdapter.setCurrentLanguage(currentLanguage);

		listView.setAdapter(languageAdapter);

		backButton.setOnClickListener(new ChooseLanguageBackListener(this));
		listView.setOnItemClickListener(new ChooseLanguageItemListener(this));

		contentLayout.setBackgroundResource(R.drawable.global_backgound);
		listView.setDivider(new ColorDrawable(
				resources.getColor(R.color.color_3f3f3f)));
		listView.setDividerHeight(2);

	}

	/**
	 * Does nothing when no device is selected. Otherwise it shows a progress message, posts
	 * ChooseLanguageRunnable to run 5000 ms later, and sends the setLanguage command. The callback
	 * keeps both the display name and the code for the reply.
	 */
	static void setDeviceLanguage(ChooseLanguageActivity activity, String language, String displayName) {
		if (WAApplication.instance.selectedDevice != null) {
			WAApplication.instance.showMessageOnUi(activity, true,
					activity.getString(R.string.action_settings) + "...");
			activity.handler.postDelayed(new ChooseLanguageRunnable(activity), 5000L);
			DeviceItem dev = WAApplication.instance.selectedDevice;
			ChooseLanguageSaveCallback callback = new ChooseLanguageSaveCallback(activity, displayName, language);
			// The device code, not the display name, goes into the setLanguage command.
			HttpHelper.get(String.format("http://%s/httpapi.asp?command=setLanguage:%s", dev.ip, language), callback);
		}
	}

	// True when no bit or exactly one of the lower 15 bits is set
	private static boolean isSingleLanguage(int languages) {
		if (languages != 0) {
			// For example, 0x20 returns true at i = 5, and 0x22 matches no single bit and returns
			// false. Bits 15 and above are never matched.
			for (int i = 0; i < 15; i++) {
				if (languages == (1 << i)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

}
