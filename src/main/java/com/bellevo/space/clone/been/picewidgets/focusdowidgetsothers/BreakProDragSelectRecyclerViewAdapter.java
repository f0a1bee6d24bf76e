package com.bellevo.space.clone.been.picewidgets.focusdowidgetsothers;

import android.support.v7.widget.RecyclerView;

/**
 * The base of list adapters whose rows a drag may select; each subclass says which rows can be.
 */
public abstract class BreakProDragSelectRecyclerViewAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    protected abstract boolean isIndexSelectable(int index);

    /**
     * A row is bound unselected: no drag has selected any.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.itemView.setActivated(false);
    }
}
