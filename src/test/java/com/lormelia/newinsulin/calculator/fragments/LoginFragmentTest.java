/*
 * Robolectric tests of the login screen that MainActivity shows in contMain: the show-password
 * box, a recreate that keeps a single login entry, and the login button that opens the dose screen
 * in HomeActivity.
 */
package com.lormelia.newinsulin.calculator.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;

import com.lormelia.newinsulin.calculator.R;
import com.lormelia.newinsulin.calculator.activities.HomeActivity;
import com.lormelia.newinsulin.calculator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private LoginFragment login(MainActivity activity) {
        // The cast throws if contMain holds another fragment.
        return (LoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contMain);
    }

    @Test
    public void showPasswordTogglesMasking() {
        LoginFragment login = login(start());
        // Six characters, so a selection end of 6 shows the cursor stays at the end through each
        // toggle.
        login.edtPassword.setText("secret");

        login.chkShowPassword.setChecked(true);
        // No transformation method means the text is shown as typed.
        assertNull(login.edtPassword.getTransformationMethod());
        assertEquals(6, login.edtPassword.getSelectionEnd());

        login.chkShowPassword.setChecked(false);
        assertTrue(login.edtPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(6, login.edtPassword.getSelectionEnd());
    }

    @Test
    public void rotationKeepsOneLoginScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate destroys and rebuilds the activity as a configuration change does, restoring
        // the saved fragments.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Still one entry: the restored login screen is not added again on top.
        assertEquals(1, controller.get().getSupportFragmentManager().getBackStackEntryCount());
        assertNotNull(login(controller.get()));
    }

    @Test
    public void loginOpensDoseScreenAndFinishesLogin() {
        MainActivity activity = start();
        // Nothing is typed, so login needs no input to go on.
        login(activity).btnLogin.performClick();

        // Robolectric records the intent instead of starting the activity, so HomeActivity is
        // built from it below.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.findViewById(R.id.contMain).findViewById(R.id.btnCalculate));
    }
}
