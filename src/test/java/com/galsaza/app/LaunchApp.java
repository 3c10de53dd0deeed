package com.galsaza.app;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * "Start" the app: resolve the LAUNCHER activity from the manifest, run it through
 * create/start/resume under Robolectric, print what is on screen, save a PNG screenshot.
 * Not matched by surefire's default includes; run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo ri = app.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher activity in manifest", ri);
        String name = ri.activityInfo.name;
        System.out.println("[start] application = " + app.getClass().getName());
        System.out.println("[start] launcher activity = " + name);

        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        launch.setClassName(app, name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, launch).setup();
        ShadowLooper.idleMainLooper();
        Activity activity = controller.get();
        View root = activity.getWindow().getDecorView();
        System.out.println("[start] title = " + activity.getTitle());
        dumpText(root, "");

        int w = root.getWidth(), h = root.getHeight();
        System.out.println("[start] decor view size = " + w + "x" + h
                + ", graphics mode = " + org.robolectric.config.ConfigurationRegistry.get(GraphicsMode.Mode.class));
        if (w > 0 && h > 0) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), "launcher.png");
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("[start] screenshot = " + out.getAbsolutePath() + " (" + out.length() + " bytes)");
        }
        controller.pause().stop().destroy();
    }

    private static void dumpText(View v, String indent) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                System.out.println("[start] " + indent + v.getClass().getSimpleName() + ": " + t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dumpText(g.getChildAt(i), indent);
        }
    }
}
