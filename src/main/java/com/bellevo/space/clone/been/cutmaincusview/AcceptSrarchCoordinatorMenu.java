package com.bellevo.space.clone.been.cutmaincusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A sliding menu: the first child is the menu, the last the main view over it. Dragging the main
 * view to the right opens the menu when let go past half the menu's width; closeMenu slides it back.
 */
public class AcceptSrarchCoordinatorMenu extends FrameLayout {
    private final int mTouchSlop;
    private View mMainView;
    private boolean mOpened;
    private float mDownX;

    public AcceptSrarchCoordinatorMenu(Context context) {
        this(context, null);
    }

    public AcceptSrarchCoordinatorMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        mMainView = getChildAt(getChildCount() - 1);
        if (mMainView instanceof BreakAwayMainView) {
            ((BreakAwayMainView) mMainView).setParent(this);
        }
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void closeMenu() {
        mMainView.setTranslationX(0);
        mOpened = false;
    }

    private int menuWidth() {
        return getChildAt(0).getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        }
        return !mOpened && ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - mDownX > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                mMainView.setTranslationX(Math.max(0, Math.min(menuWidth(), event.getX() - mDownX)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mMainView.getTranslationX() > menuWidth() / 2f) {
                    mMainView.setTranslationX(menuWidth());
                    mOpened = true;
                } else {
                    closeMenu();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
