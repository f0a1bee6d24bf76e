/*
 * Two plain holders for one ad placement strategy. AlignTInfo is serializable and carries the raw
 * fields: ad unit id, position, style, partner, priority and display count. Its nested
 * StrategyBean mirrors those fields, fills in defaults and can be built from an AlignTInfo.
 */
package adspace.moreinteraction.prodata;

import android.util.Log;

import java.io.Serializable;

public class AlignTInfo implements Serializable {
    public static class StrategyBean {
        public String id;
        public String adid;
        public int position; // 位置
        public int style;     //样式
        public int partner;   //平台
        public int priority;  //优先级
        public int count;     //展示次数

        /**
         * Defaults are id "0", an empty adid, zero position, style, partner and priority, and a
         * display count of 2.
         */
        public StrategyBean() {
            id = "0";
            adid = "";
            position = 0;
            style = 0;
            partner = 0;
            priority = 0;
            count = 2;
        }

        /**
         * Chains to the no-argument constructor, so id, adid, priority and count keep their
         * defaults. Note that the parameter order is position, partner, style.
         */
        public StrategyBean(int position, int partner, int style) {
            this();
            this.position = position;
            this.style = style;
            this.partner = partner;
        }
        /**
         * Copies every field from the given AlignTInfo. With a null argument the defaults are not
         * applied, so id and adid stay null and all ints stay 0, count included.
         */
        public StrategyBean(AlignTInfo bean) {
            Log.i("TAG", "Parallel Space Free - admodule");
            if (bean != null) {
                id = bean.id;
                adid = bean.adid;
                position = bean.position;
                style = bean.style;
                partner = bean.partner;
                priority = bean.priority;
                count = bean.count;
            }
        }
    }
    /**
     * A fixed serial version keeps stored AlignTInfo data readable for as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 2618376469093458290L;

    public String id;
    public String adid;//adunit id
    public int position; // 位置
    public int style;     //样式
    public int partner;   //平台
    public int priority;  //优先级--S
    public int count;     //展示次数--A
}
