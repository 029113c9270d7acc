/*
 * Runs an insulin calculator screen with two modes, initiation and titration, using three circular
 * seekbars that copy their values into three text fields. The seekbar listeners turn progress into
 * currentBloodGlucose, previousBloodGlucose and insulinInfusionRate and write each as text. The
 * calculate button reads the text fields back, so a typed value wins over the seekbar position.
 * Initiation uses only the CBS value and shows a dose of CBS/100 rounded to 0.5 units. Titration
 * picks a step size from the rate, looks up the table row whose CBS and PBS ranges hold the
 * readings, and shows the adjusted rate with an arrow, a stop or no-change marker and the row's
 * comment.
 */
package com.lormelia.newinsulin.calculator.fragments;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormelia.newinsulin.calculator.R;
import com.lormelia.newinsulin.calculator.fragments.dialogs.ConsentFormFragment;
import com.lormelia.newinsulin.calculator.helperclasses.ui.helper.TitleBar;
import com.lormelia.newinsulin.calculator.models.InsulinRangesModel;
import com.lormelia.newinsulin.calculator.widget.AnyEditTextView;
import com.lormelia.newinsulin.calculator.widget.AnyTextView;

import app.insulin.calculator.ui.fragments.ConsentDoneListener;
import app.insulin.calc.common.fragment.base.BaseFragment;

import java.util.ArrayList;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * Fragment whose public fields hold the bound views, the lookup table and the last values from the
 * seekbars or the calculate button. The listeners, click handler and mode switches all read and
 * write these same fields.
 */
public class DoseTitrationFragment extends BaseFragment{


    @BindView(R.id.btnCalculate)
    public AnyTextView btnCalculate;
    @BindView(R.id.btnInitiation)
    public AnyTextView btnInitiation;
    @BindView(R.id.btnTitration)
    public AnyTextView btnTitration;

    @BindView(R.id.cirBarCBS)
    public CircularSeekBar cirBarCBS;
    @BindView(R.id.cirBarIIR)
    public CircularSeekBar cirBarIIR;
    @BindView(R.id.cirBarPBS)
    public CircularSeekBar cirBarPBS;

    @BindView(R.id.imgArrow)
    public ImageView imgArrow;
    @BindView(R.id.imgBannner)
    public ImageView imgBannner;
    @BindView(R.id.imgCBS)
    public ImageView imgCBS;
    @BindView(R.id.imgIIR)
    public ImageView imgIIR;
    @BindView(R.id.imgPBS)
    public ImageView imgPBS;
    @BindView(R.id.imgStop)
    public ImageView imgStop;
    @BindView(R.id.ivClear)
    public ImageView ivClear;
    @BindView(R.id.ivInfo)
    public ImageView ivInfo;

    @BindView(R.id.txtComments)
    public AnyTextView txtComments;
    @BindView(R.id.txtIIR)
    public AnyTextView txtIIR;
    @BindView(R.id.txtIIRTitle)
    public AnyTextView txtIIRTitle;
    @BindView(R.id.txtInsulinRate)
    public AnyTextView txtInsulinRate;
    @BindView(R.id.txtInsulinUnit)
    public AnyTextView txtInsulinUnit;
    @BindView(R.id.txtNoChange)
    public AnyTextView txtNoChange;
    @BindView(R.id.txtPBS)
    public AnyTextView txtPBS;
    @BindView(R.id.txtPBSTitle)
    public AnyTextView txtPBSTitle;
    @BindView(R.id.txtUnits)
    public AnyTextView txtUnits;

    @BindView(R.id.contInsulinValues)
    public RelativeLayout contInsulinValues;

    @BindView(R.id.edtCBS)
    public AnyEditTextView edtCBS;
    @BindView(R.id.edtIIR)
    public AnyEditTextView edtIIR;
    @BindView(R.id.edtPBS)
    public AnyEditTextView edtPBS;

    /**
     * Built once in onViewCreated and only read afterwards. It is null until then, so a
     * calculation before the view exists would fail.
     */
    public ArrayList<InsulinRangesModel> insulinRanges;

    /**
     * Written both by the PBS seekbar listener and by the titration calculation, which parses
     * edtPBS. Whichever ran last holds the value.
     */
    public int previousBloodGlucose;
    public int currentBloodGlucose;
    /**
     * Set from the IIR seekbar or parsed from edtIIR. It picks titrationFactor and is the base
     * that the step is added to.
     */
    public int insulinInfusionRate;
    /**
     * Units per step, chosen from insulinInfusionRate on each titration calculation. It multiplies
     * the row's step count and appears twice in the "(-2X)" replacement.
     */
    public float titrationFactor;
    /**
     * Starts false, so the first onViewCreated always switches into initiation mode. Only
     * enableInitiationMode sets it true, and only the titration button sets it back to false.
     */
    public boolean isInitiation;

    public DoseTitrationFragment() {
        // Required empty public constructor
    }
    /**
     * Gives the fragment an empty argument bundle. No arguments are read anywhere in the class.
     */
    public static DoseTitrationFragment newInstance() {
        Bundle args = new Bundle();
        DoseTitrationFragment fragment = new DoseTitrationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Layout resource that holds every view id bound by the @BindView fields.
        return R.layout.fragment_dose;
    }

    /**
     * Uses the bound seekbars, so it must run after ButterKnife.bind in onCreateView.
     */
    @Override
    public void initListeners() {

        // The CBS seekbar has a maximum of 700, so it covers 70 to 770. Each move overwrites
        // edtCBS, discarding any typed value.
        cirBarCBS.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                // Progress is a float cast to int, which truncates toward zero. For example,
                // progress 130.7 becomes 130, and 130 + 70 gives 200.
                currentBloodGlucose = (int) progress + 70;
                edtCBS.setText("" + currentBloodGlucose);
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
            }
        });
        cirBarIIR.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                // With a maximum of 22, the rate from this seekbar runs from 3 to 25. Progress 5.9
                // becomes 5 + 3 = 8.
                insulinInfusionRate = (int) progress + 3;
                edtIIR.setText("" + insulinInfusionRate);
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
            }
        });
        cirBarPBS.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                // With a maximum of 515, this covers 110 to 625, which matches the top of most PBS
                // ranges in the table.
                previousBloodGlucose = (int) progress + 110;
                edtPBS.setText("" + previousBloodGlucose);
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
            }
        });

    }


        @Override
    public void onViewCreated(View mainView, Bundle savedInstanceState) {

        // Hides the activity's action bar whenever this view is created. setupTitleBar also hides
        // the app title bar, so neither bar shows on this screen.
        getBaseActivity().getSupportActionBar().hide();

        //Creating all the possible ranges as per the algorithms using the the model InsulinRangesModel
        insulinRanges = new ArrayList<>();
        // Each row holds two glucose ranges, a step count, a comment, an image tag and an arrow
        // tag. Inside each group of rows the ranges do not overlap, and the groups' first ranges
        // do not overlap either, so no reading pair matches more than one row. A comment
        // containing "(-2X)" gets a computed rate in its place at calculation time.
        insulinRanges.add(new InsulinRangesModel(0,110,0,625,0,"Hold insulin, recheck in 30 min, then hourly, restart insulin dose @ (-2X) units/hour " +
                "when Current Blood Glucose > 140 OR if insulin dose value i-e (-2X) < 1  restart @ 0.5 units/hour.\n","stop",""));
        insulinRanges.add(new InsulinRangesModel(111,140,0,110,0,"No change. Continue with the current rate.","nochange",""));
        insulinRanges.add(new InsulinRangesModel(111,140,111,140,-1,"","","down"));
        insulinRanges.add(new InsulinRangesModel(111,140,141,160,-2,"","","down"));
        insulinRanges.add(new InsulinRangesModel(111,140,161,180,-2,"","","down"));
        insulinRanges.add(new InsulinRangesModel(111,140,181,625,0,"Hold insulin, recheck in 30 min, then hourly, restart insulin dose @ (-2X) units/hour " +
                "when Current Blood Glucose > 140 OR if insulin dose value i-e (-2X) < 1  restart @ 0.5 units/hour.\n","stop",""));
        insulinRanges.add(new InsulinRangesModel(141,160,0,160,0,"No change. Continue with the current rate.","nochange",""));
        insulinRanges.add(new InsulinRangesModel(141,160,161,180,-1,"","","down"));
        insulinRanges.add(new InsulinRangesModel(141,160,181,220,-2,"","","down"));
        insulinRanges.add(new InsulinRangesModel(141,160,221,625,0,"Hold insulin, recheck in 30 min, then hourly, restart  @ (-2X) units/hour " +
                "when Current Blood Glucose > 140 OR if insulin dose value i-e (-2X) < 1  restart @ 0.5 units/hour.\n","stop",""));
        insulinRanges.add(new InsulinRangesModel(161,180,0,140,1,"","","up"));
        insulinRanges.add(new InsulinRangesModel(161,180,141,180,0,"No change. Continue with the current rate.","nochange",""));
        insulinRanges.add(new InsulinRangesModel(161,180,181,220,-1,"","","down"));
        insulinRanges.add(new InsulinRangesModel(161,180,221,240,-2,"","","down"));
        insulinRanges.add(new InsulinRangesModel(161,180,241,625,0,"Hold for 30 minutes and then provide insulin dose of (-2X) units/hour.","stop",""));
        insulinRanges.add(new InsulinRangesModel(181,200,0,140,2,"","","up"));
        insulinRanges.add(new InsulinRangesModel(181,200,141,180,1,"","","up"));
        insulinRanges.add(new InsulinRangesModel(181,200,181,220,0,"No change. Continue with the current rate.","nochange",""));
        insulinRanges.add(new InsulinRangesModel(181,200,221,260,-1,"","","down"));
        insulinRanges.add(new InsulinRangesModel(181,200,261,625,0,"Hold for 30 minutes and then provide insulin dose of (-2X) units/hour.","stop",""));
        insulinRanges.add(new InsulinRangesModel(201,220,0,200,2,"","","up"));
        insulinRanges.add(new InsulinRangesModel(201,220,201,240,1,"","","up"));
        insulinRanges.add(new InsulinRangesModel(201,220,241,280,0,"No change. Continue with the current rate.","nochange",""));
        insulinRanges.add(new InsulinRangesModel(201,220,281,340,-1,"","","down"));
        insulinRanges.add(new InsulinRangesModel(201,220,341,625,0,"Hold for 30 minutes and then provide insulin dose of (-2X) units/hour.","stop",""));
        insulinRanges.add(new InsulinRangesModel(221,250,0,235,2,"","","up"));
        insulinRanges.add(new InsulinRangesModel(221,250,236,260,1,"","","up"));
        insulinRanges.add(new InsulinRangesModel(221,250,261,310,0,"No change. Continue with the current rate.","nochange",""));
        insulinRanges.add(new InsulinRangesModel(221,250,311,335,-1,"","","down"));
        insulinRanges.add(new InsulinRangesModel(221,250,336,625,0,"Hold for 30 minutes and then provide insulin dose of (-2X) units/hour.","stop",""));
        insulinRanges.add(new InsulinRangesModel(251,275,0,260,2,"","","up"));
        insulinRanges.add(new InsulinRangesModel(251,275,261,285,1,"","","up"));
        insulinRanges.add(new InsulinRangesModel(251,275,286,335,0,"No change. Continue with the current rate.","nochange",""));
        insulinRanges.add(new InsulinRangesModel(251,275,336,360,-1,"","","down"));
        insulinRanges.add(new InsulinRangesModel(251,275,361,625,0,"Hold for 30 minutes and then provide insulin dose of (-2X) units/hour.","stop",""));
        insulinRanges.add(new InsulinRangesModel(276,300,0,285,2,"","","up"));
        insulinRanges.add(new InsulinRangesModel(276,300,286,310,1,"","","up"));
        insulinRanges.add(new InsulinRangesModel(276,300,311,360,0,"No change. Continue with the current rate.","nochange",""));
        insulinRanges.add(new InsulinRangesModel(276,300,361,385,-1,"","","down"));
        insulinRanges.add(new InsulinRangesModel(276,300,386,625,0,"Hold for 30 minutes and then provide insulin dose of (-2X) units/hour.","stop",""));
        insulinRanges.add(new InsulinRangesModel(301,325,0,310,2,"","","up"));
        insulinRanges.add(new InsulinRangesModel(301,325,311,335,1,"","","up"));
        insulinRanges.add(new InsulinRangesModel(301,325,336,385,0,"No change. Continue with the current rate.","nochange",""));
        insulinRanges.add(new InsulinRangesModel(301,325,386,410,-1,"","","down"));
        insulinRanges.add(new InsulinRangesModel(301,325,411,625,0,"Hold for 30 minutes and then provide insulin dose of (-2X) units/hour.","stop",""));
        insulinRanges.add(new InsulinRangesModel(326,350,0,335,2,"","","up"));
        insulinRanges.add(new InsulinRangesModel(326,350,336,360,1,"","","up"));
        insulinRanges.add(new InsulinRangesModel(326,350,361,410,0,"No change. Continue with the current rate.","nochange",""));
        insulinRanges.add(new InsulinRangesModel(326,350,411,435,-1,"","","down"));
        insulinRanges.add(new InsulinRangesModel(326,350,436,625,0,"Hold for 30 minutes and then provide insulin dose of (-2X) units/hour.","stop",""));
        insulinRanges.add(new InsulinRangesModel(351,375,0,360,2,"","","up"));
        insulinRanges.add(new InsulinRangesModel(351,375,361,385,1,"","","up"));
        insulinRanges.add(new InsulinRangesModel(351,375,386,435,0,"No change. Continue with the current rate.","nochange",""));
        insulinRanges.add(new InsulinRangesModel(351,375,436,460,-1,"","","down"));
        insulinRanges.add(new InsulinRangesModel(351,375,461,625,0,"Hold for 30 minutes and then provide insulin dose of (-2X) units/hour.","stop",""));
        insulinRanges.add(new InsulinRangesModel(376,400,0,385,2,"","","up"));
        insulinRanges.add(new InsulinRangesModel(376,400,386,410,1,"","","up"));
        insulinRanges.add(new InsulinRangesModel(376,400,411,460,0,"No change. Continue with the current rate.","nochange",""));
        insulinRanges.add(new InsulinRangesModel(376,400,461,485,-1,"","","down"));
        insulinRanges.add(new InsulinRangesModel(376,400,486,625,0,"Hold for 30 minutes and then provide insulin dose of (-2X) units/hour.","stop",""));
        insulinRanges.add(new InsulinRangesModel(401,450,0,425,2,"","","up"));
        insulinRanges.add(new InsulinRangesModel(401,450,426,465,1,"","","up"));
        insulinRanges.add(new InsulinRangesModel(401,450,466,515,0,"No change. Continue with the current rate.","nochange",""));
        insulinRanges.add(new InsulinRangesModel(401,450,516,540,-1,"","","down"));
        insulinRanges.add(new InsulinRangesModel(401,450,541,625,0,"Hold for 30 minutes and then provide insulin dose of (-2X) units/hour.","stop",""));
        insulinRanges.add(new InsulinRangesModel(451,500,0,475,2,"","","up"));
        insulinRanges.add(new InsulinRangesModel(451,500,476,525,1,"","","up"));
        insulinRanges.add(new InsulinRangesModel(451,500,526,575,0,"No change. Continue with the current rate.","nochange",""));
        insulinRanges.add(new InsulinRangesModel(451,500,576,625,-1,"","","down"));
        // From this group on, the last range reaches 1000 instead of 625. In earlier groups, a
        // value in that slot between 626 and 1000 matches no row.
        insulinRanges.add(new InsulinRangesModel(451,500,626,1000,0,"Hold for 30 minutes and then provide insulin dose of (-2X) units/hour.","stop",""));
        // These rows carry a comment but no "stop" tag. A nonzero step still shows the new rate,
        // and the comment is shown instead of the "no additional information" text.
        insulinRanges.add(new InsulinRangesModel(501,1000,0,475,2,"Notify Physician.","","up"));
        insulinRanges.add(new InsulinRangesModel(501,1000,476,525,1,"Notify Physician.","","up"));
        insulinRanges.add(new InsulinRangesModel(501,1000,526,575,0,"Notify Physician.","nochange",""));
        insulinRanges.add(new InsulinRangesModel(501,1000,576,625,-1,"Notify Physician.","","down"));
        insulinRanges.add(new InsulinRangesModel(501,1000,626,1000,0,"Hold for 30 minutes and then provide insulin dose of (-2X) units/hour. Also notify physician.","stop",""));



        //Default ranges for the cirlcular seekbar
        imgArrow.setVisibility(View.INVISIBLE);
        // Same maxima as resetFields. Together with the listener offsets, they set the upper limit
        // of each seekbar.
        cirBarCBS.setMax(700);
        cirBarIIR.setMax(22);
        cirBarPBS.setMax(515);
        txtComments.setHint(getResources().getString(R.string.INSULIN_NOINFO));


        //for the mode of ui
        if (!isInitiation){
            // Also runs resetFields, so edtCBS, edtPBS and edtIIR start as "70", "110" and "1".
            enableInitiationMode();
        }

        //To show terms & service
        if (!preferences.getBoolean("is_Acknowledgment")) {
            // Shown only while the "is_Acknowledgment" preference is false. It cannot be
            // cancelled, so the screen stays blocked until ConsentDoneListener handles the result.
            DialogFragment fragmentDialog = ConsentFormFragment.newInstance(getBaseActivity(), false, new ConsentDoneListener(this));
            fragmentDialog.setCancelable(false);
            fragmentDialog.show(getBaseActivity().getSupportFragmentManager(), null);
        }

        //to make textview scrollable
        txtComments.setMovementMethod(new ScrollingMovementMethod());

        // The CBS lower bound, matching seekbar progress 0 and the "70" text that resetFields puts
        // in edtCBS, which initiation reads.
        currentBloodGlucose = 70;


    }

    /**
     * One handler for the five clickable views, dispatched on the view id. Each case ends with
     * break, so no case falls into the next.
     */
    @OnClick({ R.id.btnCalculate, R.id.btnInitiation, R.id.btnTitration,R.id.ivClear,R.id.ivInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCalculate:

                // Initiation reads the CBS typed into edtCBS, which the CBS seekbar also writes.
                if (isInitiation){
                    // In initiation, the dose is CBS/100 doubled, rounded to a whole number, then
                    // halved. For CBS 260: 2.6 × 2 = 5.2, which rounds to 5, and 5 / 2 gives 2.5.
                    // For CBS 70: 1.4 rounds to 1, giving 0.5.
                    try {
                        currentBloodGlucose = Integer.parseInt(edtCBS.getStringTrimmed());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getContext(), "Please enter a number in each field.", Toast.LENGTH_SHORT).show();
                        // Leaves the switch before the units, animation and comment change, so the
                        // previous result stays on screen.
                        break;
                    }
                    //rounding off to 0.5 units
                    txtInsulinUnit.setText(""+((double)Math.round((((double) currentBloodGlucose/100)*2))/2));
                    startResultAnimation();
                    // Reads the dose back from txtInsulinUnit, so that text must be set first. The
                    // same number is used for the push dose and the hourly rate.
                    txtComments.setText("Give "
                            + txtInsulinUnit.getStringTrimmed()
                            + " units of regular insulin as IV push, then start insulin infusion at "
                            + txtInsulinUnit.getStringTrimmed()
                            + " units per hour.\nCheck blood glucose after 1 hour");

                }
                else {
                    //hide soft keyboard
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Needs a non-null context. The keyboard is closed by the window token of
                    // btnCalculate.
                    imm.hideSoftInputFromWindow(btnCalculate.getWindowToken(), 0);

                    // Starts before the fields are parsed, so the fade runs even when the input is
                    // rejected.
                    startResultAnimation();
                    // These parse the typed text, not the seekbar fields. Empty or non-digit text
                    // asks for numbers and leaves the results as they were.
                    try {
                        previousBloodGlucose = Integer.parseInt(edtPBS.getStringTrimmed());
                        currentBloodGlucose = Integer.parseInt(edtCBS.getStringTrimmed());
                        insulinInfusionRate = Integer.parseInt(edtIIR.getStringTrimmed());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getContext(), "Please enter a number in each field.", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Bands for integer rates: below 3 gives 0.5, 3–6 gives 1, 7–9 gives 1.5,
                    // 10–14 gives 2, 15–19 gives 3, 20–24 gives 4, and 25 or more gives 5. After a
                    // reset, edtIIR holds "1", so the factor is 0.5.
                    if (insulinInfusionRate < 3)
                        titrationFactor = 0.5f;
                    else if (insulinInfusionRate >= 3 && insulinInfusionRate <= 6)
                        titrationFactor = 1;
                    else if (insulinInfusionRate > 6 && insulinInfusionRate < 10)
                        titrationFactor = 1.5f;
                    else if (insulinInfusionRate >= 10 && insulinInfusionRate < 15)
                        titrationFactor = 2;
                    else if (insulinInfusionRate >= 15 && insulinInfusionRate < 20)
                        titrationFactor = 3;
                    else if (insulinInfusionRate >= 20 && insulinInfusionRate < 25)
                        titrationFactor = 4;
                    else if (insulinInfusionRate >= 25)
                        titrationFactor = 5;
                    else {
                        Context context = getContext();
                        CharSequence msg = getResources().getString(R.string.IIR_NOT_SELECTED);

                        if (context != null) {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Scans every row without stopping early. Because rows do not overlap, at most
                    // one row updates the screen. If no row matches, for example a negative
                    // reading, the comment, units, arrow and markers keep their earlier state.
                    for (int i = 0; i < insulinRanges.size(); i++) {
                        if ((currentBloodGlucose <= insulinRanges.get(i).getCBSMaximumValue()) && (currentBloodGlucose >= insulinRanges.get(i).getCBSMinimumValue())
                                && (previousBloodGlucose <= insulinRanges.get(i).getPBSMaximumValue()) && (previousBloodGlucose >= insulinRanges.get(i).getPBSMinimumValue())) {
                            // An empty comment is replaced by a fixed message, so the text area
                            // never shows a blank result.
                            if (insulinRanges.get(i).getComments().isEmpty()) {
                                txtComments.setText("There's no additional information to display.");
                            } else {
                                // Replaces "(-2X)" with the rate minus two steps as a float. For
                                // rate 8 with factor 1.5, 8 − 3.0 gives "5.0".
                                String comment = insulinRanges.get(i).getComments().replace("(-2X)", "" + (insulinInfusionRate - titrationFactor * 2));
                                txtComments.setText(comment);
                            }

                            // The new rate is the current rate plus the row's step count times
                            // titrationFactor. For rate 8, factor 1.5 and step −2, the result is 8
                            // − 3 = 5.0. For rate 12, factor 2 and step 1, it is 14.0.
                            float finalValue = (insulinInfusionRate + (insulinRanges.get(i).getResult() * titrationFactor));

                            // The "stop" tag is checked before the step count. Stop rows, whose
                            // step is 0, show the stop image rather than the no-change text.
                            if (insulinRanges.get(i).getImage().equalsIgnoreCase("stop")) {
                                contInsulinValues.setVisibility(View.GONE);
                                imgStop.setVisibility(View.VISIBLE);
                                txtNoChange.setVisibility(View.GONE);
                            } else if (insulinRanges.get(i).getResult() == 0) {
                                contInsulinValues.setVisibility(View.GONE);
                                imgStop.setVisibility(View.GONE);
                                txtNoChange.setVisibility(View.VISIBLE);
                            } else {
                                contInsulinValues.setVisibility(View.VISIBLE);
                                imgStop.setVisibility(View.GONE);
                                txtNoChange.setVisibility(View.GONE);
                            }
                            // Rows with neither "up" nor "down", such as stop and no-change rows,
                            // hide the arrow but keep its layout space.
                            if (insulinRanges.get(i).getArrow().equalsIgnoreCase("up")) {
                                imgArrow.setVisibility(View.VISIBLE);
                                imgArrow.setImageResource(R.drawable.up_arrow);
                            } else if (insulinRanges.get(i).getArrow().equalsIgnoreCase("down")) {
                                imgArrow.setVisibility(View.VISIBLE);
                                imgArrow.setImageResource(R.drawable.down_arrow);
                            } else {
                                imgArrow.setVisibility(View.INVISIBLE);
                            }
                            // Set for every matching row, including stop and no-change rows, where
                            // the container showing it is hidden.
                            txtInsulinUnit.setText("" + finalValue);
                        }
                    }
                }
                        break;
            case R.id.btnInitiation:

                // Does nothing when already in initiation mode, so pressing it again does not
                // reset the fields.
                if (!isInitiation){
                    enableInitiationMode();
                }

                break;
            case R.id.btnTitration:

                // Resets first, then enables the PBS and IIR inputs and restores their colours.
                // The amber and grey button tints are the reverse of enableInitiationMode.
                if (isInitiation){
                    resetFields();
                    // Cleared before the views change, so the next calculation takes the titration
                    // branch.
                    isInitiation = false;



                    btnTitration.setBackgroundTintList(getResources().getColorStateList(R.color.base_amber));
                    btnInitiation.setBackgroundTintList(getResources().getColorStateList(R.color.material_grey400));
                    cirBarPBS.setEnabled(true);
                    cirBarIIR.setEnabled(true);
                    edtIIR.setEnabled(true);
                    edtPBS.setEnabled(true);
                    // Unlike initiation mode, this also sets the progress arc colour for IIR and
                    // PBS.
                    cirBarIIR.setPointerColor(getResources().getColor(R.color.c_iir));
                    cirBarIIR.setCircleProgressColor(getResources().getColor(R.color.c_iir));
                    cirBarIIR.setCircleColor(getResources().getColor(R.color.material_grey400));
                    edtIIR.setTextColor(getResources().getColor(R.color.c_iir));
                    txtIIR.setTextColor(getResources().getColor(R.color.c_iir));
                    imgIIR.setImageTintList(getResources().getColorStateList(R.color.c_iir));
                    txtIIRTitle.setTextColor(getResources().getColor(R.color.c_black));
                    txtPBSTitle.setTextColor(getResources().getColor(R.color.c_black));
                    cirBarPBS.setPointerColor(getResources().getColor(R.color.c_pbs));
                    cirBarPBS.setCircleProgressColor(getResources().getColor(R.color.c_pbs));
                    cirBarPBS.setCircleColor(getResources().getColor(R.color.material_grey400));
                    edtPBS.setTextColor(getResources().getColor(R.color.c_pbs));
                    txtPBS.setTextColor(getResources().getColor(R.color.c_pbs));
                    imgPBS.setImageTintList(getResources().getColorStateList(R.color.c_pbs));
                }

                break;
            case R.id.ivClear:
                // Resets the values and result views but keeps the current mode and isInitiation.
                resetFields();

                break;
            case R.id.ivInfo:
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                };
                // Opens the same dialog as the first-run consent, but with the flag set to true, a
                // listener that does nothing, and cancelling allowed.
                ConsentFormFragment infoDialog = ConsentFormFragment.newInstance(getBaseActivity(), true, onClickListener);
                infoDialog.setCancelable(true);
                infoDialog.show(getBaseActivity().getSupportFragmentManager(), null);

                break;


        }
    }
    /**
     * Each call inflates a new animator from the resource and runs it on txtComments. The 1000 ms
     * duration replaces whatever duration the resource sets.
     */
    public final void startResultAnimation(){
        ObjectAnimator fadeIn = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.test);
        fadeIn.setTarget(txtComments);
        fadeIn.setDuration(1000);
        fadeIn.start();
    }
    /**
     * Resets first, then turns off the PBS and IIR seekbars and fields and greys their labels and
     * icons. Initiation reads only CBS.
     */
    public final void enableInitiationMode(){
        resetFields();
        isInitiation = true;



        btnTitration.setBackgroundTintList(getResources().getColorStateList(R.color.material_grey400));
        btnInitiation.setBackgroundTintList(getResources().getColorStateList(R.color.base_amber));
        cirBarPBS.setEnabled(false);
        cirBarIIR.setEnabled(false);
        edtIIR.setEnabled(false);
        edtPBS.setEnabled(false);
        cirBarIIR.setPointerColor(getResources().getColor(R.color.material_grey200));
        cirBarIIR.setCircleColor(getResources().getColor(R.color.material_grey200));
        edtIIR.setTextColor(getResources().getColor(R.color.material_grey200));
        txtIIRTitle.setTextColor(getResources().getColor(R.color.material_grey200));
        txtIIR.setTextColor(getResources().getColor(R.color.material_grey200));
        imgIIR.setImageTintList(getResources().getColorStateList(R.color.material_grey200));
        cirBarPBS.setPointerColor(getResources().getColor(R.color.material_grey200));
        cirBarPBS.setCircleColor(getResources().getColor(R.color.material_grey200));
        edtPBS.setTextColor(getResources().getColor(R.color.material_grey200));
        txtPBS.setTextColor(getResources().getColor(R.color.material_grey200));
        txtPBSTitle.setTextColor(getResources().getColor(R.color.material_grey200));
        imgPBS.setImageTintList(getResources().getColorStateList(R.color.material_grey200));

    }
    /**
     * Restores the seekbar maxima and zeroes their progress. It also resets the texts and result
     * views to the values initiation and titration expect before any calculation. Both mode
     * switches and the clear button call it.
     */
    public final void resetFields(){
        cirBarCBS.setMax(700);
        cirBarCBS.setProgress(0);
        cirBarIIR.setMax(22);
        cirBarIIR.setProgress(0);
        cirBarPBS.setMax(515);
        cirBarPBS.setProgress(0);
        imgArrow.setVisibility(View.INVISIBLE);
        txtInsulinUnit.setText(getResources().getString(R.string.Hyphen));
        txtComments.setHint(getResources().getString(R.string.INSULIN_NOINFO));
        // These texts are what calculate parses if the user touches nothing. They give CBS 70, PBS
        // 110 and rate 1, and the rate of 1 is below the IIR seekbar's lowest value of 3.
        edtCBS.setText("70");
        edtPBS.setText("110");
        edtIIR.setText("1");
        imgStop.setVisibility(View.GONE);
        txtNoChange.setVisibility(View.GONE);
        contInsulinValues.setVisibility(View.VISIBLE);
        // Sets real text as well as the hint, so the hint set just above stays hidden until the
        // text is cleared.
        txtComments.setText("Press calculate to show results");
    }


    @Override
    public void setupTitleBar(TitleBar titleBar) {
        // Hides the title bar entirely, so the title text set just before is never seen.
        titleBar.showTitleOnly();
        titleBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * No adapter views on this screen use it, so it has no behaviour.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The superclass produces the view. Binding right after fills every @BindView field before
        // onViewCreated runs, because Android calls onCreateView first.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
