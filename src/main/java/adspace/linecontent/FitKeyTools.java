/*
 * Fixed settings for the ad module: an analytics key and channel, plus a first and a backup
 * placement key for each network and ad format. ProStrategyParserHelp's getters return these keys
 * until a strategy response stores its own key under the matching tag.
 */
package adspace.linecontent;

public class FitKeyTools {

	public static final String U_MENG_KEY = "YOUR_UMENG_APP_KEY";
	public static final String U_MENG_CHANNEL = "Google";

	// Placement keys used until the strategy names others: first, then backup.
	public static final String ADX_INT_KEY_1 = "YOUR_ADX_INTERSTITIAL_KEY_1";
	public static final String ADX_INT_KEY_2 = "YOUR_ADX_INTERSTITIAL_KEY_2";
	public static final String ADX_NATIVE_KEY_1 = "YOUR_ADX_NATIVE_KEY_1";
	public static final String ADX_NATIVE_KEY_2 = "YOUR_ADX_NATIVE_KEY_2";
	public static final String ADX_BANNER_KEY_1 = "YOUR_ADX_BANNER_KEY_1";
	public static final String ADX_BANNER_KEY_2 = "YOUR_ADX_BANNER_KEY_2";
	/**
	 * The second network uses the same first-and-backup pairing; each getter picks _1 or _2 by its
	 * boolean argument.
	 */
	public static final String FB_INT_KEY_1 = "YOUR_FB_INTERSTITIAL_KEY_1";
	public static final String FB_INT_KEY_2 = "YOUR_FB_INTERSTITIAL_KEY_2";
	public static final String FB_NATIVE_KEY_1 = "YOUR_FB_NATIVE_KEY_1";
	public static final String FB_NATIVE_KEY_2 = "YOUR_FB_NATIVE_KEY_2";
	public static final String FB_BANNER_KEY_1 = "YOUR_FB_BANNER_KEY_1";
	public static final String FB_BANNER_KEY_2 = "YOUR_FB_BANNER_KEY_2";
}
