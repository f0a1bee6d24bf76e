/*
 * Spaces a RecyclerView's items evenly: the decoration insets each item by one fixed pixel amount
 * on all four sides, so two neighbouring items end up twice that amount apart.
 */
package com.bellevo.space.clone.been.oreagethome.searchawayparadapters.titleputparadecorations;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same offset, in pixels, on every side of each item.
 */
public class ProJackItemOffsetDecoration extends RecyclerView.ItemDecoration {
    private final int mItemOffset;

    public ProJackItemOffsetDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
