// Stand-in for the pattern-lock widget library (com.github.ihsg.patternlocker), which the registry
// does not serve.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * The grid a finger draws across: each cell is hit once, when the finger comes near its centre.
 * On lift the pattern is complete; a moment later it is cleared.
 */
public class PatternLockerView extends PatternBaseView {
    private static final long CLEAR_DELAY = 1000;

    private OnPatternChangeListener mListener;

    private final Runnable mClear = new Runnable() {
        @Override
        public void run() {
            mHitList.clear();
            mIsError = false;
            invalidate();
            if (mListener != null) {
                mListener.onClear(PatternLockerView.this);
            }
        }
    };

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        mListener = listener;
    }

    /**
     * Marks the pattern drawn last as wrong, or not.
     */
    public void updateStatus(boolean isError) {
        mIsError = isError;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(mClear);
                mHitList.clear();
                mIsError = false;
                if (mListener != null) {
                    mListener.onStart(this);
                }
                hit(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                hit(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                if (!mHitList.isEmpty()) {
                    if (mListener != null) {
                        mListener.onComplete(this, new ArrayList<>(mHitList));
                    }
                    postDelayed(mClear, CLEAR_DELAY);
                }
                return true;
            default:
                return true;
        }
    }

    private void hit(float x, float y) {
        for (int cell = 0; cell < 9; cell++) {
            float dx = x - cellCenterX(cell);
            float dy = y - cellCenterY(cell);
            if (!mHitList.contains(cell) && dx * dx + dy * dy <= cellRadius() * cellRadius()) {
                mHitList.add(cell);
                invalidate();
                if (mListener != null) {
                    mListener.onChange(this, new ArrayList<>(mHitList));
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mClear);
        super.onDetachedFromWindow();
    }
}
