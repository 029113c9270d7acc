/*
 * Robolectric tests of the consent popup over the dose screen. On first use it cannot be
 * cancelled, and Done works only once the box is ticked, which stores the is_Acknowledgment flag.
 * Once the flag is stored, the popup no longer opens on start, the info button reopens it without
 * the box, and a recreate restores it. Robolectric gives each test a fresh application, so the
 * flag starts unset.
 */
package com.lormelia.newinsulin.calculator.fragments.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lormelia.newinsulin.calculator.R;
import com.lormelia.newinsulin.calculator.activities.HomeActivity;
import com.lormelia.newinsulin.calculator.fragments.DoseTitrationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.insulin.calc.common.prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class ConsentFormFragmentTest {

    private HomeActivity openDoseScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ConsentFormFragment popup(HomeActivity home) {
        // Searched among all added fragments, because the popup is not in contMain; returns null
        // once it is removed.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConsentFormFragment) {
                return (ConsentFormFragment) fragment;
            }
        }
        return null;
    }

    /** A finger's tap, which Android ignores on a disabled view. */
    private static void tap(View view) {
        // Down then up at the same point. Unlike performClick, which runs the listener even on a
        // disabled view, this shows whether Done really takes a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private static boolean acknowledged() {
        // A fresh helper reads the same file the popup wrote.
        return PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).getBoolean("is_Acknowledgment");
    }

    @Test
    public void firstUseAsksForConsentUntilDone() {
        HomeActivity home = openDoseScreen();
        ConsentFormFragment popup = popup(home);
        assertFalse(popup.isCancelable());
        // The terms are loaded into the WebView as data, which Robolectric's shadow keeps.
        assertTrue(shadowOf(popup.webview).getLastLoadData().data.contains("Terms of use"));
        assertEquals(View.VISIBLE, popup.checkbox.getVisibility());
        assertFalse(popup.btnDone.isEnabled());

        // Done is disabled, so the tap stores nothing and the popup stays.
        tap(popup.btnDone);
        assertFalse(acknowledged());
        assertTrue(popup.isAdded());

        popup.checkbox.setChecked(true);
        assertTrue(popup.btnDone.isEnabled());
        popup.checkbox.setChecked(false);
        assertFalse(popup.btnDone.isEnabled());

        popup.checkbox.setChecked(true);
        tap(popup.btnDone);
        assertTrue(acknowledged());
        // After Done the popup has left the manager, and its view fields are cleared.
        assertNull(popup(home));
        assertNull(popup.btnDone);

        // A second HomeActivity reads the stored flag and opens no popup.
        assertNull(popup(openDoseScreen()));
    }

    @Test
    public void infoButtonReopensTheConsentAsAcknowledged() {
        // Stored before start, as it would be for a returning user.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).put("is_Acknowledgment", true);
        HomeActivity home = openDoseScreen();
        assertNull(popup(home));

        DoseTitrationFragment dose = (DoseTitrationFragment) home.getSupportFragmentManager().findFragmentById(R.id.contMain);
        dose.ivInfo.performClick();
        idle();
        ConsentFormFragment popup = popup(home);
        assertTrue(popup.isCancelable());
        assertEquals(View.GONE, popup.checkbox.getVisibility());
        assertTrue(popup.btnDone.isEnabled());

        // Done stays enabled without the box and still closes the popup, leaving the flag true.
        tap(popup.btnDone);
        assertNull(popup(home));
        assertTrue(acknowledged());
    }

    @Test
    public void rotationKeepsOneDoseScreenAndTheOpenConsent() {
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).put("is_Acknowledgment", true);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        DoseTitrationFragment dose = (DoseTitrationFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.contMain);
        dose.ivInfo.performClick();
        idle();

        // The open popup must come back after the rebuild, and the dose screen must not be added a
        // second time.
        controller.recreate();
        idle();
        HomeActivity home = controller.get();
        assertEquals(1, home.getSupportFragmentManager().getBackStackEntryCount());
        ConsentFormFragment popup = popup(home);
        assertEquals(View.GONE, popup.checkbox.getVisibility());
        assertTrue(popup.btnDone.isEnabled());

        tap(popup.btnDone);
        assertNull(popup(home));
    }
}
