/*
 * Robolectric tests of what BaseActivity gives every screen: the rooted-device alert that leads to
 * the home screen, and the back press that either pops a fragment or asks to quit. start runs the
 * full activity setup and idles the main looper, so posted dialogs and fragment transactions have
 * run. latestDialog is the last dialog Robolectric recorded, and the tests compare it by identity
 * to tell a new dialog from the rooted alert.
 */
package app.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.lormelia.newinsulin.calculator.activities.HomeActivity;
import com.lormelia.newinsulin.calculator.activities.MainActivity;
import com.lormelia.newinsulin.calculator.fragments.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

/**
 * The machines that run these tests have a su binary, so the rooted-device alert shows on every
 * screen here.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private static <T extends BaseActivity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs the work queued on the main looper, such as the dialog shown during setup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latestDialog() {
        // The cast fails if the latest dialog is not an AlertDialog.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void rootedDeviceAlertSendsTheUserHome() {
        // Set before start, so the root check during setup already sees test-keys tags.
        ShadowBuild.setTags("test-keys");
        MainActivity activity = start(MainActivity.class);

        AlertDialog alert = latestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Alert", shadowOf(alert).getTitle().toString());
        assertEquals("This application is not supported on rooted devices. Please restore or update your device",
                shadowOf(alert).getMessage().toString());
        // The alert is not cancelable, so back or a tap outside cannot close it.
        assertFalse(shadowOf(alert).isCancelable());

        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Exactly NEW_TASK: the home intent carries no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPopsAScreenOrAsksToQuit() {
        for (Class<? extends BaseActivity> screen : new Class[] {MainActivity.class, HomeActivity.class}) {
            BaseActivity activity = start(screen);
            // Kept to prove that back opens a new dialog.
            AlertDialog rootAlert = latestDialog();

            activity.onBackPressed();
            AlertDialog quit = latestDialog();
            assertNotSame(rootAlert, quit);
            assertEquals("Quit", shadowOf(quit).getTitle().toString());
            assertEquals("Do you want to close the application?", shadowOf(quit).getMessage().toString());

            // The negative button only closes the dialog; the screen keeps running.
            quit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            idle();
            assertFalse(quit.isShowing());
            assertFalse(activity.isFinishing());

            activity.onBackPressed();
            latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            assertTrue(activity.isFinishing());
        }

        MainActivity activity = start(MainActivity.class);
        AlertDialog rootAlert = latestDialog();
        // With one entry on the back stack, back asks to quit; adding with true pushes a second
        // entry.
        activity.addFragment(LoginFragment.newInstance(), true);
        idle();
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        activity.onBackPressed();
        idle();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        // With two entries, back only pops, so the latest dialog is still the rooted alert.
        assertSame(rootAlert, latestDialog());
    }
}
