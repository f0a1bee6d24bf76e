package adspace.moreinteraction.lowutils;

import java.util.Calendar;
import java.util.TimeZone;

public class OneTimeUtils {

    /**
     * The hour of the day, 0 to 23, of a time in milliseconds, in the device's time zone.
     */
    public static int getCurrentHour(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * The device's time zone offset from UTC in whole hours, daylight saving included.
     */
    public static int getTimeOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (60 * 60 * 1000);
    }
}
