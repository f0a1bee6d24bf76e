/*
 * A FrameLayout that turns a rightward drag into a horizontal translation of its topmost child,
 * which uncovers child 0 beneath it. onInterceptTouchEvent records where a touch went down and
 * takes the gesture from the children only after a rightward move beyond the touch slop.
 * onTouchEvent then follows the finger, clamped between 0 and the menu width, and on release snaps
 * open or closed. While mOpened is true, no new drag is intercepted.
 */
package com.bellevo.space.clone.been.cutmaincusview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A sliding menu: the first child is the menu, the last the main view over it. Dragging the main
 * view to the right opens the menu when let go past half the menu's width; closeMenu slides it back.
 * A drag that starts on a SearchCareDragView of the main view is left to that view.
 */
public class AcceptSrarchCoordinatorMenu extends FrameLayout {
    /**
     * Distance in pixels a move must exceed to the right before the drag is taken from the
     * children.
     */
    private final int mTouchSlop;
    /**
     * The child at the highest index, read again after every addView, so it is the view drawn on
     * top.
     */
    private View mMainView;
    private boolean mOpened;
    private float mDownX;
    /**
     * Set on every down; when true, the whole gesture stays with the drag view.
     */
    private boolean mDownOnDragView;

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
        // Adding the menu and then the main view first points this at the menu, then at the main
        // view.
        mMainView = getChildAt(getChildCount() - 1);
        // A BreakAwayMainView is given a reference back to this layout.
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
        // Child 0's width, which is 0 before layout; a drag can then move the main view nowhere.
        return getChildAt(0).getWidth();
    }

    private boolean isOnDragView(float x, float y) {
        if (!(mMainView instanceof ViewGroup)) {
            return false;
        }
        ViewGroup mainView = (ViewGroup) mMainView;
        Rect hit = new Rect();
        for (int i = 0; i < mainView.getChildCount(); i++) {
            View child = mainView.getChildAt(i);
            child.getHitRect(hit);
            // Hit rects are relative to the main view; offsetting them by its x and y, which
            // include its translation, puts them in this layout's coordinates so they match the
            // touch point.
            hit.offset((int) mainView.getX(), (int) mainView.getY());
            if (child instanceof SearchCareDragView && hit.contains((int) x, (int) y)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownOnDragView = isOnDragView(ev.getX(), ev.getY());
        }
        // With a slop of 16 and a down at x=100, a move to x=120 (20 > 16) is intercepted, while a
        // move to x=110 is not.
        return !mOpened && !mDownOnDragView && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && ev.getX() - mDownX > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the down; later moves are measured from here.
                mDownX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // With a menu 600 wide, a drag of -30 gives 0 and a drag of 800 gives 600.
                mMainView.setTranslationX(Math.max(0, Math.min(menuWidth(), event.getX() - mDownX)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a menu 600 wide, a release at 310 opens it, while a release at 300 (not
                // above 300) closes it.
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
        // Consumes every event, so the rest of the gesture keeps arriving here.
        return true;
    }
}
