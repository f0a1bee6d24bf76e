/*
 * Pager adapter for the app manager screen. It builds two lists together: page titles and the root
 * directory passed to each page's fragment. The first entry is the clone-apps title with a null
 * directory. On API 24 and later, each storage volume found by calling hidden StorageVolume
 * methods through reflection is added, provided its path can be listed. On earlier versions, the
 * external storage directory is added instead. The pager reports only one page, and its title
 * always comes from index 0.
 */
package com.bellevo.space.clone.been.oreagethome.searchawayparadapters;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lody.virtual.helper.utils.Reflect;
import com.bellevo.space.clone.been.FreeVAppDefau;
import com.bellevo.space.clone.been.R;
import com.bellevo.space.clone.been.oreagethome.MoreTakeAppManagerFragmentSpace;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LowFlyAppMangerAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<File> dirs = new ArrayList<File>();

    public LowFlyAppMangerAdapter(FragmentManager fm) {
        super(fm);
        try {
            titles.add(FreeVAppDefau.getApp().getResources().getString(R.string.clone_apps));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Index 0 holds no directory, so MoreTakeAppManagerFragmentSpace.newInstance receives null
        // for the first page.
        dirs.add(null);

        if (Build.VERSION.SDK_INT >= 24) {
            StorageManager storage = (StorageManager) FreeVAppDefau.getApp().getSystemService(Context.STORAGE_SERVICE);
            for (StorageVolume volume : storage.getStorageVolumes()) {
                // Both values are read by calling methods by name through reflection, because the
                // public StorageVolume API used here does not expose them.
                File dir = Reflect.on(volume).call("getPathFile").get();
                String label = Reflect.on(volume).call("getUserLabel").get();
                // listFiles returns null when the path is not a directory or cannot be read, so
                // such a volume gets neither a title nor a page.
                if (dir.listFiles() != null) {
                    titles.add(label);
                    dirs.add(dir);
                }
            }
        } else {
            File storageDir = Environment.getExternalStorageDirectory();
            if (storageDir != null && storageDir.isDirectory()) {
                titles.add(FreeVAppDefau.getApp().getResources().getString(R.string.external_storage));
                dirs.add(storageDir);
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(0);
    }

    @Override
    public Fragment getItem(int position) {
        return MoreTakeAppManagerFragmentSpace.newInstance(dirs.get(position));
    }

    @Override
    public int getCount() {
        // With a count of 1, getItem is only asked for position 0, and the storage entries added
        // above are never shown.
        return 1;
    }
}
