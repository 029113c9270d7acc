/*
 * Launch host for the login screen. On first creation it adds LoginFragment to the contMain
 * container, and back either pops the fragment back stack or opens the quit dialog.
 */
package com.lormelia.newinsulin.calculator.activities;

import android.os.Bundle;

import app.base.activity.BaseActivity;

import com.lormelia.newinsulin.calculator.R;
import com.lormelia.newinsulin.calculator.fragments.LoginFragment;

/**********************************************************************************
                                MainActivity
**********************************************************************************/
public class MainActivity extends BaseActivity{

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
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
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Login is the first fragment shown in this activity. A re-created activity gets it back
        // from the saved state.
        if (savedInstanceState == null) {
            addFragment(LoginFragment.newInstance(), false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }



    @Override
    public void onBackPressed() {

        // Two or more back stack entries let the dispatcher pop the top one. With one entry or
        // none, the press asks to quit instead of removing the login fragment.
        int count = getSupportFragmentManager().getBackStackEntryCount();

        if (count > 1) {

            getOnBackPressedDispatcher().onBackPressed();

        } else {

            showQuitDialog();
        }
    }
}
