// Stand-in for the pattern-lock widget library (com.github.ihsg.patternlocker), which the registry
// does not serve.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * A small grid that shows the last pattern drawn.
 */
public class PatternIndicatorView extends PatternBaseView {

    public PatternIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateState(List<Integer> hitList, boolean isError) {
        mHitList.clear();
        mHitList.addAll(hitList);
        mIsError = isError;
        invalidate();
    }
}
