/*
 * Shows the consent text as HTML in a dialog without a title, with a checkbox and a Done button
 * whose starting state depends on the acknowledged flag. ButterKnife binds the views in
 * onCreateView, and a Done click lands in onViewClicked. That method stores the acknowledgment in
 * preferences, calls the optional listener and dismisses the dialog. The flag is restored in
 * onCreate and saved in onSaveInstanceState under the same key, and onViewCreated reads it, so a
 * re-created popup shows the same state.
 */
package com.lormelia.newinsulin.calculator.fragments.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lormelia.newinsulin.calculator.R;
import com.lormelia.newinsulin.calculator.widget.AnyTextView;
import com.jcminarro.roundkornerlayout.RoundKornerLinearLayout;

import app.base.activity.BaseActivity;
import app.insulin.calc.common.fragment.listener.ConsentCheckListener;
import app.insulin.calc.common.prefs.PreferenceHelper;

public class ConsentFormFragment extends DialogFragment {


    public CheckBox checkbox;

    public ScrollView scrollContent;

    public AnyTextView btnDone;

    public RoundKornerLinearLayout contContent;

    public RelativeLayout contParent;

    public WebView webview;

    public Unbinder unbinder;

    public View.OnClickListener doneClickListener;

    public PreferenceHelper preferences;


    /**
     * True when consent was already given: the checkbox is then hidden and Done is enabled at
     * once.
     */
    public boolean acknowledged;

    /**
     * The listener and the flag are stored as fields, not in the Bundle. The flag is kept in the
     * saved state; a popup that the system re-creates has no listener.
     */
    public static ConsentFormFragment newInstance(BaseActivity activity, boolean acknowledged, View.OnClickListener doneClickListener) {
        ConsentFormFragment fragment = new ConsentFormFragment();
        fragment.doneClickListener = doneClickListener;
        fragment.acknowledged = acknowledged;
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_consent, container);
        // The unbinder is kept so onDestroyView can release the bindings. Its unbind() throws if
        // called a second time.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The page comes from the html_data string resource, not from a URL.
        webview.loadData(getResources().getString(R.string.html_data), "text/html", "utf-8");

        // Without acknowledgment the checkbox is shown and Done starts disabled. Check changes go
        // to a ConsentCheckListener built with this fragment.
        if (acknowledged) {
            checkbox.setVisibility(View.GONE);
            btnDone.setEnabled(true);

        } else {
            checkbox.setVisibility(View.VISIBLE);
            btnDone.setEnabled(false);
        }

        checkbox.setOnCheckedChangeListener(new ConsentCheckListener(this));


    }



    /*
        Lifecycle
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dialog without title
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme);
        preferences = PreferenceHelper.getInstance(getContext());
        // The bundle is null on first creation, so the flag set by newInstance stays; on
        // re-creation the saved value replaces it.
        if (savedInstanceState != null) {
            acknowledged = savedInstanceState.getBoolean("acknowledged");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read in onCreate.
        outState.putBoolean("acknowledged", acknowledged);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references each time the view is destroyed; onCreateView binds again
        // for the next view, so there is one bind and one unbind per view.
        unbinder.unbind();
    }


    /*
        Butterknife
     */

    public void onViewClicked(View view) {
        // Only the Done button acts. The preference is written before the listener runs and before
        // the dialog is dismissed.
        if (view.getId() == R.id.btnDone) {
            preferences.put("is_Acknowledgment", true);
            if (doneClickListener != null) {
                doneClickListener.onClick(view);
            }
            dismiss();
        }

    }

}
