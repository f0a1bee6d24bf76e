/*
 * Robolectric tests of UseAdFactory, which loads ads into the ADX and Facebook caches and shows
 * them as banners or interstitials. Each test starts with all six caches drained and the last load
 * time cleared, because the caches are singletons shared across tests. Loads run through loadAll,
 * which idles the main looper so that the load callbacks fill the caches. Show callbacks append to
 * mShown, so the tests can check the order in which the networks were used.
 */
package adspace.showpricticead;

import adspace.advotheract.OnBannerAdListener;
import adspace.moreinteraction.lowutils.DisAdTimeHelper;
import adspace.showpricticead.banfacebook.devlogic.FindFBAdDataFactory;
import adspace.showpricticead.insadx.harlogic.CloseAdxAdDataFactory;
import adspace.showpricticead.insadx.titadbean.ViewAdxNativeDisAdBean;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.bellevo.space.clone.been.MainActivityQuit;
import com.bellevo.space.clone.been.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdFactoryTest {
    /**
     * Entries such as "banner FaceBook", in the order the show callbacks ran.
     */
    private final List<String> mShown = new ArrayList<>();
    private Activity mActivity;

    @Before
    public void emptyTheCaches() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // The non-short-circuit | takes one ad from every cache on each round; the loop ends only
        // on a round where all six caches came back empty.
        while (CloseAdxAdDataFactory.getInstance().takeInterstitialAd() != null
                | CloseAdxAdDataFactory.getInstance().takeNativeAd() != null
                | CloseAdxAdDataFactory.getInstance().takeBannerAd() != null
                | FindFBAdDataFactory.getInstance().takeInterstitialAd() != null
                | FindFBAdDataFactory.getInstance().takeNativeAd() != null
                | FindFBAdDataFactory.getInstance().takeBannerAd() != null) {
        }
        // Without this, a load falling within the gap after a previous test's load would be
        // skipped.
        DisAdTimeHelper.setLastRequestAdTime(0);
    }

    private void loadAll() {
        UseAdFactory.getInstance().loadAllAds(mActivity);
        // Ad load results are delivered through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private final LetOnInterstitialAdListener mInterstitialListener = new LetOnInterstitialAdListener() {
        public void onAdClick(UseAdFactory.ADType adType) {
        }

        public void onAdShow(UseAdFactory.ADType adType) {
            mShown.add("interstitial " + adType);
        }

        public void onAdDismiss(UseAdFactory.ADType adType) {
        }
    };

    private boolean showBanner(Context context, UseAdFactory.ADType type, RelativeLayout container) {
        return UseAdFactory.getInstance().showBannerAdWithType(context, type, container, new OnBannerAdListener() {
            public void onAdClick(UseAdFactory.ADType adType) {
            }

            public void onAdShow(UseAdFactory.ADType adType) {
                mShown.add("banner " + adType);
            }
        });
    }

    /**
     * Once ads have loaded, the main page shows its banner on resume and reports the show with the
     * page key Home under the UmengReport log tag.
     */
    @Test
    public void pageShowsABannerOnceAdsHaveLoadedAndReportsItWithThePageKey() {
        ActivityController<MainActivityQuit> main = Robolectric.buildActivity(MainActivityQuit.class).setup();
        RelativeLayout container = (RelativeLayout) main.get().findViewById(R.id.ad_container);
        assertEquals(0, container.getChildCount());
        // Runs the loads the page queued; the pause and resume then let the page show the banner
        // that was not ready at setup.
        shadowOf(Looper.getMainLooper()).idle();
        main.pause().resume();
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UmengReport")) {
            reported |= item.msg.equals("AdxBanner {Home=AdShow}");
        }
        assertTrue(reported);
    }

    /**
     * The second load falls within the gap and adds nothing. The native cache therefore holds just
     * one ad for each of the two keys, first key first.
     */
    @Test
    public void loadsWithinTheGapLoadOnceWithTheFirstAndTheBackupKey() {
        loadAll();
        loadAll();
        List<String> keys = new ArrayList<>();
        for (ViewAdxNativeDisAdBean bean; (bean = CloseAdxAdDataFactory.getInstance().takeNativeAd()) != null; ) {
            keys.add(bean.getKey());
        }
        assertEquals(Arrays.asList("YOUR_ADX_NATIVE_KEY_1", "YOUR_ADX_NATIVE_KEY_2"), keys);
    }

    /**
     * One load gives two Facebook banners, so the first two All shows use Facebook and the third
     * falls back to ADX. Each show replaces the container's view, which leaves one child.
     */
    @Test
    public void allTriesFacebookBeforeAdx() {
        RelativeLayout container = new RelativeLayout(mActivity);
        loadAll();
        assertTrue(showBanner(mActivity, UseAdFactory.ADType.All, container));
        assertTrue(showBanner(mActivity, UseAdFactory.ADType.All, container));
        assertTrue(showBanner(mActivity, UseAdFactory.ADType.All, container));
        assertEquals(Arrays.asList("banner FaceBook", "banner FaceBook", "banner ADX"), mShown);
        assertEquals(1, container.getChildCount());
    }

    /**
     * A scale of 100 uses only Facebook and a scale of 0 only ADX. Once Facebook's two
     * interstitials are used, a scale of 100 fails while 50 falls back to ADX.
     */
    @Test
    public void facebookScaleHonoursZeroHundredAndFallsBackInBetween() {
        loadAll();
        UseAdFactory factory = UseAdFactory.getInstance();
        assertTrue(factory.showInterstitialAdWithFBScale(mActivity, 100, mInterstitialListener));
        assertTrue(factory.showInterstitialAdWithFBScale(mActivity, 0, mInterstitialListener));
        assertTrue(factory.showInterstitialAdWithFBScale(mActivity, 100, mInterstitialListener));
        assertFalse(factory.showInterstitialAdWithFBScale(mActivity, 100, mInterstitialListener));
        // Facebook has none left: whichever network the draw picks, ADX shows.
        assertTrue(factory.showInterstitialAdWithFBScale(mActivity, 50, mInterstitialListener));
        assertEquals(Arrays.asList("interstitial FaceBook", "interstitial ADX", "interstitial FaceBook",
                "interstitial ADX"), mShown);
    }

    @Test
    public void filterDropsInvalidatedAndExpiredAds() {
        // A Facebook banner that never loaded. filterAds drops it, so a Facebook-only banner show
        // finds nothing.
        FindFBAdDataFactory.getInstance().setFBBannerAd(new AdView(mActivity, "", AdSize.BANNER_HEIGHT_50), "never loaded");
        UseAdFactory.getInstance().filterAds();
        assertFalse(showBanner(mActivity, UseAdFactory.ADType.FaceBook, new RelativeLayout(mActivity)));

        ViewAdxNativeDisAdBean expired = new ViewAdxNativeDisAdBean();
        // Created 31 minutes ago, which is past the ad lifetime that takeValid allows: it returns
        // null and removes the ad from the list.
        expired.setCreateTime(System.currentTimeMillis() - 31 * 60 * 1000);
        List<ViewAdxNativeDisAdBean> ads = new ArrayList<>(Arrays.asList(expired));
        assertEquals(null, DisAdBean.takeValid(ads));
        assertTrue(ads.isEmpty());
    }
}
