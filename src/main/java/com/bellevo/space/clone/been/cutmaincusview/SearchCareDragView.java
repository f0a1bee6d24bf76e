/*
 * An ImageView the user drags with a finger. It starts near the right screen edge at half the
 * screen height. On ACTION_DOWN it records where the finger touched inside the view. On each
 * ACTION_MOVE it shifts its translation by how far the finger has moved from that point, so the
 * grab point stays under the finger.
 */
package com.bellevo.space.clone.been.cutmaincusview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bellevo.space.clone.been.opershowutils.OreaAboutDensityUtil;

@SuppressLint("AppCompatCustomView")
public class SearchCareDragView extends ImageView {
    float moveX;
    float moveY;

    public SearchCareDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
			// getX() is still 0 in the constructor, because no layout or translation has happened
			// yet. The view's left edge therefore starts dip2px(65) pixels short of the screen's
			// right edge.
			setTranslationX(getX() + (getResources().getDisplayMetrics().widthPixels -
                    OreaAboutDensityUtil.dip2px(context, 65.0F)));
		} catch (Exception e) {
			e.printStackTrace();
		}
        setTranslationY(getY() + getResources().getDisplayMetrics().heightPixels / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: { // 按下事件，记录按下时手指在图片中的坐标x，y
                this.moveX = event.getX();
                this.moveY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: { // 移动事件，更新图片在窗口中的坐标
                // setTranslationX和setTranslationY相当于在父容器中偏移,不要用错了
                setTranslationX(getX() + (event.getX() - this.moveX));
                setTranslationY(getY() + (event.getY() - this.moveY));
                break;
            }
        }
        // Returning true for every action keeps the MOVE events of the gesture coming to this
        // view.
        return true;
    }
}
