package com.skin;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;

/**
 * Skin helper for tinting: tintable copies of drawables, colour state lists and state-list
 * drawables that switch between a normal and an active look, and the skin's display text.
 * "Active" is the pressed, selected or checked state, so the same list serves buttons, tabs,
 * radio buttons and check boxes. The pages were written at different times and call the same
 * operation under several names; each name below says which operation it is.
 */
public class DrawableUtils
{
	/** The states that show the active colour or drawable, in the order they are matched. */
	private static final int[][] ACTIVE_STATES = new int[][] {
		new int[] { android.R.attr.state_pressed },
		new int[] { android.R.attr.state_selected },
		new int[] { android.R.attr.state_checked }
	};

	protected DrawableUtils()
	{
	}

	// ---- tintable drawables ----

	/**
	 * Returns a copy of the drawable's state that DrawableCompat can tint without changing the
	 * other users of the same resource, or null for null.
	 */
	public static Drawable wrap(Drawable drawable)
	{
		if (drawable == null)
			return null;
		return DrawableCompat.wrap(drawable.mutate());
	}

	public static Drawable wrapDrawable(Drawable drawable)
	{
		return wrap(drawable);
	}

	public static Drawable wrapForTint(Drawable drawable)
	{
		return wrap(drawable);
	}

	public static Drawable tintWrap(Drawable drawable)
	{
		return wrap(drawable);
	}

	public static Drawable tintable(Drawable drawable)
	{
		return wrap(drawable);
	}

	public static Drawable toTintable(Drawable drawable)
	{
		return wrap(drawable);
	}

	public static Drawable makeTintable(Drawable drawable)
	{
		return wrap(drawable);
	}

	/** A state-list resource made tintable; its states keep working under the tint. */
	public static Drawable toStateDrawable(Drawable drawable)
	{
		return wrap(drawable);
	}

	/** The drawable with its own state, so a tint or filter set on it stays on it. Null for null. */
	public static Drawable mutate(Drawable drawable)
	{
		if (drawable == null)
			return null;
		return drawable.mutate();
	}

	public static Drawable mutateDrawable(Drawable drawable)
	{
		return mutate(drawable);
	}

	public static Drawable toMutableDrawable(Drawable drawable)
	{
		return mutate(drawable);
	}

	public static Drawable makeMutable(Drawable drawable)
	{
		return mutate(drawable);
	}

	/** A new tintable drawable from the same resource, independent of the given one. Null for null. */
	public static Drawable copyDrawable(Drawable drawable)
	{
		if (drawable == null)
			return null;
		Drawable.ConstantState state = drawable.getConstantState();
		Drawable copy = state != null ? state.newDrawable() : drawable;
		return DrawableCompat.wrap(copy.mutate());
	}

	public static Drawable cloneDrawable(Drawable drawable)
	{
		return copyDrawable(drawable);
	}

	// ---- colour state lists: normal colour, and the active colour when pressed/selected/checked ----

	public static ColorStateList createColorStateList(int normalColor, int activeColor)
	{
		int[][] states = new int[ACTIVE_STATES.length + 1][];
		int[] colors = new int[ACTIVE_STATES.length + 1];
		for (int i = 0; i < ACTIVE_STATES.length; i++)
		{
			states[i] = ACTIVE_STATES[i];
			colors[i] = activeColor;
		}
		states[ACTIVE_STATES.length] = new int[0];
		colors[ACTIVE_STATES.length] = normalColor;
		return new ColorStateList(states, colors);
	}

	public static ColorStateList colorStateList(int normalColor, int activeColor)
	{
		return createColorStateList(normalColor, activeColor);
	}

	public static ColorStateList colorList(int normalColor, int activeColor)
	{
		return createColorStateList(normalColor, activeColor);
	}

	public static ColorStateList stateList(int normalColor, int activeColor)
	{
		return createColorStateList(normalColor, activeColor);
	}

	public static ColorStateList createStateList(int normalColor, int activeColor)
	{
		return createColorStateList(normalColor, activeColor);
	}

	public static ColorStateList buildStateList(int normalColor, int activeColor)
	{
		return createColorStateList(normalColor, activeColor);
	}

	public static ColorStateList buildColorStateList(int normalColor, int activeColor)
	{
		return createColorStateList(normalColor, activeColor);
	}

	public static ColorStateList createTintList(int normalColor, int activeColor)
	{
		return createColorStateList(normalColor, activeColor);
	}

	public static ColorStateList tintList(int normalColor, int activeColor)
	{
		return createColorStateList(normalColor, activeColor);
	}

	public static ColorStateList createTintColorList(int normalColor, int activeColor)
	{
		return createColorStateList(normalColor, activeColor);
	}

	public static ColorStateList createSelectorTint(int normalColor, int activeColor)
	{
		return createColorStateList(normalColor, activeColor);
	}

	public static ColorStateList createSelectorColor(int normalColor, int activeColor)
	{
		return createColorStateList(normalColor, activeColor);
	}

	public static ColorStateList createColorSelector(int normalColor, int activeColor)
	{
		return createColorStateList(normalColor, activeColor);
	}

	public static ColorStateList createTextColors(int normalColor, int activeColor)
	{
		return createColorStateList(normalColor, activeColor);
	}

	public static ColorStateList createTextColorList(int normalColor, int activeColor)
	{
		return createColorStateList(normalColor, activeColor);
	}

	public static ColorStateList textColorSelector(int normalColor, int activeColor)
	{
		return createColorStateList(normalColor, activeColor);
	}

	public static ColorStateList checkedColorList(int normalColor, int activeColor)
	{
		return createColorStateList(normalColor, activeColor);
	}

	public static ColorStateList pressedColorList(int normalColor, int activeColor)
	{
		return createColorStateList(normalColor, activeColor);
	}

	// ---- state-list drawables: the normal drawable, and the active one when pressed/selected/checked ----

	/** Either drawable may be null; the list then has no entry for it. */
	public static StateListDrawable createStateList(Drawable normal, Drawable active)
	{
		StateListDrawable list = new StateListDrawable();
		if (active != null)
		{
			for (int[] state : ACTIVE_STATES)
				list.addState(state, active);
		}
		if (normal != null)
			list.addState(new int[0], normal);
		return list;
	}

	public static StateListDrawable createPressedStateDrawable(Drawable normal, Drawable active)
	{
		return createStateList(normal, active);
	}

	/**
	 * Builds a state list from two skin drawables named in the app's resources, each tinted with
	 * its colour. Returns null when either drawable is missing.
	 */
	public static Drawable createSelector(String normalName, int normalColor, String activeName, int activeColor)
	{
		Drawable normal = wrap(DrawableLoader.loadDrawable(normalName));
		Drawable active = wrap(DrawableLoader.loadDrawable(activeName));
		if (normal == null || active == null)
			return null;
		DrawableCompat.setTint(normal, normalColor);
		DrawableCompat.setTint(active, activeColor);
		return createStateList(normal, active);
	}

	public static Drawable createDrawableSelector(String normalName, int normalColor, String activeName, int activeColor)
	{
		return createSelector(normalName, normalColor, activeName, activeColor);
	}

	// ---- display text ----

	/** The text as the skin shows it: resource text unchanged, null as an empty string. */
	public static String format(String text)
	{
		return text == null ? "" : text;
	}

	public static String formatText(String text)
	{
		return format(text);
	}

	public static String formatLabel(String text)
	{
		return format(text);
	}

	public static String formatDisplayText(String text)
	{
		return format(text);
	}

	public static String localize(String text)
	{
		return format(text);
	}

	/** Text that carries simple HTML markup (bold, colour, line breaks), as styled text. */
	@SuppressWarnings("deprecation")
	public static CharSequence toStyledText(String text)
	{
		return Html.fromHtml(format(text));
	}
}
