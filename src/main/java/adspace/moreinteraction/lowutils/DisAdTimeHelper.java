package adspace.moreinteraction.lowutils;

/**
 * Times of the last ad loads, shared by every page of the process.
 */
public class DisAdTimeHelper {

    /**
     * Two loads of all ads are at least this far apart: one minute.
     */
    public static final long AD_REQUEST_TIME_GAP = 60 * 1000L;

    private static long sAdReloadTime;
    private static long sLastRequestAdTime;

    public static long getAdReloadTime() {
        return sAdReloadTime;
    }

    public static void setAdReloadTime(long time) {
        sAdReloadTime = time;
    }

    public static boolean isAdRequestTimeGapOK() {
        return System.currentTimeMillis() - sLastRequestAdTime >= AD_REQUEST_TIME_GAP;
    }

    public static void setLastRequestAdTime(long time) {
        sLastRequestAdTime = time;
    }
}
