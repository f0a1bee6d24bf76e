/*
 * Shows the fixed list from CloneFreeAppsData as a three-column grid of logo and label tiles.
 * Tapping a tile opens DisFreeAppActivity with that entry's address, label and logo. The grid's
 * adapter reads the shared singleton list directly and binds each recycled view by position.
 * Creating the screen also calls showIntADX and showNativeADX keyed to MiddlePage, resume and
 * pause send page reports, and destroying the screen calls gotoMainActivity.
 */
package com.bellevo.space.clone.been;

import adspace.linecontent.UmengReportHelper;
import adspace.linecontent.UmengUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellevo.space.clone.been.karrtaketabs.cubui.LittleSpaceActivityQuit;

import java.util.List;

/**
 * Used to display common application buttons for the hot app cloning page.
 *
 */

public class NewPassActivity extends LittleSpaceActivityQuit {

    public static void start(Context context) {
        Intent intent = new Intent(context, NewPassActivity.class);
        // Same flags as the local app list's start helper: an existing instance is reused, and a
        // non-activity caller is allowed.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_free_app);

        initview();

        showIntADX(this, UmengUtils.UmengKey.MiddlePage);
        showNativeADX(this, UmengUtils.UmengKey.MiddlePage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity,
                UmengUtils.UmengKey.MiddlePage, UmengUtils.UmengValue.PageShow);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengReportHelper.report(this, UmengUtils.UmengEventId.Activity,
                UmengUtils.UmengKey.MiddlePage, UmengUtils.UmengValue.PageDismiss);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // gotoMainActivity runs on every destroy, after super.onDestroy.
        gotoMainActivity();
    }

    private void initview() {

        GridView gridView = (GridView) findViewById(R.id.web_app_grid);

        gridView.setNumColumns(3);
        // The adapter holds the singleton's list itself, so the grid's order and count are those
        // of that list: five entries, as it is built.
        gridView.setAdapter(new FreeAppsAdapter(CloneFreeAppsData.singleInstance().getList()));
    }

    final class FreeAppsAdapter extends BaseAdapter {

        List<CloneFreeAppsData.FreeAppInfo> data;

        public FreeAppsAdapter(List<CloneFreeAppsData.FreeAppInfo> data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, since the entries have no id of their own.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A view is inflated only when none is handed back for reuse; a reused view is rebound
            // below, replacing its logo, label and click listener.
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.cc_item_add_watched_app, viewGroup, false);
            }

            // Final, so the click listener captures the entry bound at this position.
            final CloneFreeAppsData.FreeAppInfo bean = data.get(i);

            ImageView logo = (ImageView) view.findViewById(R.id.logo);
            TextView appName = (TextView) view.findViewById(R.id.app_name);
            logo.setImageResource(bean.logo);
            appName.setText(bean.label);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("FJY","bean.label"+bean.label+"---"+bean.url);
                    // Uses the tile's own context to start the web screen with this entry's
                    // address and label.
                    DisFreeAppActivity.startWebFreeActivity(v.getContext(),bean.url,bean.label, bean.logo);
                }
            });
            return view;
        }
    }
}
