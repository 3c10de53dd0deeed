/*
 * A Glide image target that switches its ImageView's scale type with the load state. When a load
 * starts or is cleared with a non-null placeholder, or fails with a non-null error drawable, the
 * view is set to CENTER_CROP. Once a non-null resource arrives, the view is set to FIT_XY instead.
 * Each switch happens only when the view is an ImageView that is not already in that mode.
 */
package com.galsaza.rhapsody;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;

public final class ScaleTypeImageTarget extends ImageViewTarget {
    public ScaleTypeImageTarget(ImageView imageView) {
        super(imageView);
    }
    
    @Override
    public final void onLoadCleared(Drawable placeholder) {
        super.onLoadCleared(placeholder);
        if (placeholder != null && view != null && view instanceof ImageView && ((ImageView) view).getScaleType() != ImageView.ScaleType.CENTER_CROP) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        super.onLoadCleared(placeholder);
    }
    
    @Override
    public final void onLoadFailed(Exception e, Drawable errorDrawable) {
        if (view != null && view instanceof ImageView && errorDrawable != null && ((ImageView) view).getScaleType() != ImageView.ScaleType.CENTER_CROP) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        super.onLoadFailed(e, errorDrawable);
    }
    
    @Override
    public final void onLoadStarted(Drawable placeholder) {
        if (placeholder != null && view != null && view instanceof ImageView && ((ImageView) view).getScaleType() != ImageView.ScaleType.CENTER_CROP) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        super.onLoadStarted(placeholder);
    }
    
    @Override
    public final void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        super.onResourceReady(resource, glideAnimation);
        // FIT_XY stretches the loaded image to fill the whole view. Placeholder and error images,
        // by contrast, are cropped to fill it from the centre.
        if (resource != null && view != null && view instanceof ImageView && ((ImageView) view).getScaleType() != ImageView.ScaleType.FIT_XY) {
            ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
        }
        super.onResourceReady(resource, glideAnimation);
    }
    
    @Override
    protected final void setResource(Object resource) {
    
    }
}
