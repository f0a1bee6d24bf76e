/*
 * Checks the clone home, which lists installed user apps in one grid and their clones in another.
 * Before each test two user apps and one system app are installed, each with a launcher entry. The
 * names helper lets background work deliver before reading an adapter, and the first-visit
 * preference decides whether opening the home clones apps by itself.
 */
package com.bellevo.space.clone.been.oreagethome;

import android.content.Intent;
import android.widget.GridView;

import com.bellevo.space.clone.been.FreeVAppDefau;
import com.bellevo.space.clone.been.R;
import com.bellevo.space.clone.been.TestApps;
import com.bellevo.space.clone.been.domakedelegate.FocusConfigMyPhoneInfoDelegate;
import com.lody.virtual.client.core.VirtualCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CloneTest {

    @Before
    public void installApps() throws Exception {
        TestApps.install("com.whatsapp", "WhatsApp", false, 100);
        TestApps.install("com.example.calculator", "Calculator", false, 100);
        // Settings is flagged as a system app; the tests expect it in neither grid.
        TestApps.install("com.android.settings", "Settings", true, 100);
    }

    private static List<String> names(GridView grid) throws InterruptedException {
        // The grids are filled from background work, so it gets time to deliver before the counts
        // are read.
        TestApps.settle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(String.valueOf(((AppGridAdapter<?>) grid.getAdapter()).getItem(i).name));
        }
        return names;
    }

    private static ActivityController<CloseChoiceHomeActivityLittleQuit> openHome() {
        return Robolectric.buildActivity(CloseChoiceHomeActivityLittleQuit.class).setup();
    }

    @Test
    public void listPageShowsUserAppsAndTapsCloneThemIntoTheHome() throws Exception {
        // Marking the first visit done keeps the home from cloning by itself, so the clone grid
        // starts empty.
        FreeVAppDefau.getPreferences().edit().putBoolean("clone_home_first_visit_done", true).apply();
        CloseChoiceHomeActivityLittleQuit home = openHome().get();
        GridView apps = (GridView) home.findViewById(R.id.gv_apps);
        GridView clones = (GridView) home.findViewById(R.id.gv_clones);
        assertEquals(List.of("WhatsApp", "Calculator"), names(apps));
        assertEquals(List.of(), names(clones));

        // Two taps on Calculator leave one clone, so a tap on an app already cloned neither adds
        // nor removes one.
        shadowOf(apps).performItemClick(1);
        shadowOf(apps).performItemClick(1);
        assertEquals(List.of("Calculator"), names(clones));

        shadowOf(clones).performItemClick(0);
        Intent launched = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.example.calculator", launched.getComponent().getPackageName());

        // A long press on a clone removes it.
        clones.getOnItemLongClickListener().onItemLongClick(clones, null, 0, 0);
        assertEquals(List.of(), names(clones));
    }

    @Test
    public void firstVisitClonesTheListedAppsOnlyAndOnlyOnce() throws Exception {
        // A first visit clones WhatsApp only, not Calculator, though both are user apps.
        GridView clones = (GridView) openHome().get().findViewById(R.id.gv_clones);
        assertEquals(List.of("WhatsApp"), names(clones));

        VirtualCore.get().uninstallPackageAsUser("com.whatsapp", VirtualCore.USER_ID);
        // Once its clone is removed, reopening the home does not clone WhatsApp again, since this
        // is no longer a first visit.
        clones = (GridView) openHome().get().findViewById(R.id.gv_clones);
        assertEquals(List.of(), names(clones));

        // A home opened anew for a first visit shows the clones made for it.
        FreeVAppDefau.getPreferences().edit().remove("clone_home_first_visit_done").apply();
        clones = (GridView) openHome().get().findViewById(R.id.gv_clones);
        assertEquals(List.of("WhatsApp"), names(clones));
    }

    @Test
    public void appStartRegistersThePhoneInfoDelegate() {
        // The delegate is in place once Robolectric has created the application, before any screen
        // opens.
        assertTrue(VirtualCore.get().getPhoneInfoDelegate() instanceof FocusConfigMyPhoneInfoDelegate);
    }
}
