/*
 * Draws one line of hint text centered horizontally along the top of the view, with a size and
 * color that start from app resources. Each setter stores its value and calls invalidate, and
 * onDraw reapplies every paint setting on each pass.
 */
package com.galsaza.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.galsaza.MusicMecca.R;

public class EndReleaseView extends View {
    private Paint paint = new Paint();

    private String hintText = "";

    private int textSize = getResources().getDimensionPixelSize(R.dimen.ts_big);

    private int textColor = getResources().getColor(R.color.white);

    public EndReleaseView(Context context) {
        super(context);
    }

    public EndReleaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EndReleaseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();

        // textColor holds a resolved color value.
        paint.setColor(this.textColor);
        paint.setTypeface(Typeface.DEFAULT);
        paint.setAntiAlias(true);
        paint.setTextSize(this.textSize);
        paint.setDither(true);
        
        Rect bounds = new Rect();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.UNDERLINE_TEXT_FLAG);
        // Uses the text's tight bounding box: for a 400 px wide view and 120 px wide text, x
        // becomes (400 - 120) / 2 = 140, computed in integer math before widening to float.
        paint.getTextBounds(hintText, 0, hintText.length(), bounds);
        float x = (width-bounds.width())/2;
        // Putting the baseline at the text's bounding height keeps the tallest glyphs inside the
        // top edge.
        float y = bounds.height();

        canvas.drawText(hintText, x, y, paint);

        paint.reset();
    }

    public void setHintText(String text) {
        this.hintText = text;
        this.invalidate();
    }

    public void setTextColor(int color){
    	this.textColor = color;
    	this.invalidate();
    }

    /**
     * The value goes to Paint.setTextSize unchanged, with no unit conversion.
     */
    public void setTextSize(int sp){
    	this.textSize = sp;
    	this.invalidate();
    }
}
