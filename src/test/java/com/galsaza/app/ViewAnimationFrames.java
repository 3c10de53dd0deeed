package com.galsaza.app;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.Choreographer;
import android.view.View;

import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowPausedChoreographer;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Not a test: the system's part that Robolectric leaves out (set up for every test in robolectric.properties). On a
 * phone a view's animation moves on only as its window draws the view: an animation given to a view that is not in a
 * window waits, and goes on from there once the view is attached. Robolectric's ShadowView steps a view's animation
 * frame by frame wherever the view is; here its frames wait while the view is out of a window. (A page's list left in
 * a closed page, which the next page replaces with a fade-out, would otherwise be stepped on every frame for ever.)
 */
@Implements(Choreographer.class)
public class ViewAnimationFrames extends ShadowPausedChoreographer {
	@RealObject private Choreographer choreographer;

	@Implementation
	protected void postCallbackDelayed(int callbackType, Runnable action, Object token, long delayMillis) {
		View view = animated(action);
		if (view == null || view.isAttachedToWindow()) {
			reflector(Frames.class, choreographer).postCallbackDelayed(callbackType, action, token, delayMillis);
			return;
		}
		view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				v.removeOnAttachStateChangeListener(this);
				postCallbackDelayed(callbackType, action, token, 0);
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
			}
		});
	}

	/** The view whose animation this frame step is (ShadowView's runner), else null. */
	private static View animated(Runnable action) {
		if (action == null || !action.getClass().getName().equals(ShadowView.class.getName() + "$AnimationRunner")) return null;
		try {
			Field shadow = action.getClass().getDeclaredField("this$0");
			shadow.setAccessible(true);
			Field view = ShadowView.class.getDeclaredField("realView");
			view.setAccessible(true);
			return (View) view.get(shadow.get(action));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	@ForType(Choreographer.class)
	interface Frames {
		@Direct
		void postCallbackDelayed(int callbackType, Runnable action, Object token, long delayMillis);
	}
}
