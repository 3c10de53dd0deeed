/*
 * Builds the search animation from three children stacked in one FrameLayout: the dot field
 * (KernelRelativeLayout) first, then a gray ring and a white ring drawn over it. Both rings start
 * invisible. A Handler posts the gray starter at once and the white starter after 1000 ms, half of
 * the 2000 ms grow-and-fade, so the two rings run offset by half a cycle. Device lists go straight
 * through to the dot field.
 */
package com.galsaza.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galsaza.model.DeviceItem;

import java.util.List;

/**
 * Search animation of the device setup: two rings (gray and white) grow and fade out in turn,
 * over a field where every speaker found so far is a coloured dot (KernelRelativeLayout).
 */
public class Radar extends FrameLayout {
	ImageView radarbttom;
	ImageView radartop;
	private KernelRelativeLayout kernel;
	/**
	 * Created without a Looper, the Handler binds to the thread that builds the view, so both
	 * starters run there.
	 */
	private final Handler handler = new Handler();

	public Radar(Context context) {
		super(context);
		init(context);
	}

	public Radar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		kernel = new KernelRelativeLayout(context, null);
		kernel.setWillNotDraw(false);
		// The dot field is added before the rings because a FrameLayout draws its children in the
		// order they are added.
		addView(kernel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		radarbttom = ring(context, Color.GRAY);
		radartop = ring(context, Color.WHITE);
		handler.post(new GrayAnimalStarter(this));
		handler.postDelayed(new WhiteAnimalStarter(this), 1000L);
	}

	private ImageView ring(Context context, int color) {
		GradientDrawable circle = new GradientDrawable();
		circle.setShape(GradientDrawable.OVAL);
		// The stroke is 4 raw pixels, not dp. The oval stretches to fill the MATCH_PARENT image
		// view.
		circle.setStroke(4, color);
		ImageView view = new ImageView(context);
		view.setImageDrawable(circle);
		view.setVisibility(View.INVISIBLE);
		// Each ring gets its own ImageView covering the whole radar, so the scaling below grows it
		// from the view's centre.
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return view;
	}

	private static AnimationSet growAndFade() {
		// Passing true makes the scale and the fade share one interpolator, so both finish
		// together.
		AnimationSet set = new AnimationSet(true);
		// The ring scales from 20% to full size around its own centre while its alpha drops from 1
		// to 0.
		set.addAnimation(new ScaleAnimation(0.2f, 1f, 0.2f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
		set.addAnimation(new AlphaAnimation(1f, 0f));
		set.setDuration(2000L);
		return set;
	}

	final void startgrayAnimal() {
		AnimationSet set = growAndFade();
		// A fresh set is built on every start so that each run carries its own listener.
		set.setAnimationListener(new BottomRadarAnimationListener(this));
		// The ring is made visible only here, so it stays hidden until its first animation begins.
		radarbttom.setVisibility(View.VISIBLE);
		radarbttom.startAnimation(set);
	}

	final void startwhiteAnimal() {
		AnimationSet set = growAndFade();
		set.setAnimationListener(new TopRadarAnimationListener(this));
		radartop.setVisibility(View.VISIBLE);
		radartop.startAnimation(set);
	}

	/**
	 * One dot per speaker in the list; dots of speakers no longer listed go away.
	 */
	public void setCountOfDevices(List<DeviceItem> devices) {
		kernel.setDEVICES(devices);
	}
}
