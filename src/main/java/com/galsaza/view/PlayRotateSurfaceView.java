/*
 * Shows a disc image over a round cover picture on a transparent surface stacked above the window,
 * turning both around the surface center while playing. surfaceChanged records the surface size
 * and starts a worker thread once. play and pause only flip mIsPlay, which doDraw reads to decide
 * whether to advance the two rotation matrices. doDraw builds its matrices and the round cover
 * layer lazily. surfaceDestroyed and destroy both clear the flags and recycle bitmaps.
 */
package com.galsaza.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.ConditionVariable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.galsaza.MusicMecca.R;

public class PlayRotateSurfaceView extends SurfaceView implements
		SurfaceHolder.Callback, Runnable {

	private Bitmap discBmp;
	private Bitmap mLcBmp;
	private Bitmap mCoverBmp;

	private Matrix mDiscMatrix,mLcMatrix;

	private Thread mFrameThread;

	private int mWidth, mHeight;

	private float mRotates;

	private int cycleTime = 8 * 1000; // 8 seconds
	private int innerCircleMargin = 0;
	private int interval = 8;
	/**
	 * Degrees per frame: 360 / (8000 / 8) = 0.36, so 1000 frames of 8 ms make one full turn in 8
	 * seconds.
	 */
	private float everyRotate = (360 / (cycleTime * 1.0f / interval));

	private boolean mRun = false, mIsPlay = false;
	private ConditionVariable mVariable = new ConditionVariable();

	private int bgDrawID = R.drawable.icon_cover_circle_bg;
	private int fgDrawID = R.drawable.audioplay_playhome_001;

	/**
	 * bgWH sets the square fixed surface size and fgWH the square size the cover is scaled to;
	 * both come from the decoded widths in initBmp.
	 */
	private int bgWH = 0;
	private int fgWH = 0;

	public PlayRotateSurfaceView(Context context) {
		this(context, null);
	}

	public PlayRotateSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initBmp();

		// Placing the surface above the window with a transparent format lets pixels outside the
		// drawn circles show what lies beneath.
		setZOrderOnTop(true);
		getHolder().setFormat(PixelFormat.TRANSPARENT);
		getHolder().addCallback(this);
		getHolder().setFixedSize(bgWH, bgWH);

		paintBlack = new Paint(Paint.ANTI_ALIAS_FLAG);
		paintBlack.setColor(Color.BLACK);
		paintBlack.setStyle(Paint.Style.FILL);
	}

	Paint paintBlack;

	
	private Bitmap createScaleImage(Bitmap  image, int wanted_width, int wanted_height) {
		Bitmap ret = null;   
		try {
			//largest image  is 500*500
			final int image_width = image.getWidth();
			final int image_height = image.getHeight();

			final float sw = wanted_width *1.0f/ image_width;
			final float sh = wanted_height*1.0f / image_height;
			// Takes the larger ratio so the result covers the wanted box: a 1000x800 image wanted
			// at 200x200 gives 0.2 and 0.25, so scale is 0.25, and the 500x500 crop becomes
			// 125x125; returns null on OutOfMemoryError.
			float scale = sw > sh ? sw : sh;
			Log.v("scaleimage", "scale entry:"+sw+","+sh+";"+image_width+","+image_height +" to==> "+wanted_width+","+wanted_height);
			
			final Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);

			//launch in max size 500*500
			ret = Bitmap.createBitmap(image, 0, 0, image_width>500?500:image_width, image_height>500?500:image_height, matrix, false);
	
			Log.v("scaleimage", "scale over:"+ret.getWidth()+","+ret.getHeight() +" to==> "+wanted_width+","+wanted_height);
		} catch(java.lang.OutOfMemoryError e) {
			e.printStackTrace();
		}  
		
		return ret;
	}
	
	private void doDraw(Canvas canvas) {
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
		int mcx = mWidth / 2;
		int mcy = mHeight / 2;

		if (mDiscMatrix == null) {
			mDiscMatrix = new Matrix();
			// Centers the disc: a 300 px surface and a 260 px disc give a 20 px offset on each
			// axis.
			mDiscMatrix.setTranslate(mWidth / 2 - discBmp.getWidth() / 2f, mHeight / 2 - discBmp.getHeight() / 2f);
		}
		if(mLcMatrix == null){
			mLcMatrix = new Matrix();
			mLcMatrix.setTranslate(mWidth / 2 - (discBmp.getWidth() - innerCircleMargin) / 2f, mHeight / 2 - (discBmp.getHeight() - innerCircleMargin) / 2f);
		}
		
		if (mIsPlay) {
			// Each full turn subtracts 360 and rebuilds both matrices from their plain
			// translations, so rotation restarts from the start position instead of accumulating.
			if (mRotates >= 360) {
				mRotates -= 360;
				mDiscMatrix.reset();
				mLcMatrix.reset();
				mDiscMatrix.setTranslate(mWidth / 2 - discBmp.getWidth() / 2f, mHeight / 2 - discBmp.getHeight() / 2f);
				mLcMatrix.setTranslate(mWidth / 2 - (discBmp.getWidth() - innerCircleMargin) / 2f, mHeight / 2 - (discBmp.getHeight() - innerCircleMargin) / 2f);
			}
			// Both matrices turn by the same step about the surface center, so cover and disc stay
			// aligned.
			mDiscMatrix.postRotate(everyRotate, mcx, mcy);
			mLcMatrix.postRotate(everyRotate, mcx, mcy);
			mRotates += everyRotate;

		}

		if (mLcBmp == null && discBmp != null) {
			int lcW = discBmp.getWidth() - innerCircleMargin;
			int lcH = discBmp.getHeight() - innerCircleMargin;
			
				//largest image  is 500*500
				lcW = lcW>500?500:lcW;
				lcH = lcH>500?500:lcH;

				// ARGB_4444 uses two bytes per pixel, half of ARGB_8888.
				mLcBmp = Bitmap.createBitmap(lcW, lcH, Bitmap.Config.ARGB_4444);
				Canvas bCanvas = new Canvas(mLcBmp);
				Paint circPaint = new Paint();
				bCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
				circPaint.setColor(Color.DKGRAY);
				circPaint.setStyle(Paint.Style.FILL);
				circPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
				bCanvas.drawCircle(lcW / 2, lcH / 2,
						Math.min(lcW, lcH) / 2, circPaint);

				// mCoverBmp must be non-null here; it is replaced by a copy scaled to fgWH square
				// and drawn centered on the layer.
				mCoverBmp = Bitmap.createScaledBitmap(mCoverBmp, fgWH, fgWH, true);

				drawBmp(bCanvas, mCoverBmp, lcW / 2, lcH / 2, null);
		
		}
		// Drawing order is the black backing circle, then the cover layer, then the disc on top.
		canvas.drawCircle(mcx, mcy, mWidth / 2, paintBlack);
		if (mLcBmp != null)
			canvas.drawBitmap(mLcBmp, mLcMatrix, null);
		if (discBmp != null)
			canvas.drawBitmap(discBmp, mDiscMatrix, null);
	}

	private void drawBmp(Canvas canvas, Bitmap bitmap, int cx, int cy,
			Paint paint) {
		canvas.drawBitmap(bitmap, cx - bitmap.getWidth() / 2, cy
				- bitmap.getHeight() / 2, paint);
	}

	private void initBmp() {
		BitmapFactory.Options op = new BitmapFactory.Options();
		Bitmap bgBmp = BitmapFactory.decodeResource(getResources(), bgDrawID, op);
		if (bgBmp != null) {
			// Only the decoded width is kept; the bitmap is recycled at once, and the same Options
			// object is reused for the second decode.
			bgWH = op.outWidth;
			bgBmp.recycle();
		}

		Bitmap fgBmp = BitmapFactory.decodeResource(getResources(), fgDrawID, op);
		if (fgBmp != null) {
			fgWH = op.outWidth;
			fgBmp.recycle();
		}
		
		discBmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_cover_circle_bg);
		mCoverBmp = BitmapFactory.decodeResource(getResources(), R.drawable.audioplay_playhome_001);
		mCoverBmp = mCoverBmp.copy(Bitmap.Config.ARGB_4444, true);
	}

	private void releaseBmp() {
		if (discBmp != null) {
			discBmp.recycle();
			discBmp = null;
		}
		if (mLcBmp != null) {
			mLcBmp.recycle();
			mLcBmp = null;
		}
	}

	private void stop() {
		if (mFrameThread != null) {
			mRun = false;
			mIsPlay = false;
			// Clearing the reference lets the next surfaceChanged start a new thread.
			mFrameThread = null;
		}
	}

	public void destroy() {
		stop();
		releaseBmp();
	}

	public boolean isPlaying() {
		return mIsPlay;
	}

	public void pause() {
		mIsPlay = false;
	}

	public void play() {
		mIsPlay = true;
		mVariable.open();// 打开不阻塞
	}

	@Override
	public void run() {
		mRun = true;
	}

	public void setCoverBmp(Bitmap bmp) {
		// Clearing mLcBmp makes doDraw rebuild the round cover from the new bitmap, and the disc
		// is decoded again if it was released.
		mCoverBmp = bmp;
		mLcBmp = null;
		if (discBmp == null) {
			discBmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_cover_circle_bg);
		}
		invalidate();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		mWidth = width;
		mHeight = height;
		if (mFrameThread == null) {
			mFrameThread = new Thread(this);
			mFrameThread.start();
		}
		mVariable.close();// 关闭阻塞
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.w("SlidingMenu", "PlayRotateView surfaceCreated");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		stop();
		releaseBmp();
		Log.w("SlidingMenu", "PlayRotateView surfaceDestroyed and release bitmap");
	}
}
