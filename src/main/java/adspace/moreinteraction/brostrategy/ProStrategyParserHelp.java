package adspace.moreinteraction.brostrategy;

public class ProStrategyParserHelp {

    private static final String TAG_AD_SPACE_DATA = "ad_place_data";
    /**
     * ADX 原生 ID tag
     */
    private static final String TAG_ADX_NATIVE_FIRST = "adx_native_key_1";
    /**
     * ADX 原生 备用 id tag
     */
    private static final String TAG_ADX_NATIVE_SECOND = "adx_native_key_2";

    /**
     * FB 原生 ID tag
     */
    private static final String TAG_FB_NATIVE_FIRST = "fb_native_key_1";
    /**
     * FB 原生 备用 id tag
     */
    private static final String TAG_FB_NATIVE_SECOND = "fb_native_key_2";

    /**
     * FB 横幅 ID tag
     */
    private static final String TAG_FB_BANNER_FIRST = "fb_banner_key_1";
    /**
     * FB 横幅 广告位 备用 id tag
     */
    private static final String TAG_FB_BANNER_SECOND = "fb_banner_key_2";

    /**
     * ADX 横幅 ID tag
     */
    private static final String TAG_ADX_BANNER_FIRST = "adx_banner_key_1";
    /**
     * ADX 横幅 广告位 备用 id tag
     */
    private static final String TAG_ADX_BANNER_SECOND = "adx_banner_key_2";

    /**
     * FB 全屏广告位 备用 id tag
     */
    private static final String TAG_FB_INT_SECOND = "fb_int_key_1";
    /**
     * FB 全屏 ID tag
     */
    private static final String TAG_FB_INT_FIRST = "fb_int_key_1";


    private static final String TAG_ADX_INT_FIRST = "adx_int_key_1";
    private static final String TAG_ADX_INT_SECOND = "adx_int_key_2";


    private static final String TAG_AD_ID = "ad_id_data";

    private static final String TAG_OPEN_AD = "is_open_ad";

    private static final String TAG_CHANGE_AD_KEY = "is_change_ad_key";

    private static final String TAG_NETWORK_WATCH = "is_open_network_watch";

    private static final String TAG_WEATHER_WATCH = "is_open_weather_watch";
    private static final String TAG_UNLOCK_NATIVE_WATCH = "is_open_unlock_watch";
    private static final String TAG_CHARGE_WATCH = "charge_open_watch";

    private static final String TAG_WEATHER_SHOW_TIME_INTERVAL = "weather_show_time_interval";
    private static final String TAG_MAIN_FB_INT_SCALE = "main_int_fb_scale";


    public void parserData(String dataInString){

    }
}
