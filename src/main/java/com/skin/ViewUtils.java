package com.skin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import config.ThemeColors;

/**
 * Sets the text of labels and buttons; a view that is not in the layout is skipped and a null
 * text shows as empty. Applies the skin's text colour to every label of an inflated view tree.
 */
public class ViewUtils
{
	protected ViewUtils()
	{
	}

	public static void setText(TextView view, CharSequence text)
	{
		if (view != null)
			view.setText(text == null ? "" : text);
	}

	public static void setText(TextView view, int resId)
	{
		if (view != null)
			view.setText(resId);
	}

	public static void applyTheme(ViewGroup root)
	{
		if (root == null)
			return;
		for (int i = 0; i < root.getChildCount(); i++) {
			View child = root.getChildAt(i);
			if (child instanceof ViewGroup)
				applyTheme((ViewGroup) child);
			else if (child instanceof TextView)
				((TextView) child).setTextColor(ThemeColors.textColor);
		}
	}

	public static void applyStyle(ViewGroup root)
	{
		applyTheme(root);
	}

	public static void applyDefaults(ViewGroup root)
	{
		applyTheme(root);
	}

	public static void prepareViews(ViewGroup root)
	{
		applyTheme(root);
	}

	public static void setupViews(ViewGroup root)
	{
		applyTheme(root);
	}

	public static void relayout(ViewGroup root)
	{
		applyTheme(root);
	}

	public static void scaleLayout(ViewGroup root)
	{
		applyTheme(root);
	}

	public static void scaleViewGroup(ViewGroup root)
	{
		applyTheme(root);
	}

	public static void scaleViews(ViewGroup root)
	{
		applyTheme(root);
	}
}
