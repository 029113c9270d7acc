/*
 * Robolectric tests of the dose screen that HomeActivity shows in contMain: the seek bars that
 * fill the fields, the Initiation and Titration modes, Clear, and the results Calculate shows.
 * Each test starts from a fresh activity in Initiation mode, and each case pins one input row to
 * its shown result.
 */
package com.lormelia.newinsulin.calculator.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.lormelia.newinsulin.calculator.R;
import com.lormelia.newinsulin.calculator.activities.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DoseTitrationFragmentTest {

    private DoseTitrationFragment dose;

    @Before
    public void openDoseScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        dose = (DoseTitrationFragment) home.getSupportFragmentManager().findFragmentById(R.id.contMain);
    }

    private void click(View view) {
        view.performClick();
        // Lets any work the click posted finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills PBS, CBS and IIR in that order and presses Calculate, so each call replaces all three
     * inputs.
     */
    private void titrate(int pbs, int cbs, int iir) {
        dose.edtPBS.setText("" + pbs);
        dose.edtCBS.setText("" + cbs);
        dose.edtIIR.setText("" + iir);
        click(dose.btnCalculate);
    }

    private int arrow() {
        // 0 when the arrow is hidden; otherwise the drawable resource Robolectric recorded when
        // the image was set.
        return dose.imgArrow.getVisibility() == View.VISIBLE
                ? shadowOf(dose.imgArrow.getDrawable()).getCreatedFromResId() : 0;
    }

    private int tint(View view) {
        // Throws NullPointerException on a view with no tint list.
        return view.getBackgroundTintList().getDefaultColor();
    }

    @Test
    public void seekBarsWriteTheirFieldsAndKeepTheirRanges() {
        // setProgress from code still reaches the bar's listener, with fromUser false, so the
        // fields change without a touch.
        dose.cirBarCBS.setProgress(180);
        dose.cirBarIIR.setProgress(5);
        dose.cirBarPBS.setProgress(40);
        assertEquals("250", dose.edtCBS.getStringTrimmed());
        assertEquals("8", dose.edtIIR.getStringTrimmed());
        assertEquals("150", dose.edtPBS.getStringTrimmed());

        click(dose.ivClear);
        // The 0 is the delta, since getMax returns a float.
        assertEquals(700, dose.cirBarCBS.getMax(), 0);
        assertEquals(22, dose.cirBarIIR.getMax(), 0);
        assertEquals(515, dose.cirBarPBS.getMax(), 0);
    }

    @Test
    public void modeButtonsGreyAndRestoreInputsAndClearResets() {
        int amber = dose.getResources().getColor(R.color.base_amber);
        // The screen opens in Initiation, with PBS and the IIR bar disabled.
        assertFalse(dose.edtPBS.isEnabled());
        assertFalse(dose.cirBarIIR.isEnabled());
        assertEquals(amber, tint(dose.btnInitiation));

        click(dose.btnTitration);
        assertTrue(dose.edtPBS.isEnabled());
        assertTrue(dose.cirBarIIR.isEnabled());
        assertEquals(amber, tint(dose.btnTitration));
        assertEquals(dose.getResources().getColor(R.color.c_pbs), dose.edtPBS.getCurrentTextColor());

        dose.edtPBS.setText("200");
        // Pressing the active mode again keeps the typed 200.
        click(dose.btnTitration);
        assertEquals("200", dose.edtPBS.getStringTrimmed());

        click(dose.btnInitiation);
        assertFalse(dose.edtPBS.isEnabled());
        assertEquals(amber, tint(dose.btnInitiation));
        assertEquals("110", dose.edtPBS.getStringTrimmed());

        dose.edtCBS.setText("300");
        click(dose.btnCalculate);
        // Clear runs after a real result, so both the output and the inputs must be reset.
        click(dose.ivClear);
        assertEquals("70", dose.edtCBS.getStringTrimmed());
        assertEquals("110", dose.edtPBS.getStringTrimmed());
        assertEquals("1", dose.edtIIR.getStringTrimmed());
        assertEquals("-", dose.txtInsulinUnit.getStringTrimmed());
        assertEquals("Press calculate to show results", dose.txtComments.getStringTrimmed());
    }

    @Test
    public void initiationUsesTheTypedCurrentBloodGlucose() {
        // Only CBS is typed in Initiation; 250 gives both a bolus and an hourly rate of 2.5.
        dose.edtCBS.setText("250");
        click(dose.btnCalculate);
        assertEquals("2.5", dose.txtInsulinUnit.getStringTrimmed());
        assertEquals("Give 2.5 units of regular insulin as IV push, then start insulin infusion at 2.5 units per hour."
                + "\nCheck blood glucose after 1 hour", dose.txtComments.getText().toString());
    }

    @Test
    public void titrationRaisesTheRateWithAnUpArrow() {
        click(dose.btnTitration);
        // PBS 150, CBS 190 at rate 8 raises the rate to 9.5 and shows the values row.
        titrate(150, 190, 8);
        assertEquals("9.5", dose.txtInsulinUnit.getStringTrimmed());
        assertEquals(R.drawable.up_arrow, arrow());
        assertEquals(View.VISIBLE, dose.contInsulinValues.getVisibility());
        assertEquals("There's no additional information to display.", dose.txtComments.getStringTrimmed());
    }

    @Test
    public void titrationNoChangeAndStopRows() {
        click(dose.btnTitration);
        // PBS 200, CBS 190 at rate 8 keeps 8.0, and the no-change row replaces the values row.
        titrate(200, 190, 8);
        assertEquals("8.0", dose.txtInsulinUnit.getStringTrimmed());
        assertEquals(View.VISIBLE, dose.txtNoChange.getVisibility());
        assertEquals(View.GONE, dose.contInsulinValues.getVisibility());
        assertEquals(0, arrow());

        // PBS 300, CBS 150 at rate 12 picks the stop row; its comment restarts at 8.0, and the
        // double space is matched exactly.
        titrate(300, 150, 12);
        assertEquals(View.VISIBLE, dose.imgStop.getVisibility());
        assertEquals(View.GONE, dose.txtNoChange.getVisibility());
        assertTrue(dose.txtComments.getStringTrimmed().contains("restart  @ 8.0 units/hour "));
        assertFalse(dose.txtComments.getStringTrimmed().contains("(-2X)"));
    }

    @Test
    public void emptyFieldsAskForNumbersInsteadOfCrashing() {
        dose.edtCBS.setText("");
        // With CBS empty, Calculate shows a toast instead of throwing, and the result stays at a
        // dash.
        click(dose.btnCalculate);
        assertEquals("-", dose.txtInsulinUnit.getStringTrimmed());
        assertEquals("Please enter a number in each field.", ShadowToast.getTextOfLatestToast());

        click(dose.btnTitration);
        dose.edtIIR.setText("");
        click(dose.btnCalculate);
        assertEquals("-", dose.txtInsulinUnit.getStringTrimmed());
        // One toast for each failed Calculate, in either mode.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void mendedRowBoundariesAndArrows() {
        click(dose.btnTitration);
        // Rows at their edges, given as PBS, CBS at rate 8: 110,120 keeps 8.0 and 180,150 lowers
        // the rate to 6.5.
        titrate(110, 120, 8);
        assertEquals("8.0", dose.txtInsulinUnit.getStringTrimmed());
        titrate(180, 150, 8);
        assertEquals("6.5", dose.txtInsulinUnit.getStringTrimmed());
        // 575 with either 460 or 600 keeps the rate; at 600 the comment asks to notify the
        // physician, and the stop row does not show.
        titrate(575, 460, 8);
        assertEquals(View.VISIBLE, dose.txtNoChange.getVisibility());
        titrate(575, 600, 8);
        assertEquals(View.VISIBLE, dose.txtNoChange.getVisibility());
        assertEquals(View.GONE, dose.imgStop.getVisibility());
        assertEquals("Notify Physician.", dose.txtComments.getStringTrimmed());

        // Arrows follow the change: 120,170 raises the rate to 9.5, 450,390 keeps it, and 470,390
        // lowers it to 6.5.
        titrate(120, 170, 8);
        assertEquals("9.5", dose.txtInsulinUnit.getStringTrimmed());
        assertEquals(R.drawable.up_arrow, arrow());
        titrate(450, 390, 8);
        assertEquals(0, arrow());
        titrate(470, 390, 8);
        assertEquals("6.5", dose.txtInsulinUnit.getStringTrimmed());
        assertEquals(R.drawable.down_arrow, arrow());
    }
}
