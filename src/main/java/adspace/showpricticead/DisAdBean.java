package adspace.showpricticead;

import android.util.Log;

import java.util.Iterator;
import java.util.List;

/**
 * Tracks an ad's creation time against a validity window.
 */
public class DisAdBean {

    private long mCreateTime;
    /**
     * Default is 30 * 60 * 1000 = 1,800,000 ms, i.e. 30 minutes.
     */
    private long mValidTime = 30*60 * 1000;
    private String mKey;

    /**
     * A create time of 0 means unset and is never valid.
     */
    public boolean isAdValid() {
        Log.i("TAG", "Parallel Space Free - admodule");
        if (mCreateTime != 0 && System.currentTimeMillis() - mCreateTime < mValidTime) {
            return true;
        } else {
            return false;
        }
    }

    public void setCreateTime(long time) {
        mCreateTime = time;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setValidTime(long timeValid) {
        mValidTime = timeValid;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    /**
     * Keeps an ad that has just loaded, with its placement key, in the list.
     */
    public static <T extends DisAdBean> void keepLoaded(List<T> ads, T bean, String key) {
        bean.setKey(key);
        bean.setCreateTime(System.currentTimeMillis());
        ads.add(bean);
    }

    /**
     * Drops the ads of the list that are no longer valid.
     */
    public static void removeInvalid(List<? extends DisAdBean> ads) {
        Iterator<? extends DisAdBean> iterator = ads.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isAdValid()) {
                iterator.remove();
            }
        }
    }

    /**
     * Takes the first valid ad out of the list, so that it is used once; null when there is none.
     */
    public static <T extends DisAdBean> T takeValid(List<T> ads) {
        removeInvalid(ads);
        return ads.isEmpty() ? null : ads.remove(0);
    }
}
