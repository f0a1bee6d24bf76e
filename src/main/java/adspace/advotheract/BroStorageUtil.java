/*
 * Turns a byte count into a one-decimal size string in binary units, using the US locale so the
 * decimal mark is always a point.
 */
package adspace.advotheract;

import java.util.Locale;

public class BroStorageUtil {

    private static final long KB = 1024;
    private static final long MB = KB * 1024;
    private static final long GB = MB * 1024;

    /**
     * A byte count as a readable size: 512 gives "512 B", 1536 gives "1.5 KB", 3 * 1024 * 1024
     * gives "3.0 MB".
     */
    public static String convertStorage(long size) {
        // Units are tried from largest down, so the first one the size reaches wins. Exactly 1024
        // gives 1.0 KB, and a negative size falls through to the byte branch.
        if (size >= GB) {
            return String.format(Locale.US, "%.1f GB", (float) size / GB);
        } else if (size >= MB) {
            return String.format(Locale.US, "%.1f MB", (float) size / MB);
        } else if (size >= KB) {
            return String.format(Locale.US, "%.1f KB", (float) size / KB);
        } else {
            return String.format(Locale.US, "%d B", size);
        }
    }
}
