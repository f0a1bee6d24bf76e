/*
 * Holds the analytics vocabulary as fixed strings: keys for ad formats and pages, values for show,
 * click and page events, and event ids for each ad network and format. Each constant carries the
 * string to send, which is read through its getter.
 */
package adspace.linecontent;

public class UmengUtils {

	//-----------------------------------------------通用---------------------------------------------------//

	public enum UmengKey {
		Interstitial("Interstitial"),
		Native("Native"),
		Banner("Banner"),
		Splash("Splash"),

		Home("Home"),
		/**
		 * The string here differs from the constant name, so callers must send getKeyName() rather
		 * than name() to get ClonePage.
		 */
		ClonedPage("ClonePage"),
		AddClonePage("AddClonePage"),
		SettingPage("SettingPage"),
		AboutPage("AboutPage"),
		LocalAppPage("LocalAppPage"),
		UninstallAppsPage("UninstallAppsPage"),
		LaunchCloneApp("LaunchCloneApp"),
		WebAppsPage("WebAppsPage"),
		FinishAppPage("FinishAppPage"),

		LockManager("LockManager"),
		LockSetting("LockSetting"),
		LockCheck("LockCheck"),

		WeatherPage("WeatherPage"),
		WifiPage("WifiPage"),
		ChargePage("ChargePage"),
		NetWorkPage("NetWorkPage"),
		UnLockPage("UnLockPage"),

		MiddlePage("MiddlePage"),
		MiddleWithHomePage("MiddleWithHomePage");

		private String mKeyName;

		UmengKey(String keyName) {
			mKeyName = keyName;
		}

		public String getKeyName() {
			return mKeyName;
		}
	}

	public enum UmengValue {
		AdShow("AdShow"),
		AdClick("AdClick"),
		PageShow("PageShow"),
		PageDismiss("PageDismiss");

		private String mValue;

		UmengValue(String value) {
			mValue = value;
		}

		public String getValue() {
			return mValue;
		}
	}

	/**
	 * Ids pair a network with a format, such as native or banner, plus one general Activity id.
	 */
	public enum UmengEventId {
		ADX("ADX"),
		FaceBook("FaceBook"),

		AdxNative("AdxNative"),
		AdxBanner("AdxBanner"),

		FaceBookNative("FaceBookNative"),
		FaceBookBanner("FaceBookBanner"),

		Activity("Activity");

		private String mEventId;

		UmengEventId(String eventId) {
			mEventId = eventId;
		}

		public String getEventId() {
			return mEventId;
		}
	}
}
