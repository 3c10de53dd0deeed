/*
 * Hand-drawn vertical wheel picker: the item at the fixed center index mCurrentSelected is drawn
 * largest and most opaque, and its neighbours shrink and fade along a parabola of their distance
 * from the middle. Dragging changes mMoveLen, and each time the offset passes half a row,
 * mDataList rotates by one, so the center index stays put while different items pass under it. On
 * release, timer runs a PickerScrollTimerTask given updateHandler every 10 ms to take over the
 * leftover offset. performSelect reports the centered item to the AlarmPickListener. Drawing waits
 * for onMeasure, since every position comes from the measured size.
 */
package com.galsaza.view.alarm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galsaza.view.alarm.model.AlarmPickItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

@SuppressLint({ "HandlerLeak", "ClickableViewAccessibility" })
public class PickerScrollView extends View {
    private Timer timer;
    PickerScrollTimerTask mTask;
    public static final float SPEED = 45;
    private int mCurrentSelected;
    private Paint mPaint;
    public static final String TAG = "PickerView";

    // Text size at the center; rows shrink toward mMinTextSize as they move away from it.
    private float mMaxTextSize = 38.888f;
    private float mMinTextSize = 10.001f;
    private float mMaxTextAlpha = 255;
    private float mMinTextAlpha = 120;
    private int mColorText = 0xffffffff;
    private float mLastDownY;
    // Row spacing is MARGIN_ALPHA * mMinTextSize; with the default minimum size that is 2.2 *
    // 10.001 = 22.0022 px.
    public static final float MARGIN_ALPHA = 2.2f;
    // Current drag offset of the wheel in pixels, positive downward; doMove keeps it within about
    // half a row.
    float mMoveLen = 0;
    private boolean isInit = false;
    private List<AlarmPickItem> mDataList;
    private AlarmPickListener mSelectListener;
    public int id = getId();

    private void init() {
        timer = new Timer();
        mDataList = new ArrayList<AlarmPickItem>();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mColorText = 0xff000000;
        mPaint.setColor(mColorText);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PickerScrollView(Context context) {
        super(context);
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled Timer cannot schedule again, so the one cancelled on detach is replaced when
        // the view is attached again.
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    Handler updateHandler = new PickerScrollHandler(this);

    // Rotations keep every item and change only which one sits at the center index.
    private void moveHeadToTail() {
        AlarmPickItem head = mDataList.get(0);
        mDataList.remove(0);
        mDataList.add(head);
    }

    private void moveTailToHead() {
        AlarmPickItem tail = mDataList.get(mDataList.size() - 1);
        mDataList.remove(mDataList.size() - 1);
        mDataList.add(0, tail);
    }

    // Returns 1 - (x/zero)^2 clamped at 0, which is 1 at the center and 0 at or beyond zero.
    // Example: zero 200 and x 100 give 0.75.
    private float parabola(float zero, float x) {
        float f = (float) (1 - Math.pow(x / zero, 2));

        return f < 0 ? 0 : f;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();
        isInit = true;
        invalidate();
    }

    // position counts rows from the center, and type is -1 for rows above and 1 for rows below. d
    // is the row's distance from the middle including the drag offset, and it sets both the row's
    // size and its y.
    private void drawOtherText(Canvas canvas, int position, int type) {
        float d = MARGIN_ALPHA * mMinTextSize * position + type
                * mMoveLen;
        float scale = parabola(mViewHeight / 2.0f, d);
        float size = (mMaxTextSize - mMinTextSize) * scale + mMinTextSize;
        mPaint.setTextSize(size);
        mPaint.setAlpha((int) mMinTextAlpha);
        float y = (float) (mViewHeight / 2.0 + type * d);
        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom centres the glyphs on y instead of
        // resting them on it.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(mDataList.get(mCurrentSelected + type * position)
                .getLabel(), (float) (mViewWidth / 2.0), baseline, mPaint);
    }
    
    private void drawData(Canvas canvas) {
        // Example: height 400 and mMoveLen 100 give scale 0.75, size 28.887 * 0.75 + 10.001 ≈
        // 31.67 and alpha 135 * 0.75 + 120 = 221.
        float scale = parabola(mViewHeight / 2.0f, mMoveLen);
        float size = (mMaxTextSize - mMinTextSize) * scale + mMinTextSize;
        mPaint.setTextSize(size);
        mPaint.setAlpha((int) ((mMaxTextAlpha - mMinTextAlpha) * scale + mMinTextAlpha));
        float x = (float) (mViewWidth / 2.0);
        float y = (float) (mViewHeight / 2.0 + mMoveLen);
        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        if (mCurrentSelected >= 0 && mCurrentSelected < mDataList.size()) {
            canvas.drawText(mDataList.get(mCurrentSelected).getLabel(), x, baseline, mPaint);
        }
        // Neighbours are drawn out to both ends of the list, first above the center, then below.
        for (int i = 1; (mCurrentSelected - i) >= 0; i++) {
            drawOtherText(canvas, i, -1);
        }
        for (int i = 1; (mCurrentSelected + i) < mDataList.size(); i++) {
            drawOtherText(canvas, i, 1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //根据index绘制view
        if (isInit) {
            drawData(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                doDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                doMove(event);
                break;
            case MotionEvent.ACTION_UP:
                doUp(event);
                break;
        }

        // Returning true claims the gesture, so the later MOVE and UP events of the same touch
        // reach this view.
        return true;
    }

    private void doDown(MotionEvent event) {

        // A new touch stops any running settle animation, so the finger takes over from the
        // current offset.
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        mLastDownY = event.getY();
    }

    private void doMove(MotionEvent event) {

        // mLastDownY is updated after each move, so this adds only the distance since the previous
        // event.
        mMoveLen += (event.getY() - mLastDownY);

        if (mMoveLen > MARGIN_ALPHA * mMinTextSize / 2) {
            // 往下滑超过离开距离
            moveTailToHead();
            // Example: an offset of 12 passes the half row of 11.0011, so one item moves from tail
            // to head and the offset becomes 12 - 22.0022 = -10.0022, which keeps the drawing
            // continuous.
            mMoveLen = mMoveLen - MARGIN_ALPHA * mMinTextSize;
        } else if (mMoveLen < -MARGIN_ALPHA * mMinTextSize / 2) {
            // 往上滑超过离开距离
            moveHeadToTail();
            mMoveLen = mMoveLen + MARGIN_ALPHA * mMinTextSize;
        }

        mLastDownY = event.getY();
        invalidate();
    }


    private void doUp(MotionEvent event) {

        if (Math.abs(mMoveLen) < 0.0001) {
            // 不需要移动了
            mMoveLen = 0;
        } else {

            // A fresh task replaces any running one, so only one task drives the wheel.
            if (mTask != null) {
                mTask.cancel();
                mTask = null;
            }
            mTask = new PickerScrollTimerTask(this, updateHandler);
            // Runs at once, then every 10 ms.
            timer.schedule(mTask, 0, 10);
        }
    }


    public void setData(List<AlarmPickItem> datas) {
        mDataList = datas;
        // Example: 12 items put the selection at index 6. The list is kept as given, so later
        // rotations reorder the caller's list too.
        mCurrentSelected = datas.size() / 2;

        invalidate();
    }

    final void performSelect() {
        if (mSelectListener != null) {
            // The index check covers an empty list, where center index 0 is out of range.
            if (mCurrentSelected < mDataList.size() && mCurrentSelected >= 0) {
                mSelectListener.onPick(mDataList.get(mCurrentSelected));
            }
        }
    }

    public void setOnSelectListener(AlarmPickListener listener) {
        mSelectListener = listener;
    }

    /**
     * 描述：滚动到指定值处
     */

    public void setSelected(String item) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).equals(item)) {
                setSelected(i);
                break;
            }
        }
    }

    /**
     * 描述：滚动到指定位置处
     */

    public void setSelected(int selected) {
        // Out-of-range indices are ignored. The listener hears of the item before the list is
        // rotated, and the list then rotates until that item sits at index size/2.
        if (selected >= mDataList.size() || selected < 0) {
            return;
        }
        mCurrentSelected = selected;
        if(this.mSelectListener != null)
            mSelectListener.onPick(mDataList.get(mCurrentSelected));
        // Example: 12 items and selected 9 give distance 6 - 9 = -3, so three head-to-tail moves
        // bring the item from index 9 to 6.
        int distance = mDataList.size() / 2 - mCurrentSelected;
        if (distance < 0) {
            for (int i = 0; i < -distance; i++) {
                moveHeadToTail();
                mCurrentSelected--;
            }
        } else if (distance > 0) {
            for (int i = 0; i < distance; i++) {
                moveTailToHead();
                mCurrentSelected++;
            }
        }

        invalidate();
    }

    public void setmMaxTextSize(float mMaxTextSize) {
        this.mMaxTextSize = mMaxTextSize;
    }

    // The minimum size also sets row spacing and the drag thresholds, so changing it changes how
    // far a drag must go per item.
    public void setmMinTextSize(float mMinTextSize) {
        this.mMinTextSize = mMinTextSize;
    }

    private int mViewHeight;
    private int mViewWidth;

}
