/*
 * Keeps a ConsentFormFragment's Done button in step with its consent checkbox.
 */
package app.insulin.calc.common.fragment.listener;

import android.widget.CompoundButton;

import com.lormelia.newinsulin.calculator.fragments.dialogs.ConsentFormFragment;

/**
 * The consent checkbox: ticked enables Done, unticked disables it.
 */
public class ConsentCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ConsentFormFragment fragment;

    public ConsentCheckListener(ConsentFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // btnDone must already be bound. setChecked from code also reaches this method, so Done
        // always matches the box.
        fragment.btnDone.setEnabled(isChecked);
    }
}
