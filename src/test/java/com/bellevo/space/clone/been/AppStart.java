package com.bellevo.space.clone.been;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android does, with Robolectric as its host: the Application from the
 * manifest, then the launcher activity, or the activity named in the one argument
 * ("Class name=value ..."). It follows the activities started in turn until none is started, and
 * prints each one shown and the texts of the last; it also writes that screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    public static void main(String[] args) {
        // The test runs in Robolectric's own class loader, so the argument goes by a property.
        System.setProperty("app.start", args.length == 0 ? "" : args[0].trim());
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] args = System.getProperty("app.start", "").split("\\s+");
        Intent intent;
        if (args[0].isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            // As in the manifest, a name that starts with a dot, or has none, is in the app's package.
            String name = args[0].startsWith(".") ? app.getPackageName() + args[0]
                    : args[0].contains(".") ? args[0] : app.getPackageName() + "." + args[0];
            intent = new Intent().setClassName(app, name);
            for (int i = 1; i < args.length; i++) {
                String[] extra = args[i].split("=", 2);
                intent.putExtra(extra[0], extra.length > 1 ? extra[1] : "");
            }
        }
        ActivityController<? extends Activity> shown = null;
        for (int step = 0; intent != null && step < 20; step++) {
            if (shown != null) {
                shown.pause().stop();
                if (shown.get().isFinishing()) {
                    shown.destroy();
                }
            }
            Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(page, intent).setup();
            System.out.println("shown: " + page.getName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(app).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                System.out.println("asked for: " + intent);
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        View root = shown.get().getWindow().getDecorView();
        System.out.println("texts of " + shown.get().getClass().getSimpleName() + ":");
        printTexts(root);
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
