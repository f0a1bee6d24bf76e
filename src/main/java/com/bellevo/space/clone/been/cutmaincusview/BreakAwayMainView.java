/*
 * A RelativeLayout that swallows every touch while the menu passed to setParent reports itself
 * open. onInterceptTouchEvent takes the gesture away from the children, and onTouchEvent closes
 * the menu when the finger lifts. While the menu is closed, both methods fall back to
 * RelativeLayout's normal handling. setParent must run before the first touch, because both
 * handlers call the menu without a null check.
 */
package com.bellevo.space.clone.been.cutmaincusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class BreakAwayMainView extends RelativeLayout {
	private AcceptSrarchCoordinatorMenu mAcceptSrarchCoordinatorMenu;

    public BreakAwayMainView(Context context) {
        this(context, null);
    }

    public BreakAwayMainView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreakAwayMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setParent(AcceptSrarchCoordinatorMenu acceptSrarchCoordinatorMenu) {
        mAcceptSrarchCoordinatorMenu = acceptSrarchCoordinatorMenu;
    }

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mAcceptSrarchCoordinatorMenu.isOpened()) {
            // Returning true here sends the rest of the gesture to this view's own onTouchEvent,
            // so no child sees it.
            return true;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

	@Override
	public boolean onTouchEvent(MotionEvent event) {
        if (mAcceptSrarchCoordinatorMenu.isOpened()) {
            // Only the lift closes the menu. DOWN and MOVE are consumed without any action, so the
            // whole gesture stays with this view.
            if(event.getAction() == MotionEvent.ACTION_UP) {
                try {
    				mAcceptSrarchCoordinatorMenu.closeMenu();
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    		}
            // Returning true for every action while the menu is open, DOWN included, is what makes
            // the later ACTION_UP reach this method.
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

}
