/*
 * View that reveals a fixed bitmap from the bottom up, in proportion to the latest voice strength.
 * setVoiceStrength stores the strength and the maximum, then invalidates. draw lets the base view
 * draw and then paints the bitmap through an off-screen layer. onMeasure sizes the view to the
 * bitmap.
 */
package com.galsaza.view.dlg.voicesearch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.galsaza.MusicMecca.R;

public  class VoiceWaveView extends View {
	
	/**
	 * 波形图
	 */
	Bitmap mWaveBitmap = null;
	
	/**
	 * 波形图宽度
	 */
	int mWaveWidth = 30;
	
	/**
	 * 波形图高度
	 */
	int mWaveHeight = 30;
	
	/**
	 * 当前返回的音量
	 */
	int mVoiceStrength = 0;
	
	/**
	 * 最大返回音量
	 */
	int mMaxVoiceStrength = 1;
	
	/**
	 * 画笔
	 */
	Paint mWavePainter = null;
	
	/**
	 * 音柱矩范围
	 */
	RectF mWaveRect = new RectF();
	
	
	public VoiceWaveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public VoiceWaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public VoiceWaveView(Context context) {
		super(context);
		init(context);
	}

	private void init(  Context context )
	{
		// The bitmap's size sets both the measured size and the drawing area.
		mWaveBitmap = ((BitmapDrawable)context.getResources().getDrawable( R.drawable.global_audiosearch_003)).getBitmap();
		mWaveWidth = mWaveBitmap.getWidth();
		mWaveHeight = mWaveBitmap.getHeight();
		
		mWavePainter = new Paint( Paint.ANTI_ALIAS_FLAG );
		
		mWavePainter.setColor( Color.RED );//线的颜色
		
		mWavePainter.setStrokeJoin(Paint.Join.ROUND);//进入方式
		mWavePainter.setStrokeCap(Paint.Cap.ROUND);//顶点
		mWavePainter.setStyle(Paint.Style.FILL_AND_STROKE);
		mWavePainter.setStrokeWidth(5);
	}
	
	
	final int saveFlags = Canvas.MATRIX_SAVE_FLAG
	| Canvas.CLIP_SAVE_FLAG
	| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
	| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
	| Canvas.CLIP_TO_LAYER_SAVE_FLAG;
	private void drawWave( Canvas canvas )
	{
		// Drawing into a separate layer keeps the SRC_OUT blending to this view's own pixels until
		// restore composites it.
		canvas.saveLayer(0, 0, this.mWaveWidth, this.mWaveHeight, null, saveFlags);
		
		Paint  paint = new Paint();
		
		int percentHeight = getPercentHeight( this.mVoiceStrength );
		// The rect covers the top rows that the volume has not reached. For example, a
		// 60-pixel-tall bitmap at strength 10 of 30 gives percentHeight 20 and a rect 40 high.
		mWaveRect.set(0, 0, this.mWaveWidth, this.mWaveHeight-percentHeight);
		//这里增加了paint 参数，跟onDraw的参数不一样，是为了混淆图片
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		canvas.drawRect(mWaveRect, paint);
		
		// With SRC_OUT the bitmap survives only where the rect left nothing, so just the bottom
		// percentHeight rows show.
		canvas.drawBitmap(mWaveBitmap, new Matrix(), paint);
		
		paint.setXfermode(null);
		
		canvas.restore();
	}
	
	/**
	 * 获取当前占比高度
	 */
	private int getPercentHeight( int voiceStrength )
	{
		// Multiplying before dividing keeps integer precision.
		return mWaveHeight*voiceStrength/mMaxVoiceStrength;
	}
	
	@Override
	public void draw(Canvas canvas)
	{
		super.draw( canvas );
		
		drawWave(canvas);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// The given measure specs are ignored; the size is always the bitmap's.
		this.setMeasuredDimension( mWaveWidth, mWaveHeight );
	}
	
	public  void setVoiceStrength(  int voiceStrength, int maxVoiceStrength )
	{
		this.mVoiceStrength = voiceStrength;
		
		if ( this.mMaxVoiceStrength != maxVoiceStrength )
		{
			this.mMaxVoiceStrength = maxVoiceStrength;
		}
		
		invalidate();
	}
	
}
