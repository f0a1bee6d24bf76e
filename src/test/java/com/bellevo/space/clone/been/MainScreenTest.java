/*
 * Robolectric tests of the host app's screens: the main screen and its sliding menu, the settings
 * and about pages, the local apps list, and the hot apps grid with the web page it opens. Small
 * helpers click a view or dispatch raw touches through the activity's window. They clear the
 * application's started-activity queue first, so each returns the intent that its action alone
 * started. The local apps tests install packages through TestApps and move the clock on until the
 * page's delayed refresh shows them. The web page test also checks that a destroyed page can be
 * garbage collected.
 */
package com.bellevo.space.clone.been;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.bellevo.space.clone.been.cutmaincusview.AcceptSrarchCoordinatorMenu;
import com.bellevo.space.clone.been.cutmaincusview.SearchCareDragView;
import com.bellevo.space.clone.been.joyservicesetting.KarrCusAppAboutActivityLittleQuit;
import com.bellevo.space.clone.been.oreagethome.CloseChoiceHomeActivityLittleQuit;
import com.bellevo.space.clone.been.oreagethome.KitCusLockManagerActivityLittleQuit;
import com.bellevo.space.clone.been.oreagethome.OkImporSettingActivityLittleQuit;
import com.bellevo.space.clone.been.oreagethome.searchawayparadapters.LockAppAdapter;

import adspace.advotheract.SeeAppInfo;
import adspace.moreinteraction.daystatactivity.MoreExitActivityQuit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Clears the queue first, so the intent returned is the one this click started, or null if it
     * started none.
     */
    private static Intent clickAndGetStarted(Activity activity, int id) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        activity.findViewById(id).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String startedClass(Activity activity, int id) {
        return clickAndGetStarted(activity, id).getComponent().getClassName();
    }

    /**
     * Share and email controls wrap their intent in a chooser; this checks the wrapper and returns
     * the intent inside it.
     */
    private static Intent chooserTarget(Activity activity, int id) {
        Intent chooser = clickAndGetStarted(activity, id);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Each main-screen control starts its page, and back opens the exit page for a result; only
     * RESULT_OK finishes the main screen.
     */
    @Test
    public void mainScreenControlsOpenTheirPagesAndOnlyTheExitPagesOkCloses() {
        MainActivityQuit main = Robolectric.buildActivity(MainActivityQuit.class).setup().get();
        assertEquals(KarrCusAppAboutActivityLittleQuit.class.getName(), startedClass(main, R.id.rl_copy));
        assertEquals(KitCusLockManagerActivityLittleQuit.class.getName(), startedClass(main, R.id.ln_provacy));
        assertEquals(LocalAppActivityQuit.class.getName(), startedClass(main, R.id.ln_local));
        assertEquals(CloseChoiceHomeActivityLittleQuit.class.getName(), startedClass(main, R.id.iv_clone));
        // The email row asks for a mail app through a chooser with the type message/rfc822.
        assertEquals("message/rfc822", chooserTarget(main, R.id.ln_email).getType());

        main.onBackPressed();
        Intent exit = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MoreExitActivityQuit.class.getName(), exit.getComponent().getClassName());
        // Feeds the exit page's result back as if it had returned; a cancel keeps the main screen
        // open.
        shadowOf(main).receiveResult(exit, Activity.RESULT_CANCELED, null);
        assertFalse(main.isFinishing());
        shadowOf(main).receiveResult(exit, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
    }

    /**
     * The about page's return button finishes it, and each settings row opens its page, a chooser
     * or an https link.
     */
    @Test
    public void settingsRowsOpenTheirPagesAndChoosers() {
        Activity about = Robolectric.buildActivity(KarrCusAppAboutActivityLittleQuit.class).setup().get();
        about.findViewById(R.id.iv_return).performClick();
        assertTrue(about.isFinishing());

        OkImporSettingActivityLittleQuit settings = Robolectric.buildActivity(OkImporSettingActivityLittleQuit.class).setup().get();
        assertEquals(KitCusLockManagerActivityLittleQuit.class.getName(), startedClass(settings, R.id.ln_password));
        assertEquals(KarrCusAppAboutActivityLittleQuit.class.getName(), startedClass(settings, R.id.ln_app_about));
        assertEquals("text/plain", chooserTarget(settings, R.id.tv_share).getType());
        assertEquals("message/rfc822", chooserTarget(settings, R.id.ln_email_us).getType());
        Intent privacy = clickAndGetStarted(settings, R.id.ln_privacy_policy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().startsWith("https://"));
    }

    /**
     * Runs the local apps page's work, moving the clock on for its delayed refresh, until done holds.
     */
    private static void idleUntilRefreshed(BooleanSupplier done) throws InterruptedException {
        TestApps.idleUntil(() -> {
            // Each check first moves the clock on by 200 ms, so refreshes posted with a delay run
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return done.getAsBoolean();
        });
    }

    /**
     * Only user apps are listed, each with its size. Tapping open launches the app, and tapping
     * the row of an app that is no longer installed shows a toast.
     */
    @Test
    public void localAppsListsUserAppsWithSizesAndLaunchesOneOnTap() throws Exception {
        TestApps.install("com.example.notes", "Notes", false, 2048);
        // Phone is installed with the third argument set to true and must not appear in the list.
        TestApps.install("com.android.phone", "Phone", true, 4096);
        LocalAppActivityQuit page = Robolectric.buildActivity(LocalAppActivityQuit.class).setup().get();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.rcv_app);
        idleUntilRefreshed(() -> list.getAdapter().getItemCount() > 1);
        // Measured and laid out at 480 by 2000 so that the RecyclerView creates views for its
        // rows; before layout it has no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);

        List<String> rows = new ArrayList<>();
        View notes = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.app_name);
            // Rows without an app_name view are skipped.
            if (name != null) {
                TextView size = (TextView) list.getChildAt(i).findViewById(R.id.app_size);
                rows.add(name.getText() + " " + size.getText());
                notes = name.getText().toString().equals("Notes") ? list.getChildAt(i) : notes;
            }
        }
        // 2048 bytes shows as 2.0 KB, that is 2048 / 1024 with one decimal.
        assertTrue(rows.toString(), rows.contains("Notes 2.0 KB"));
        assertFalse(rows.toString(), rows.toString().contains("Phone"));

        notes.findViewById(R.id.btn_open).performClick();
        assertEquals("com.example.notes", shadowOf(page).getNextStartedActivity().getComponent().getPackageName());
        // Once the package is deleted, tapping its row can no longer launch it and shows the toast
        // instead.
        shadowOf(page.getPackageManager()).deletePackage("com.example.notes");
        notes.performClick();
        assertEquals("This app has not been installed！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Takes the names from the adapter's list, so the check does not depend on which rows are laid
     * out.
     */
    private static List<String> listedNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (SeeAppInfo app : ((LockAppAdapter) list.getAdapter()).getList()) {
            names.add(app.getAppName());
        }
        return names;
    }

    /**
     * An uninstall or install made while the page is stopped shows in the list once the page is
     * restarted and resumed.
     */
    @Test
    public void localAppsShowsWhatWasInstalledOrUninstalledWhileThePageWasStopped() throws Exception {
        TestApps.install("com.example.notes", "Notes", false, 2048);
        TestApps.install("com.example.mail", "Mail", false, 1024);
        TestApps.install("com.example.maps", "Maps", false, 1024);
        ActivityController<LocalAppActivityQuit> page = Robolectric.buildActivity(LocalAppActivityQuit.class).setup();
        final RecyclerView list = (RecyclerView) page.get().findViewById(R.id.rcv_app);
        idleUntilRefreshed(() -> listedNames(list).contains("Mail"));
        assertTrue(listedNames(list).toString(), listedNames(list).containsAll(Arrays.asList("Notes", "Mail", "Maps")));

        page.pause().stop();
        // Uninstalled while the page is stopped.
        shadowOf(page.get().getPackageManager()).deletePackage("com.example.mail");
        page.restart().resume();
        idleUntilRefreshed(() -> !listedNames(list).contains("Mail"));
        assertTrue(listedNames(list).toString(), listedNames(list).containsAll(Arrays.asList("Notes", "Maps")));

        page.pause().stop();
        TestApps.install("com.example.photos", "Photos", false, 1024);
        page.restart().resume();
        idleUntilRefreshed(() -> listedNames(list).contains("Photos"));
        assertTrue(listedNames(list).toString(), listedNames(list).containsAll(Arrays.asList("Notes", "Maps", "Photos")));
    }

    /**
     * The grid lists five sites. Tapping Twitter opens the web page with its label as the title
     * and its login URL, and once destroyed that page is garbage collected.
     */
    @Test
    public void hotAppsGridOpensTheChosenPageWithItsLabelAsTitle() throws Exception {
        NewPassActivity hot = Robolectric.buildActivity(NewPassActivity.class).setup().get();
        GridView grid = (GridView) hot.findViewById(R.id.web_app_grid);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh cell for each position.
            View cell = grid.getAdapter().getView(i, null, grid);
            labels.add(((TextView) cell.findViewById(R.id.app_name)).getText().toString());
        }
        assertEquals(Arrays.asList("Facebook", "Twitter", "Instagram", "Snapchat", "Dailymotion"), labels);

        // Position 1 is Twitter in the list checked above.
        grid.getAdapter().getView(1, null, grid).performClick();
        Intent web = shadowOf(hot).getNextStartedActivity();
        // The intent the grid cell started is given to the web page.
        ActivityController<DisFreeAppActivity> controller = Robolectric.buildActivity(DisFreeAppActivity.class, web).setup();
        DisFreeAppActivity page = controller.get();
        assertEquals("Twitter", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://twitter.com/login", shadowOf((WebView) page.findViewById(R.id.web_app)).getLastLoadedUrl());

        // Once left, the page and its WebView are let go.
        WeakReference<DisFreeAppActivity> left = new WeakReference<>(page);
        controller.pause().stop().destroy();
        // Otherwise the controller and the local variable would keep the page reachable.
        controller = null;
        page = null;
        // Runs up to 50 collections about 10 ms apart; the page is collected only if nothing still
        // refers to it.
        for (int i = 0; i < 50 && left.get() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(left.get());
    }

    /**
     * Touches the screen through the activity's window at (x, y) of view, where view is now.
     */
    private static void touch(Activity activity, View view, int action, float x, float y) {
        // Window coordinates of the view's top-left corner, so that x and y given relative to the
        // view become positions in the window.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Uses down and event times of 0 and a meta state of 0; the activity routes the event as
        // it would a real touch.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + y, 0));
    }

    private static Intent tap(Activity activity, View view, float x, float y) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        touch(activity, view, MotionEvent.ACTION_DOWN, x, y);
        touch(activity, view, MotionEvent.ACTION_UP, x, y);
        // Runs anything the click posted before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent tapMiddle(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Taps the view's centre, as given by its current size.
        return tap(activity, view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /**
     * A swipe across the menu opens it by sliding the main view aside by the rows' width, and a
     * tap on the main view closes it. A drag on the drag view moves that view by the finger's
     * travel without opening the menu.
     */
    @Test
    public void mainViewSlidesOpenTheMenuAndTheDragViewFollowsTheFinger() {
        MainActivityQuit main = Robolectric.buildActivity(MainActivityQuit.class).setup().get();
        View rows = main.findViewById(R.id.ln_menu);
        AcceptSrarchCoordinatorMenu menu = (AcceptSrarchCoordinatorMenu) rows.getParent();
        // The main view is the menu's last child, so it is drawn over the menu rows.
        ViewGroup mainView = (ViewGroup) menu.getChildAt(menu.getChildCount() - 1);

        // Closed, the main view covers the menu: a tap where a row lies reaches the control above it.
        assertEquals(KarrCusAppAboutActivityLittleQuit.class.getName(), tapMiddle(main, R.id.ln_local).getComponent().getClassName());
        assertEquals(CloseChoiceHomeActivityLittleQuit.class.getName(), tapMiddle(main, R.id.iv_clone).getComponent().getClassName());

        // A horizontal swipe from x 10 to x 200 at y 300 of the menu opens it.
        touch(main, menu, MotionEvent.ACTION_DOWN, 10, 300);
        touch(main, menu, MotionEvent.ACTION_MOVE, 100, 300);
        touch(main, menu, MotionEvent.ACTION_MOVE, 200, 300);
        touch(main, menu, MotionEvent.ACTION_UP, 200, 300);
        assertTrue(menu.isOpened());
        // When open, the main view is shifted right by exactly the rows' width, which uncovers
        // them.
        assertEquals(rows.getWidth(), mainView.getTranslationX(), 0.01);
        assertEquals(KitCusLockManagerActivityLittleQuit.class.getName(), tapMiddle(main, R.id.ln_provacy).getComponent().getClassName());
        assertEquals(Intent.ACTION_CHOOSER, tapMiddle(main, R.id.ln_email).getAction());
        assertEquals(LocalAppActivityQuit.class.getName(), tapMiddle(main, R.id.ln_local).getComponent().getClassName());

        // A tap on the main view, here over rl_copy, only closes the menu.
        assertNull(tap(main, menu, rows.getWidth() + 40, 50));
        // The tap started nothing, and the main view slid back to 0.
        assertFalse(menu.isOpened());
        assertEquals(0, mainView.getTranslationX(), 0.01);

        // The drag view is the main view's last child.
        View drag = mainView.getChildAt(mainView.getChildCount() - 1);
        assertTrue(drag instanceof SearchCareDragView && drag.isShown());
        float x = drag.getTranslationX();
        float y = drag.getTranslationY();
        // A move from (10, 10) to (40, 30) of the drag view shifts it by 30 across and 20 down.
        // The view's location is read before it moves, so both points share the same origin.
        touch(main, drag, MotionEvent.ACTION_DOWN, 10, 10);
        touch(main, drag, MotionEvent.ACTION_MOVE, 40, 30);
        assertEquals(x + 30, drag.getTranslationX(), 0.01);
        assertEquals(y + 20, drag.getTranslationY(), 0.01);
        // The drag did not count as a menu swipe.
        assertFalse(menu.isOpened());
    }
}
