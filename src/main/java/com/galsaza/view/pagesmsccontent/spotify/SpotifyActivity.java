/*
 * Shows a Spotify setup guide: a header with a back button and title, step texts with icons, a
 * help link, a settings button and a don't-show-again checkbox. onCreate binds every view,
 * attaches one small listener class per control, then colours the screen with one of two schemes
 * chosen by AppConfig.themeEnabled. Both schemes tint the step icons with ThemeColors.ACCENT. The
 * themed scheme also colours the step text in ACCENT, while the other uses TEXT_PRIMARY text, sets
 * the guide image and gives the settings button a tinted background. The checkbox listener saves
 * the help-show choice through AppSettingDao.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import config.AppConfig;
import config.ThemeColors;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.HtmlUtils;
import com.galsaza.utils.InputMethodUtils;

public class SpotifyActivity extends Activity {
	Button backButton = null;
	Button moreButton = null;
	Button settingButton = null;
	CheckBox helpCheckBox = null;
	TextView titleText = null;
	TextView text1;
	TextView text2;
	TextView text3;

	TextView step0Text;
	TextView step1Text;
	TextView step2Text;
	TextView step3Text;
	TextView step4Text;

	View headerView;
	LinearLayout contentLayout;
	ImageView imageView;
	TextView webVisitText = null;
	private Resources resources = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spotify_notice);
		// Strings, colours and drawables come from the application's resources through the shared
		// WAApplication instance, not from this activity's own.
		resources = WAApplication.instance.getResources();
		contentLayout = (LinearLayout) findViewById(R.id.vcontent);
		headerView = findViewById(R.id.vheader);
		backButton = (Button) findViewById(R.id.vback);
		backButton.setVisibility(View.VISIBLE);
		titleText = (TextView) findViewById(R.id.vtitle);

		// The Spotify string is upper-cased for the header title, so for example Spotify becomes
		// SPOTIFY.
		titleText.setText(resources.getString(R.string.Spotify).toUpperCase());

		// The back icon is tinted with a colour state list built from ICON_COLOR passed twice,
		// using DrawableCompat so the call also works on older platform versions.
		Drawable backDrawable = DrawableUtils.cloneDrawable(resources.getDrawable(R.drawable.select_icon_menu_back));
		DrawableCompat.setTintList(backDrawable, DrawableUtils.createColorStateList(ThemeColors.ICON_COLOR,
				ThemeColors.ICON_COLOR));

		if (backDrawable != null) {
			backButton.setBackground(backDrawable);
		}

		text1 = (TextView) findViewById(R.id.txt1);
		text2 = (TextView) findViewById(R.id.txt2);
		text3 = (TextView) findViewById(R.id.txt3);
		imageView = (ImageView) findViewById(R.id.img1);

		step0Text = (TextView) findViewById(R.id.txt_spotify_step0);
		step1Text = (TextView) findViewById(R.id.txt_spotify_step1);
		step2Text = (TextView) findViewById(R.id.txt_spotify_step2);
		step3Text = (TextView) findViewById(R.id.txt_spotify_step3);
		step4Text = (TextView) findViewById(R.id.txt_spotify_step4);

		moreButton = (Button) findViewById(R.id.vmore);
		// The more button is hidden with INVISIBLE, and invisible views take no clicks, so its
		// close listener does not fire while the button stays hidden.
		moreButton.setVisibility(View.INVISIBLE);
		webVisitText = (TextView) findViewById(R.id.spotify_web_visit);
		settingButton = (Button) findViewById(R.id.btn_spotify_setting);

		helpCheckBox = (CheckBox) findViewById(R.id.radiobutton_spotify_help_show);
		// The box is unchecked before its listener is attached below, so this reset writes nothing
		// to AppSettingDao.
		helpCheckBox.setChecked(false);

		// Each control gets its own listener that holds this activity: back and more finish it,
		// the web text opens the help page, settings launches Spotify, and the checkbox stores the
		// help choice.
		moreButton.setOnClickListener(new SpotifyCloseClickListener(this));
		backButton.setOnClickListener(new SpotifyBackClickListener(this));
		webVisitText.setOnClickListener(new SpotifyHelpClickListener(this));
		settingButton.setOnClickListener(new SpotifyLaunchClickListener(this));
		helpCheckBox.setOnCheckedChangeListener(new SpotifyHelpCheckListener(this));

		// Themed scheme: ACCENT colours the header background, the large text, the step text and
		// icons, and the link and checkbox text. text2 uses the fixed gray resource, and the
		// settings button gets a plain BUTTON_BACKGROUND fill.
		if (AppConfig.themeEnabled)// 替换主题时处理
		{

			if (contentLayout != null) {
				contentLayout.setBackgroundColor(ThemeColors.PAGE_BACKGROUND);
			}

			if (headerView != null) {
				headerView.setBackgroundColor(ThemeColors.ACCENT);
			}

			titleText.setTextColor(ThemeColors.TEXT_PRIMARY);

			if (text1 != null) {

				text1.setTextColor(ThemeColors.ACCENT);

			}
			if (text2 != null) {
				text2.setTextColor(resources.getColor(R.color.gray));
			}
			// Steps 0 to 4 pair with the icons sourcemanage_spotify_001, 002, 003, 005 and 008 in
			// both schemes.
			if (step0Text != null) {

				step0Text.setTextColor(ThemeColors.ACCENT);
				// Each step icon goes in the left compound slot, sized from its intrinsic width and
				// height.
				Drawable drawable = resources.getDrawable(R.drawable.sourcemanage_spotify_001);
				if (drawable != null) {
					// The tint is applied to what DrawableUtils.cloneDrawable returns, and the
					// icon is set only when that result is non-null; a null leaves the step with
					// its coloured text but without an icon.
					drawable = DrawableUtils.cloneDrawable(drawable);
					if (drawable != null) {
						DrawableCompat.setTint(drawable, ThemeColors.ACCENT);
					}
				}

				if (drawable != null) {
					step0Text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				}

			}
			if (step1Text != null) {

				step1Text.setTextColor(ThemeColors.ACCENT);

				Drawable drawable = resources.getDrawable(R.drawable.sourcemanage_spotify_002);
				if (drawable != null) {
					drawable = DrawableUtils.cloneDrawable(drawable);
					if (drawable != null) {
						DrawableCompat.setTint(drawable, ThemeColors.ACCENT);
					}
				}

				if (drawable != null) {
					step1Text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				}

			}
			if (step2Text != null) {

				step2Text.setTextColor(ThemeColors.ACCENT);
				Drawable drawable = resources.getDrawable(R.drawable.sourcemanage_spotify_003);
				if (drawable != null) {
					drawable = DrawableUtils.cloneDrawable(drawable);
					if (drawable != null) {
						DrawableCompat.setTint(drawable, ThemeColors.ACCENT);
					}
				}

				if (drawable != null) {
					step2Text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				}

			}
			if (step3Text != null) {

				step3Text.setTextColor(ThemeColors.ACCENT);
				// The string's format placeholder receives an img tag whose src is a numeric
				// string; Html.fromHtml asks the HtmlUtils image getter for that source to draw
				// the inline image, and no tag handler is passed.
				String feedBackStr = String.format(resources.getString(R.string.sourcemanage_spotify_005),
						"<img src='" + "2130839090" + "'/>");
				step3Text.setText(Html.fromHtml(feedBackStr,
						HtmlUtils.getImageGetter(WAApplication.instance.getApplicationContext()), null));
				// Step 3 therefore carries two images: the inline one from the HTML and the left
				// compound icon set here.
				Drawable drawable = resources.getDrawable(R.drawable.sourcemanage_spotify_005);
				if (drawable != null) {
					drawable = DrawableUtils.cloneDrawable(drawable);
					if (drawable != null) {
						DrawableCompat.setTint(drawable, ThemeColors.ACCENT);
					}
				}

				if (drawable != null) {
					step3Text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				}

			}
			if (step4Text != null) {

				step4Text.setTextColor(ThemeColors.ACCENT);
				Drawable drawable = resources.getDrawable(R.drawable.sourcemanage_spotify_008);
				if (drawable != null) {
					drawable = DrawableUtils.cloneDrawable(drawable);
					if (drawable != null) {
						DrawableCompat.setTint(drawable, ThemeColors.ACCENT);
					}
				}

				if (drawable != null) {
					step4Text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				}

			}
			webVisitText.setTextColor(ThemeColors.ACCENT);

			helpCheckBox.setTextColor(ThemeColors.ACCENT);
			// The settings button gets a flat colour here, while the other scheme tints the
			// btn_background drawable instead.
			settingButton.setBackgroundColor(ThemeColors.BUTTON_BACKGROUND);
		}

		else {

			// Unthemed scheme: only here is the guide image set, as the tinted background of
			// imageView; the text uses TEXT_PRIMARY while the icons still take ACCENT.
			if (imageView != null) {
				Drawable drawable = resources.getDrawable(R.drawable.sourcemanage_spotifyguide_001);
				if (drawable != null) {
					drawable = DrawableUtils.cloneDrawable(drawable);
					if (drawable != null) {
						DrawableCompat.setTint(drawable, ThemeColors.ACCENT);
					}
				}

				if (drawable != null) {
					imageView.setBackground(drawable);
				}
			}
			if (text1 != null) {

				text1.setTextColor(ThemeColors.TEXT_PRIMARY);
			}
			if (text2 != null) {
				text2.setTextColor(ThemeColors.TEXT_PRIMARY);
			}
			if (step0Text != null) {
				step0Text.setTextColor(ThemeColors.TEXT_PRIMARY);
				Drawable drawable = resources.getDrawable(R.drawable.sourcemanage_spotify_001);
				if (drawable != null) {
					drawable = DrawableUtils.cloneDrawable(drawable);
					if (drawable != null) {
						DrawableCompat.setTint(drawable, ThemeColors.ACCENT);
					}
				}

				if (drawable != null) {
					step0Text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				}
			}
			if (step1Text != null) {
				step1Text.setTextColor(ThemeColors.TEXT_PRIMARY);
				Drawable drawable = resources.getDrawable(R.drawable.sourcemanage_spotify_002);
				if (drawable != null) {
					drawable = DrawableUtils.cloneDrawable(drawable);
					if (drawable != null) {
						DrawableCompat.setTint(drawable, ThemeColors.ACCENT);
					}
				}

				if (drawable != null) {
					step1Text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				}
			}
			if (step2Text != null) {

				step2Text.setTextColor(ThemeColors.TEXT_PRIMARY);
				Drawable drawable = resources.getDrawable(R.drawable.sourcemanage_spotify_003);
				if (drawable != null) {
					drawable = DrawableUtils.cloneDrawable(drawable);
					if (drawable != null) {
						DrawableCompat.setTint(drawable, ThemeColors.ACCENT);
					}
				}

				if (drawable != null) {
					step2Text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				}
			}
			if (step3Text != null) {

				step3Text.setTextColor(ThemeColors.TEXT_PRIMARY);
				String feedBackStr = String.format(resources.getString(R.string.sourcemanage_spotify_005),
						"<img src='" + "2130839090" + "'/>");
				step3Text.setText(Html.fromHtml(feedBackStr,
						HtmlUtils.getImageGetter(WAApplication.instance.getApplicationContext()), null));
				Drawable drawable = resources.getDrawable(R.drawable.sourcemanage_spotify_005);
				if (drawable != null) {
					drawable = DrawableUtils.cloneDrawable(drawable);
					if (drawable != null) {
						DrawableCompat.setTint(drawable, ThemeColors.ACCENT);
					}
				}

				if (drawable != null) {
					step3Text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				}
			}
			if (step4Text != null) {

				step4Text.setTextColor(ThemeColors.TEXT_PRIMARY);
				Drawable drawable = resources.getDrawable(R.drawable.sourcemanage_spotify_008);
				if (drawable != null) {
					drawable = DrawableUtils.cloneDrawable(drawable);
					if (drawable != null) {
						DrawableCompat.setTint(drawable, ThemeColors.ACCENT);
					}
				}

				if (drawable != null) {
					step4Text.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				}
			}
			if (webVisitText != null) {
				webVisitText.setTextColor(ThemeColors.ACCENT);
			}
			if (helpCheckBox != null) {
				// In this scheme the checkbox text uses CHECKBOX_TEXT, not ACCENT.
				helpCheckBox.setTextColor(ThemeColors.CHECKBOX_TEXT);
			}
			// btn_background is tinted with a state list of BUTTON_BACKGROUND and BUTTON_TINT
			// before it becomes the settings button background.
			Drawable drawable = DrawableUtils.cloneDrawable(WAApplication.instance.getResources().getDrawable(
					R.drawable.btn_background));
			DrawableCompat.setTintList(drawable, DrawableUtils.createColorStateList(ThemeColors.BUTTON_BACKGROUND,
					ThemeColors.BUTTON_TINT));

			if (drawable != null) {
				if (settingButton != null) {
					settingButton.setBackground(drawable);
				}
			}

			// Header and title take the dedicated HEADER_BACKGROUND and TITLE_TEXT colours here,
			// where the themed scheme uses ACCENT and TEXT_PRIMARY.
			if (headerView != null) {
				headerView.setBackgroundColor(ThemeColors.HEADER_BACKGROUND);
			}

			if (titleText != null) {
				titleText.setTextColor(ThemeColors.TITLE_TEXT);
			}

			if (contentLayout != null) {
				contentLayout.setBackgroundColor(ThemeColors.PAGE_BACKGROUND);
			}

		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// InputMethodUtils.clearInputMethodLeak receives this activity once super.onDestroy has
		// run.
		InputMethodUtils.clearInputMethodLeak(this);
	}
}
