/*
 * Dismisses the dialog it is set on for any button, whatever index which holds; nothing else is
 * called.
 */
package app.insulin.calc.common.dialog.alert.listener;

import android.content.DialogInterface;

/**
 * A dialog's Cancel button: closes the dialog and nothing else.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
