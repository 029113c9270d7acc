/*
 * Supplies the shared screen frame for activities: subclasses name a layout, a fragment container
 * and a title bar view by id, and onCreate inflates the layout, hides the title bar and keeps the
 * screen on. addFragment swaps fragments into the container. Each onResume runs a root check, and
 * a positive result shows an alert that cannot be cancelled; it sends the user to the home screen
 * and finishes the activity. Quit and error dialogs are built here so any subclass can show them.
 * getLayoutId and getTitleBarId are read during onCreate, so they must return valid ids by then.
 */
package app.base.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lormelia.newinsulin.calculator.R;
import com.lormelia.newinsulin.calculator.helperclasses.ui.helper.TitleBar;

import app.insulin.calc.common.dialog.alert.listener.CancelClickListener;
import app.insulin.calc.common.fragment.base.BaseFragment;
import app.insulin.calc.common.fragment.base.Navigator;
import app.shared.io.path.PathUtils;
import support.system.shell.exec.ShellUtils;

import java.io.File;

/**
 * Base Activity of any activities or screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate from getTitleBarId and null before then; if the id is not in the
     * layout, findViewById returns null and the calls that follow in onCreate throw.
     */
    public TitleBar titleBar;
    public Navigator navigator;

    public boolean rootCheckDone=false;

    public abstract int getLayoutId();

    public abstract int getContainerId();

    public abstract int getTitleBarId();

    public TitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * The cast requires a BaseFragment, so any other Fragment throws ClassCastException before the
     * transaction starts. addToBackStack only decides whether slide animations are set. In either
     * case the replace is recorded on the back stack under the fragment's simple class name, so
     * Back reverses it.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack) {
        BaseFragment baseFragment = (BaseFragment) fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            // The new fragment slides in from the right and the old one out to the left; the two
            // zero pop animations mean going back is not animated.
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0);
        }
        // replace rejects a zero id, so getContainerId must return a real view id.
        transaction.replace(getContainerId(), fragment);
        String name = fragment.getClass().getSimpleName();
        transaction.addToBackStack(name);
        transaction.commit();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the title bar view, because it is looked up right after
        // inflation.
        setContentView(getLayoutId());


        titleBar = findViewById(getTitleBarId());
        // The bar starts hidden; showTitleOnly below only sets the visibility of its children, so
        // nothing shows until a caller makes the bar itself visible.
        titleBar.setVisibility(View.GONE);

        titleBar.showTitleOnly();

        // Keeps the display on for as long as this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once, so the device is checked again each time this screen
        // comes back to the front.
        if (isRooted(getApplicationContext()))
        {
            showErrorDialog("This application is not supported on rooted devices. Please restore or update your device");
        }

    }

    /**
     * Because the dialog is cancelable, Back or a tap outside closes it without quitting; OK
     * finishes this activity, and Cancel is handled by CancelClickListener.
     */
    public void showQuitDialog() {

        final String message = getResources().getString(R.string.close_application);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                BaseActivity.this.finish();
                dialog.dismiss();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message).setCancelable(true).setNegativeButton("Cancel", new CancelClickListener()).setPositiveButton("OK", onClickListener);

        builder.setTitle("Quit");
        AlertDialog alert = builder.create();
        alert.show();
    }


    /*
    Alerts
     */
    public void showErrorDialog(String err) {

        AlertDialog dialog = new AlertDialog.Builder(BaseActivity.this).create();

        dialog.setTitle("Alert");
        dialog.setMessage(err);
        // Not cancelable, so Back cannot dismiss it; the OK button is the only way out.
        dialog.setCancelable(false);

        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // OK launches the home screen as a new task and then finishes this activity, so
                // the alert leaves the app instead of returning to its screen.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();

            }
        });

        dialog.show();
    }


    /**
     * Combines four independent signals with OR, so any one is enough. For example, a build whose
     * TAGS contain test-keys returns true even when no su binary or superuser app is found.
     */
    private static boolean isRooted(Context context) {

        // get from build info
        String buildTags = android.os.Build.TAGS;
        boolean isTestBuild = buildTags != null && buildTags.contains("test-keys");

        // check if /system/app/Superuser.apk is present
        boolean hasSuperuserAPK = false;
        try {
            File file = new File("/system/app/Superuser.apk");
            hasSuperuserAPK = file.exists();
        } catch (Exception e) {
            // ignore
        }

        // check for chainfire supersu
        PackageManager pm = context.getPackageManager();
        boolean hasChainfiresupersu=false;

        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, so
            // reaching the next line means it is installed.
            pm.getPackageInfo("eu.chainfire.supersu", PackageManager.GET_ACTIVITIES);
            hasChainfiresupersu=true;
        } catch (PackageManager.NameNotFoundException e) {
            hasChainfiresupersu=false;
        }

        // look for the su binary
        boolean hasSU = isCommandFound("su");


        // Logs each flag separately, so the signal behind a positive result can be seen in logcat.
        Log.d("RootChecker","isTestBuild: "+isTestBuild+" hasSuperuserAPK: "+hasSuperuserAPK+" hasChainfiresupersu: "+hasChainfiresupersu+" hasSU: "+hasSU);

        return isTestBuild ||hasSuperuserAPK  || hasChainfiresupersu || hasSU;
    }

    /**
     * Checks a fixed list of eight directories for a file named command and stops at the first
     * match. Only if none exists does it fall back to which, first by absolute path and then by
     * plain name; the second call is skipped when the first returns true.
     */
    private static boolean isCommandFound(String command) {
        String[] paths = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/",
                "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};
        for (String path : paths) {
            if (new File(PathUtils.join(path, command)).exists()) {
                return true;
            }
        }
        return ShellUtils.canExecute(new String[]{"/system/xbin/which", command}) ||
                ShellUtils.canExecute(new String[]{"which", command});
    }
}
