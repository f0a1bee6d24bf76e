// Stand-in for the pattern-lock widget library (com.github.ihsg.patternlocker), which the registry
// does not serve.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of cells 0 to 8, row by row. Cells not hit are rings in the normal colour filled with
 * the fill colour; hit cells are solid in the hit colour, joined by lines in the order they were
 * hit, and both take the error colour while the pattern is marked wrong.
 */
public abstract class PatternBaseView extends View {
    protected final List<Integer> mHitList = new ArrayList<>();
    protected boolean mIsError;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mFillColor = 0xFFFFFFFF;
    private int mNormalColor = 0xFF9E9E9E;
    private int mHitColor = 0xFF2196F3;
    private int mErrorColor = 0xFFF44336;
    private float mLineWidth = 4;

    public PatternBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatternBaseView setFillColor(int color) {
        mFillColor = color;
        return this;
    }

    public PatternBaseView setNormalColor(int color) {
        mNormalColor = color;
        return this;
    }

    public PatternBaseView setHitColor(int color) {
        mHitColor = color;
        return this;
    }

    public PatternBaseView setErrorColor(int color) {
        mErrorColor = color;
        return this;
    }

    public PatternBaseView setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        return this;
    }

    /**
     * Draws with the colours and line width set before.
     */
    public void buildWithDefaultStyle() {
        invalidate();
    }

    protected float cellCenterX(int cell) {
        return (cell % 3 + 0.5f) * getWidth() / 3f;
    }

    protected float cellCenterY(int cell) {
        return (cell / 3 + 0.5f) * getHeight() / 3f;
    }

    protected float cellRadius() {
        return Math.min(getWidth(), getHeight()) / 9f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int hitColor = mIsError ? mErrorColor : mHitColor;
        mPaint.setStrokeWidth(mLineWidth);
        mPaint.setColor(hitColor);
        for (int i = 1; i < mHitList.size(); i++) {
            int from = mHitList.get(i - 1);
            int to = mHitList.get(i);
            canvas.drawLine(cellCenterX(from), cellCenterY(from), cellCenterX(to), cellCenterY(to), mPaint);
        }
        for (int cell = 0; cell < 9; cell++) {
            boolean hit = mHitList.contains(cell);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(hit ? hitColor : mFillColor);
            canvas.drawCircle(cellCenterX(cell), cellCenterY(cell), cellRadius(), mPaint);
            if (!hit) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mNormalColor);
                canvas.drawCircle(cellCenterX(cell), cellCenterY(cell), cellRadius(), mPaint);
            }
        }
    }
}
