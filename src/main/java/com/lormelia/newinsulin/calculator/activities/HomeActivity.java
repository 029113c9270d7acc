/*
 * Hosts the dose titration screen reached after login. On first creation onPostCreate adds
 * DoseTitrationFragment to the contMain container. onBackPressed chooses, in order, between a
 * pending navigator callback, popping the fragment back stack, and the quit dialog.
 */
package com.lormelia.newinsulin.calculator.activities;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.base.activity.BaseActivity;

import com.lormelia.newinsulin.calculator.R;
import com.lormelia.newinsulin.calculator.fragments.DoseTitrationFragment;

/**********************************************************************************
The Home Activity
1. Displays the home page.
**********************************************************************************/
public class HomeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public int getContainerId() {
        return R.id.contMain;
    }

    @Override
    public int getTitleBarId() {
        return R.id.titlebar;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onBackPressed() {

        // A pending callback takes the back press before the fragment back stack does.
        if (rootCheckDone) {

            // Only a successful navigateBack clears rootCheckDone. With no navigator the flag
            // stays set, so every later back press shows the toast again.
            if (null != navigator) {
                navigator.navigateBack();
                rootCheckDone=false;
            }

            else {

                // getBaseContext returns null when no base context is attached, and in that case
                // the toast is skipped.
                Context context = getBaseContext();
                if( null!=context ) {

                    Toast.makeText(context, "No call back selected.", Toast.LENGTH_SHORT).show();
                }

            }



        }else {

            int count = getSupportFragmentManager().getBackStackEntryCount();

            // With two or more back stack entries, the press goes to the dispatcher, whose
            // fragment manager callback pops the top entry. With one entry or none, it opens the
            // quit dialog instead, so the last fragment is never popped by back.
            if (count > 1) {

                getOnBackPressedDispatcher().onBackPressed();

            } else {

                showQuitDialog();
            }
        }

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        /*********************************************************
         Display DoseTitrationFragment; The home page fragment.
         ********************************************************/
        // A re-created activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            addFragment(DoseTitrationFragment.newInstance(), false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        RelativeLayout contParentActivityLayout = findViewById(R.id.contParentActivityLayout);

    }



}
