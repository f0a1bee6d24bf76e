// Stand-in for the pattern-lock widget library (com.github.ihsg.patternlocker), which the registry
// does not serve.
package com.github.ihsg.patternlocker;

import java.util.List;

/**
 * A drawing's events; hitList holds the cells hit so far, 0 to 8, row by row.
 */
public interface OnPatternChangeListener {
    void onStart(PatternLockerView view);

    void onChange(PatternLockerView view, List<Integer> hitList);

    void onComplete(PatternLockerView view, List<Integer> hitList);

    void onClear(PatternLockerView view);
}
