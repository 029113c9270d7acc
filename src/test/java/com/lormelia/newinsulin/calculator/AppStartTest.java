/*
 * Starts the app as the launcher would, taking the activity class from the launch intent that the
 * package manager builds from the manifest. It then checks the login screen and saves a PNG of the
 * drawn window. NATIVE graphics mode makes Robolectric actually draw, so the picture has pixels.
 */
package com.lormelia.newinsulin.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.lormelia.newinsulin.calculator.activities.MainActivity;
import com.lormelia.newinsulin.calculator.fragments.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.base.activity.BaseActivity;

/**
 * The app's start, as Android's launcher does it: the launch intent of the app's own package
 * starts its activity. Also the README's start command, which saves a picture of the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherShowsLoginScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, which fails the test at the next
        // line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // The launch intent is handed to the activity; the cast throws if the launcher is not a
        // BaseActivity.
        BaseActivity activity = (BaseActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.class, activity.getClass());
        LoginFragment login = (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contMain);
        assertEquals("App Version 1.0", login.txtAppVersion.getText().toString());
        assertEquals(View.GONE, activity.getTitleBar().getVisibility());
        // A bit test, since other window flags may be set as well.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        View window = activity.getWindow().getDecorView();
        // The decor view has its size from setup; a zero width or height would make createBitmap
        // throw.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // Relative to the run's working directory; target must already exist, or the stream throws
        // FileNotFoundException.
        File file = new File("target/app-start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved the start screen: " + file);
    }
}
