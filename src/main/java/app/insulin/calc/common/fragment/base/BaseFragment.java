/*
 * Lifecycle template for fragment screens: onCreate opens the shared preferences, onCreateView
 * inflates the subclass's layout, and onActivityCreated wires up listeners and the title bar.
 * Subclasses implement the click and item-click callbacks the class declares, and they must be
 * hosted in a BaseActivity.
 */
package app.insulin.calc.common.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.lormelia.newinsulin.calculator.helperclasses.ui.helper.TitleBar;

import app.base.activity.BaseActivity;
import app.insulin.calc.common.prefs.PreferenceHelper;

/**
 * Base of the screens that BaseActivity.addFragment shows: inflates getLayoutId(), and once the
 * subclass has bound its views, sets up its listeners and the activity's title bar.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Null until onCreate runs. It is public, so subclasses read and write flags through it.
     */
    public PreferenceHelper preferences;

    public abstract int getLayoutId();

    public abstract void initListeners();

    public abstract void setupTitleBar(TitleBar titleBar);

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException when the host is not a BaseActivity, and returns null before
        // the fragment is attached.
        return (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceHelper.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * Runs once per created view, after onViewCreated, which the subclasses override without
     * calling super.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListeners();
        setupTitleBar(getBaseActivity().getTitleBar());
    }
}
