/*
 * Drives the app's launch and pattern-lock screens under Robolectric, building each activity by
 * hand and following the chain by popping the intents that earlier screens started. The draw
 * helper turns cell numbers into touch events on the pattern view, and message and messageColor
 * read the feedback it produces. A lock set early in a test is still in force for screens built
 * later in that test, so the order of steps matters.
 */
package com.bellevo.space.clone.been.locksettingscreenlock;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bellevo.space.clone.been.MainActivityQuit;
import com.bellevo.space.clone.been.NewPassActivity;
import com.bellevo.space.clone.been.R;
import com.bellevo.space.clone.been.besizesplash.WelcomeActivityQuit;
import com.bellevo.space.clone.been.oreagethome.KitCusLockManagerActivityLittleQuit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartAndLockTest {

    /**
     * Pops the oldest started intent not yet read, or null when none is left; each call consumes
     * one, so a skipped call makes the next check read the wrong screen.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Draws a pattern across the cells with one finger.
     */
    private static void draw(Activity activity, int... cells) {
        View view = activity.findViewById(R.id.pattern_lock_view);
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Cells run row by row over a 3x3 grid, so the column is cell % 3 and the row is cell
            // / 3; in a 300 by 300 view cell 5 lands at (250, 150), the right cell of the middle
            // row.
            float x = (cells[i] % 3 + 0.5f) * view.getWidth() / 3f;
            float y = (cells[i] / 3 + 0.5f) * view.getHeight() / 3f;
            // The first cell opens the gesture with ACTION_DOWN and the rest extend it with
            // ACTION_MOVE, all with one timestamp.
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            // ACTION_UP is sent once, at the last cell's point, so the whole list forms one
            // stroke; a one-cell pattern gets DOWN and UP at the same point.
            if (i == cells.length - 1) {
                view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private static String message(Activity activity) {
        return ((TextView) activity.findViewById(R.id.text_msg)).getText().toString();
    }

    private static int messageColor(Activity activity) {
        return ((TextView) activity.findViewById(R.id.text_msg)).getCurrentTextColor();
    }

    @Test
    public void launcherGoesThroughTheSplashToHotAppsWhoseCloseOpensTheMainScreen() {
        ActivityController<LookFeatherLockCheckingActivity> check = Robolectric.buildActivity(LookFeatherLockCheckingActivity.class).setup();
        // With no lock set, the checking screen finishes during setup and hands over to the
        // splash.
        assertTrue(check.get().isFinishing());
        Intent splash = nextStarted();
        assertEquals(WelcomeActivityQuit.class.getName(), splash.getComponent().getClassName());

        ActivityController<WelcomeActivityQuit> welcome = Robolectric.buildActivity(WelcomeActivityQuit.class, splash).setup();
        // The splash moves on only after main-looper time passes; two idle seconds let it finish
        // and start the hot-apps screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(welcome.get().isFinishing());
        Intent hotApps = nextStarted();
        assertEquals(NewPassActivity.class.getName(), hotApps.getComponent().getClassName());

        ActivityController<NewPassActivity> hot = Robolectric.buildActivity(NewPassActivity.class, hotApps).setup();
        hot.get().finish();
        hot.pause().stop().destroy();
        assertEquals(MainActivityQuit.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void lockSetTwiceStopsTheNextStartUntilTheRightPatternAndTurnsOff() {
        ActivityController<KitCusLockManagerActivityLittleQuit> manager = Robolectric.buildActivity(KitCusLockManagerActivityLittleQuit.class).setup();
        manager.get().findViewById(R.id.btn_lock_switch).performClick();
        Intent settingIntent = nextStarted();
        SpecifLockSettingActivity setting = Robolectric.buildActivity(SpecifLockSettingActivity.class, settingIntent).setup().get();
        draw(setting, 0, 1, 2);
        assertTrue(message(setting).contains("at least 4"));
        draw(setting, 0, 1, 2, 5);
        assertFalse(setting.isFinishing());
        draw(setting, 0, 1, 2, 5);
        assertTrue(setting.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        // Robolectric does not pass results between activities by itself, so the setting screen's
        // result is handed to the manager before its label is checked.
        shadowOf(manager.get()).receiveResult(settingIntent, Activity.RESULT_OK, shadowOf(setting).getResultIntent());
        assertEquals("Pattern lock is on", ((TextView) manager.get().findViewById(R.id.tv_lock_state)).getText().toString());

        LookFeatherLockCheckingActivity check = Robolectric.buildActivity(LookFeatherLockCheckingActivity.class).setup().get();
        // With a lock set, the checking screen stays up and starts nothing until a pattern is
        // drawn.
        assertNull(nextStarted());
        // Cell 4 instead of 5 is wrong: the message turns red, and even after two seconds the
        // screen stays open for another try.
        draw(check, 0, 1, 2, 4);
        assertTrue(message(check).contains("Wrong"));
        assertEquals(check.getResources().getColor(R.color.color_red), messageColor(check));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(check.isFinishing());
        draw(check, 0, 1, 2, 5);
        assertEquals(WelcomeActivityQuit.class.getName(), nextStarted().getComponent().getClassName());

        // A second tap turns the lock off, so a fresh checking screen finishes straight away
        // again.
        manager.get().findViewById(R.id.btn_lock_switch).performClick();
        assertTrue(Robolectric.buildActivity(LookFeatherLockCheckingActivity.class).setup().get().isFinishing());
    }

    @Test
    public void settingRefusesADifferentSecondPatternAndStartsOver() {
        SpecifLockSettingActivity setting = Robolectric.buildActivity(SpecifLockSettingActivity.class).setup().get();
        draw(setting, 0, 1, 2, 5);
        // A second drawing that differs is refused in red and is not kept, so 0, 3, 6, 7 must then
        // be drawn twice more before the screen finishes.
        draw(setting, 0, 3, 6, 7);
        assertEquals(setting.getResources().getColor(R.color.color_red), messageColor(setting));
        draw(setting, 0, 3, 6, 7);
        assertFalse(setting.isFinishing());
        draw(setting, 0, 3, 6, 7);
        assertTrue(setting.isFinishing());
    }
}
