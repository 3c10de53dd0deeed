/*
 * Shows a ready screen before handing off to the QQ Music app: a link with a highlighted part, a
 * hint with an inline icon, a looping frame animation, a don't-remind checkbox and next and back
 * controls. onCreate binds the views, builds the texts, attaches one listener per control, starts
 * the animation and, last, resolves launchIntent, which the next listener starts later. The
 * checkbox listener writes a static flag on MenuContentLeftFragment, so its effect outlives this
 * activity.
 */
package com.galsaza.view.pagesmsccontent.qqmusic;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

public class QQplayReadyActivity extends Activity {
	// 链接
	private TextView webLink;
	// 描述内容
	private TextView hintText;
	// 滚动图片
	private ImageView animView;
	// 不再提示复选框
	private CheckBox againCheckBox;
	// 下一步按钮
	private Button nextButton;
	// 返回按钮
	private LinearLayout backLayout;
	// 准备启动QQplay
	Intent launchIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qqplay_ready);
		webLink = (TextView) findViewById(R.id.qqplay_ready_web);
		hintText = (TextView) findViewById(R.id.qqplay_new_hint);
		animView = (ImageView) findViewById(R.id.qqplay_new_anim);
		againCheckBox = (CheckBox) findViewById(R.id.qqplay_ready_again);
		nextButton = (Button) findViewById(R.id.qqplay_ready_next);
		backLayout = (LinearLayout) findViewById(R.id.qqplay_ready_back);

		// The second string is wrapped in a font tag, so Html.fromHtml renders it in colour
		// #00b28e right after the plain first string.
		webLink.setText(Html.fromHtml(this.getString(R.string.sourcemanage_qqplayer_ggmm_005)
				+ "<font color=#00b28e>" + this.getString(R.string.sourcemanage_qqplayer_ggmm_006).toString()
				+ "</font>"));
		SpannableStringBuilder builder = new SpannableStringBuilder();

		WAApplication waApplication = WAApplication.instance;
		Drawable drawable = DrawableLoader.loadDrawable("sourcemanage_qqmusic_006");
		// The cast expects the skin loader to return a BitmapDrawable, because ImageSpan is built
		// here from the raw Bitmap.
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		ImageSpan imageSpan = new ImageSpan(this, bitmap);

		Application application = WAApplication.instance;
		String hintFirst = DrawableLoader.loadString("sourcemanage_qqplayer_ggmm_009_first");
		// A missing first hint becomes one space so the span below still has a character to cover;
		// with an empty string its start index would be -1.
		if (hintFirst == null) {
			hintFirst = " ";
		}
		SpannableString first = new SpannableString(hintFirst);

		Application app = WAApplication.instance;
		String hintSecond = DrawableLoader.loadString("sourcemanage_qqplayer_ggmm_009_second");
		if (hintSecond == null) {
			hintSecond = "";
		}
		SpannableString second = new SpannableString(hintSecond);
		// The icon replaces the last character of the first part, so for "Tap X" the X is drawn as
		// the image, and the second part follows unchanged.
		first.setSpan(imageSpan, first.length() - 1, first.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.append(first);
		builder.append(second);
		hintText.setText(builder);
		webLink.setOnClickListener(new QQplayWebClickListener(this));
		// 再次提醒按钮事件
		againCheckBox.setOnCheckedChangeListener(new QQplayAgainCheckListener(this));
		// 下一步按钮点击事件
		nextButton.setOnClickListener(new QQplayNextClickListener(this));
		// 页面返回
		backLayout.setOnClickListener(new QQplayBackClickListener(this));
		// 添加动画效果
		playFrameAnimation();
		PackageManager packageManager = WAApplication.instance.getApplicationContext()
				.getPackageManager();
		launchIntent = new Intent();
		// getLaunchIntentForPackage returns null when the QQ Music package has no launcher entry,
		// so launchIntent can be null when the next button is clicked.
		launchIntent = packageManager.getLaunchIntentForPackage("com.tencent.qqmusic");
	}

	/**
	 * Frame animation of QQplay.
	 */
	private void playFrameAnimation() {
		// Loads frames sourcemanage_qqmusic_001 to _005; the first four show for 500 ms each and
		// the last for 2000 ms, so one loop lasts 4 × 500 + 2000 = 4000 ms and then repeats
		// because one-shot is off.
		AnimationDrawable anim = new AnimationDrawable();
		for (int i = 1; i <= 5; i++) {
			Drawable frame = DrawableLoader.loadDrawable("sourcemanage_qqmusic_00" + i);
			if (i == 5) {
				anim.addFrame(frame, 2000);
			} else {
				anim.addFrame(frame, 500);
			}
		}
		anim.setOneShot(false);
		animView.setImageDrawable(anim);
		anim.start();
	}
}
