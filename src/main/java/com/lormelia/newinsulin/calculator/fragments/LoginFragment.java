/*
 * Login screen added by MainActivity. onCreateView lets BaseFragment inflate the layout and then
 * binds the views through ButterKnife. initListeners wires the show-password box, onViewCreated
 * fills in the app version, and onDestroyView releases the bindings. Tapping the login button or
 * the content area goes straight to HomeActivity.
 */
package com.lormelia.newinsulin.calculator.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lormelia.newinsulin.calculator.R;
import com.lormelia.newinsulin.calculator.activities.HomeActivity;
import com.lormelia.newinsulin.calculator.helperclasses.ui.helper.TitleBar;
import com.lormelia.newinsulin.calculator.widget.AnyEditTextView;
import com.lormelia.newinsulin.calculator.widget.AnyTextView;

import app.insulin.calc.common.fragment.base.BaseFragment;

/**********************************************************************************
                                LoginFragment
**********************************************************************************/
public class LoginFragment extends BaseFragment {

    /**
     * Filled in by LoginFragment_ViewBinding when onCreateView binds and reset to null on unbind,
     * so these fields are usable only while the view exists.
     */
    public AnyTextView textView;
    public AnyEditTextView edtUserName;
    public AnyEditTextView edtPassword;
    public CheckBox chkShowPassword;
    public AnyTextView btnLogin;
    public LinearLayout contContent;
    public LinearLayout contLogin;
    public AnyTextView txtAppVersion;

    /**
     * Holds the binding made in onCreateView. onDestroyView unbinds it, and a second unbind on the
     * same binding throws.
     */
    public Unbinder unbinder;




    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initListeners() {

        chkShowPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // A null transformation shows the password as typed. When the box is unchecked, a
            // fresh PasswordTransformationMethod masks it again.
            edtPassword.setTransformationMethod(isChecked ? null : new PasswordTransformationMethod());
            // Places the caret after the last character once the transformation has been swapped.
            edtPassword.setSelection(edtPassword.getText().length());
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        View v = super.onCreateView(layoutInflater, viewGroup, bundle);
        //Bind Butter knife
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void setupTitleBar(TitleBar titleBar) {

        titleBar.showTitleOnly();
        titleBar.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View v, Bundle bundle) {

        getBaseActivity().getTitleBar().showTitleOnly();

        PackageManager packageManager = getBaseActivity().getApplicationContext().getPackageManager();
        String packageName = getBaseActivity().getApplicationContext().getPackageName();
        try {
            // Flag 0 asks for no extra package details, and versionName is read from the app's own
            // package. If that lookup fails, the version text keeps whatever the layout set.
            String versionName = packageManager.getPackageInfo(packageName, 0).versionName;
            txtAppVersion.setText("App Version " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The arguments are an empty Bundle, and the fragment reads none of them.
     */
    public static LoginFragment newInstance() {

        Bundle args = new Bundle();

        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown. onCreateView makes a fresh binding each time, so each
        // unbind pairs with one bind.
        unbinder.unbind();
    }

    /**
     * Both btnLogin and contContent route here. Opens the dose screen (HomeActivity) and finishes
     * this activity, so back on the dose screen asks to quit instead of returning to login.
     */
    public void onViewClicked() {
        startActivity(new Intent(getBaseActivity(), HomeActivity.class));
        getBaseActivity().finish();
    }
}
