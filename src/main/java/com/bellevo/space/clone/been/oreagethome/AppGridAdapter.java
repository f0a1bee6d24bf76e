/*
 * A BaseAdapter that binds app models to a grid, one inflated cell per item showing the item's
 * icon and name. setList replaces the whole list and tells the grid to redraw.
 */
package com.bellevo.space.clone.been.oreagethome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellevo.space.clone.been.R;
import com.bellevo.space.clone.been.oreagethome.breaktakemodels.JoyBeenAppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid cell per app: its icon and name.
 */
class AppGridAdapter<T extends JoyBeenAppInfo> extends BaseAdapter {
    /**
     * Starts empty, so getCount is 0 before setList; setList stores the given list itself.
     */
    private List<T> mApps = new ArrayList<>();

    void setList(List<T> apps) {
        mApps = apps;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mApps.size();
    }

    @Override
    public T getItem(int position) {
        return mApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates only when the grid offers no recycled cell; a reused cell is refilled below.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cc_item_add_watched_app, parent, false);
        }
        T app = getItem(position);
        ((ImageView) view.findViewById(R.id.logo)).setImageDrawable(app.icon);
        ((TextView) view.findViewById(R.id.app_name)).setText(app.name);
        return view;
    }
}
