/*
 * Draws a row of vertical bars whose heights rise and fall. A Timer runs RefreshTask every
 * refreshInterval milliseconds to request a redraw. onDraw fills the width with bars and steps
 * each bar's height by a fixed amount between the view height minus 70 and the full height,
 * reversing direction at either bound. preHeight and normal carry over between frames, so each
 * redraw continues the wave. startAnim and stopAnim switch drawing on and off and own the timer.
 */
package com.galsaza.view.pageintercomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.attrs.StyleableAttrs;

import java.util.Timer;

public class MyVoiceAnimView extends View {

	private int lineColor = WAApplication.instance.getResources().getColor(R.color.blue);      
	private Timer animTimer = null;  
	
	private boolean bStartAnim = false;

	 
	private int spaceWidth = 15;
	private int lineWidth = 15;
	
	private final int ABS_HEIGHT = 70;
	private int  LINE_COUNT = 5;
	
	private final int WU_CHA = 10;
	
	private int preHeight = 0;
	
	private int refreshInterval = 280;
	
	public MyVoiceAnimView(Context context){
		
		super(context);
		
		preHeight = 0;
	}
	
	
	public MyVoiceAnimView(Context context, AttributeSet attrs) 
	{
		this(context, attrs, 0);
		
		preHeight = 0;
	}
	
	
	public MyVoiceAnimView(Context context, AttributeSet attrs, int def)  
    { 
        super(context, attrs, def);  
        
        preHeight = 0;
        
        // Attribute indexes 0, 1, 3 and 4 of StyleableAttrs.attrIdsI are read by this
        // constructor, which the two-argument one also calls.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.attrIdsI,  
                def, 0);
        
        lineColor = a.getColor(0, WAApplication.instance.getResources().getColor(R.color.blue)) ;
        
        lineWidth = a.getInteger(1,  15);
        
        LINE_COUNT = a.getInteger(3, 5);
        
        refreshInterval = a.getInt(4, 280);
        
        a.recycle();  
          
        
    }  
	
	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		
		int height = this.getHeight();
		int width = this.getWidth();
		// Example: 300 px wide with 15 px bars and 15 px gaps gives 10 bars; a remainder narrower
		// than one bar and gap stays empty.
		int count = width / (lineWidth+spaceWidth);
		
		int minHeight = height - ABS_HEIGHT;
		
		// LINE_COUNT must be at least 2, since 1 divides by zero. With the default 5, perStep is
		// 70 / 4 = 17.
		int perStep = (height-minHeight) / (LINE_COUNT - 1);
	            
		if (bStartAnim)
		{
			Paint paint = new Paint();
			paint.setColor(lineColor); 
			
			int left = 0;
			
			for (int i = 0; i < count; i ++)
			{
				float startx = left;
				float endx = left + lineWidth;
				
				// Example at height 200, where minHeight is 130: bars start at 130 and grow to
				// 147, 164, 181, 198. The next value, 215, passes 200 and is set to 183, and bars
				// shrink until one falls below 130. That value restarts at 147, growing.
				if (preHeight > height)
				{
					preHeight = height - perStep;
					
					normal = false;
				}
				
				if (preHeight < minHeight || preHeight + 10 < minHeight)
				{
					preHeight = minHeight + perStep;
					
					normal = true;
				}
				
				float starty = 0, endy = 0;
				
				if (normal)
				{
					// Centres the bar vertically; integer division drops the half pixel of an odd
					// gap.
					starty = (height - preHeight) / 2;
					endy = preHeight + starty;
					
					preHeight += perStep;
				}
				else
				{
					starty = (height - preHeight) / 2;
					endy = preHeight + starty;
					
					preHeight -= perStep;
				}
				
				left += lineWidth + spaceWidth;
				
				canvas.drawRect(startx, starty, endx, endy, paint);
			}
		}
		
	}
	
	public void startAnim()
	{
		bStartAnim = true;
		
		// Before layout getHeight is 0, giving -70, which the lower-bound check in onDraw resets
		// to minHeight + perStep.
		preHeight = this.getHeight() - ABS_HEIGHT;
		
		if (null != animTimer)
		{
			animTimer.cancel();
			
			animTimer = null;
		}
		
		animTimer = new Timer();
	    
	      
		// The first redraw is requested at once, then one every refreshInterval ms (280 by
		// default).
		animTimer.schedule(new RefreshTask(this), 0, refreshInterval);
	}
	
	public void stopAnim()
	{
		Log.i("MUZO-UI", "stopAnim...");
		
		// No redraw is requested here, so the last frame stays until the view is redrawn for
		// another reason.
		bStartAnim = false;
		
		if (null != animTimer)
		{
			animTimer.cancel();
			
			animTimer = null;
		}
	}
	
		private boolean normal = true;// true while the bar heights grow
	 
}
