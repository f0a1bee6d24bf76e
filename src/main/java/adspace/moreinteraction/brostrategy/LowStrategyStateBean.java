/*
 * Parses and prints a five-number comma-separated setting: state, start time, end time, icon name
 * and click zone, which default to 0, 0, 24, 1 and 1. convertToString writes the same format the
 * String constructor reads, so a bean survives the round trip.
 */
package adspace.moreinteraction.brostrategy;

import android.text.TextUtils;
import android.util.Log;

public class LowStrategyStateBean {
    public int state;
    public int startTime;
    public int endTime;
    public int iconName;
    public int clickZone;

    public LowStrategyStateBean(String beanInfo) {
        this.state = 0;
        this.startTime = 0;
        this.endTime = 24;
        this.iconName = 1;
        this.clickZone = 1;

        if (TextUtils.isEmpty(beanInfo)) {
            Log.i("TAG", "Parallel Space Free - admodule");
        } else {
            String[] strs = beanInfo.split(",");
            // Any count other than five keeps all the defaults; split drops trailing empty parts,
            // so "1,2,3,4," yields four parts and is rejected.
            if (strs == null || strs.length != 5) {

            } else {
                // Fields parse in order and the first failure stops the rest, so "1,8,x,2,3" sets
                // state 1 and startTime 8 but keeps endTime 24, iconName 1 and clickZone 1.
                try {
                    state = Integer.valueOf(strs[0]);
                    startTime = Integer.valueOf(strs[1]);
                    endTime = Integer.valueOf(strs[2]);
                    iconName = Integer.valueOf(strs[3]);
                    clickZone = Integer.valueOf(strs[4]);
                } catch (Exception e) {

                } finally {
                    Log.i("TAG", "Parallel Space Free - admodule");
                }
            }
        }
    }

    public String convertToString() {
        StringBuilder s = new StringBuilder();
        s.append(state);
        s.append(",").append(startTime);
        s.append(",").append(endTime);
        s.append(",").append(iconName);
        s.append(",").append(clickZone);
        return s.toString();
    }

    public LowStrategyStateBean(){
        this.state = 0;
        this.startTime = 0;
        this.endTime = 24;
        this.iconName = 1;
        this.clickZone = 1;

    }

    public void reset(){
        this.state = 0;
        this.startTime = 0;
        this.endTime = 24;
        this.iconName = 1;
        this.clickZone = 1;

    }


}
