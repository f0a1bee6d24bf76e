/*
 * Common base for these ad activities. It locks portrait, styles the status bar, and feeds page
 * timing to MobclickAgent on resume and pause. Its helpers show ADX-only or all-type interstitial,
 * banner and native ads through UseAdFactory and report their events with UmengReportHelper under
 * a page key the caller passes. The banner and native helpers look up R.id.ad_container in the
 * current layout, so they must run after setContentView. gotoNextActivity and gotoMainActivity
 * launch the splash and main classes that KeyPackageUtils reports for the host app.
 */
package adspace.moreinteraction.daystatactivity;

import adspace.advotheract.OnBannerAdListener;
import adspace.advotheract.OnNativeAdListener;
import adspace.linecontent.UmengReportHelper;
import adspace.linecontent.UmengUtils;
import adspace.moreinteraction.lowutils.KeyPackageUtils;
import adspace.showpricticead.LetOnInterstitialAdListener;
import adspace.showpricticead.UseAdFactory;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.logic.ad.adlibrary.R;
import com.umeng.analytics.MobclickAgent;

public abstract class QuitAbstractActivity extends AppCompatActivity {
    /**
     * Static, so one counter is shared by every subclass instance. Each onResume adds one and each
     * onPause subtracts one, so it counts the resumed activities of this family; for example, it
     * is 0 while none is in front.
     */
    protected static int appVisibleCount = 0;

    protected void onStart() {
        super.onStart();
    }

    protected void onStop() {
        super.onStop();
    }

    protected void onResume() {
        super.onResume();
        // Analytics calls are wrapped, so an exception is only printed and never stops the resume.
        try {
            appVisibleCount++;
            // The page name is the runtime subclass's simple name, so each subclass is tracked as
            // its own page; onPause ends the same name.
            MobclickAgent.onPageStart(this.getClass().getSimpleName());
            MobclickAgent.onResume(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void onPause() {
        super.onPause();
        try {
            appVisibleCount--;
            MobclickAgent.onPageEnd(this.getClass().getSimpleName());
            MobclickAgent.onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //固定为竖屏
        super.onCreate(savedInstanceState);

        try {
            // The action bar shadow is removed only on API 21+ and only when an action bar exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setElevation(0);
                }
            }
            // getStatusBarColor returns a resource id that subclasses may override. Only a missing
            // resource is caught, and it is reported to MobclickAgent instead of crashing.
            setStatusBarColor(getResources().getColor(getStatusBarColor()));
        } catch (Resources.NotFoundException e) {
            MobclickAgent.reportError(getApplicationContext(), e);
        }

    }

    /**
     * StatusBarColor
     *
     * @param color the color of the shown statusbar
     */
    @SuppressWarnings("WeakerAccess")
    protected final void setStatusBarColor(int color) {
        try {
            // A color of 0, fully transparent in ARGB, leaves the status bar as it is.
            if (color == 0) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // Translucent status must be cleared and system-bar background drawing enabled for
                // setStatusBarColor to take effect; below API 21 nothing changes.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //状态栏颜色的资源ID
    public int getStatusBarColor() {
        return R.color.colorPrimaryDark;
    }

    protected void gotoNextActivity() {

        // The target is the splash class reported by the host app object from KeyPackageUtils,
        // started in a new task.
        Intent intent = new Intent(getApplicationContext(), KeyPackageUtils.defaultContext().getApp().getSplashClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    protected void gotoMainActivity() {

        Intent intent = new Intent(getApplicationContext(), KeyPackageUtils.defaultContext().getApp().getMainClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /**
     * Interstitial limited to ADX. Clicks and shows are reported under the interstitial event id
     * for the type that served; dismissals are not reported.
     */
    public void showIntADX(final Context context, final UmengUtils.UmengKey key) {
        UseAdFactory.getInstance().showInterstitialAdWithType(context, UseAdFactory.ADType.ADX, new LetOnInterstitialAdListener() {
            @Override
            public void onAdClick(UseAdFactory.ADType ad_Type) {
                UmengReportHelper.report(context, UmengReportHelper.getInterstitialEventIdForAdType(ad_Type),
                        key, UmengUtils.UmengValue.AdClick);
            }

            @Override
            public void onAdDismiss(UseAdFactory.ADType ad_Type) {
                //不统计
            }

            @Override
            public void onAdShow(UseAdFactory.ADType ad_Type) {
                UmengReportHelper.report(context, UmengReportHelper.getInterstitialEventIdForAdType(ad_Type),
                        key, UmengUtils.UmengValue.AdShow);
            }
        });
    }

    public void showIntAll(final Context context, final UmengUtils.UmengKey key) {
        // Same reporting as showIntADX, but UseAdFactory may pick from ADType.All.
        UseAdFactory.getInstance().showInterstitialAdWithType(context, UseAdFactory.ADType.All, new LetOnInterstitialAdListener() {
            @Override
            public void onAdClick(UseAdFactory.ADType ad_Type) {
                UmengReportHelper.report(context, UmengReportHelper.getInterstitialEventIdForAdType(ad_Type),
                        key, UmengUtils.UmengValue.AdClick);
            }

            @Override
            public void onAdDismiss(UseAdFactory.ADType ad_Type) {
                //不统计
            }

            @Override
            public void onAdShow(UseAdFactory.ADType ad_Type) {
                UmengReportHelper.report(context, UmengReportHelper.getInterstitialEventIdForAdType(ad_Type),
                        key, UmengUtils.UmengValue.AdShow);
            }
        });
    }

    public void showBannerADX(final Context context, final UmengUtils.UmengKey key) {
        // If the current layout has no R.id.ad_container, findViewById returns null and that null
        // is passed to the factory.
        RelativeLayout adParentView = (RelativeLayout) findViewById(R.id.ad_container);

        // The ad is shown with this activity, while events are reported with the given context.
        UseAdFactory.getInstance().showBannerAdWithType(this, UseAdFactory.ADType.ADX, adParentView, new OnBannerAdListener() {
            @Override
            public void onAdClick(UseAdFactory.ADType ad_Type) {
                //不统计
            }

            @Override
            public void onAdShow(UseAdFactory.ADType ad_Type) {
                UmengReportHelper.report(context, UmengReportHelper.getBannerEventIdForAdType(ad_Type),
                        key, UmengUtils.UmengValue.AdShow);
            }
        });
    }

    public void showBannerAll(final Context context, final UmengUtils.UmengKey key) {
        RelativeLayout adParentView = (RelativeLayout) findViewById(R.id.ad_container);
        //加载AD
        UseAdFactory.getInstance().showBannerAdWithType(this, UseAdFactory.ADType.All, adParentView, new OnBannerAdListener() {
            @Override
            public void onAdClick(UseAdFactory.ADType ad_Type) {
                //不统计
            }

            @Override
            public void onAdShow(UseAdFactory.ADType ad_Type) {
                UmengReportHelper.report(context, UmengReportHelper.getBannerEventIdForAdType(ad_Type),
                        key, UmengUtils.UmengValue.AdShow);
            }
        });
    }

    /**
     * Native counterpart of showBannerAll: same container lookup, and only shows are reported,
     * with the native event id.
     */
    public void showNativeAll(final Context context, final UmengUtils.UmengKey key) {

        RelativeLayout adParentView = (RelativeLayout) findViewById(R.id.ad_container);

        UseAdFactory.getInstance().showNativeAdWithType(this, UseAdFactory.ADType.All, adParentView, new OnNativeAdListener() {
            @Override
            public void onAdClick(UseAdFactory.ADType ad_Type) {
                //不统计
            }

            @Override
            public void onAdShow(UseAdFactory.ADType ad_Type) {
                UmengReportHelper.report(context, UmengReportHelper.getNativeEventIdForAdType(ad_Type),
                        key, UmengUtils.UmengValue.AdShow);
                //广告展示的事件统计
            }
        });
    }

    /**
     * ADX-only version, used by MoreExitActivityQuit from onCreate.
     */
    public void showNativeADX(final Context context, final UmengUtils.UmengKey key) {

        RelativeLayout adParentView = (RelativeLayout) findViewById(R.id.ad_container);

        UseAdFactory.getInstance().showNativeAdWithType(this, UseAdFactory.ADType.ADX, adParentView, new OnNativeAdListener() {
            @Override
            public void onAdClick(UseAdFactory.ADType ad_Type) {
                //不统计
            }

            @Override
            public void onAdShow(UseAdFactory.ADType ad_Type) {
                UmengReportHelper.report(context, UmengReportHelper.getNativeEventIdForAdType(ad_Type),
                        key, UmengUtils.UmengValue.AdShow);
                //广告展示的事件统计
            }
        });
    }

}
