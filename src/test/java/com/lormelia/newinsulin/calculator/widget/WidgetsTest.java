/*
 * Robolectric tests of the app's custom views, inflated from the app's own layouts: TitleBar's
 * title-only mode and setTitle, AnyEditTextView's typeface, trimming and Enter handling, and
 * CustomLayoutManager's scroll switch.
 */
package com.lormelia.newinsulin.calculator.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormelia.newinsulin.calculator.R;
import com.lormelia.newinsulin.calculator.helperclasses.ui.helper.TitleBar;
import com.lormelia.newinsulin.calculator.widget.recyclerview_layout.CustomLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Themed with AppTheme so that the layouts' theme attributes resolve when inflated.
     */
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private View inflate(int layout) {
        // With no parent, nothing is attached and no parent layout params apply.
        return LayoutInflater.from(context).inflate(layout, null);
    }

    @Test
    public void titleBarShowsTitleOnlyAndSetsTitle() {
        TitleBar titleBar = inflate(R.layout.activity_main).findViewById(R.id.titlebar);
        titleBar.showTitleOnly();
        assertEquals(View.VISIBLE, titleBar.findViewById(R.id.containerTitlebar1).getVisibility());
        // The outer buttons are INVISIBLE, so they keep their space, while the inner ones below
        // are GONE.
        assertEquals(View.INVISIBLE, titleBar.findViewById(R.id.btnLeft1).getVisibility());
        assertEquals(View.INVISIBLE, titleBar.findViewById(R.id.btnRight2).getVisibility());
        assertEquals(View.GONE, titleBar.findViewById(R.id.btnLeft2).getVisibility());
        assertEquals(View.GONE, titleBar.findViewById(R.id.btnRight1).getVisibility());

        AnyTextView title = titleBar.findViewById(R.id.txtTitle);
        // Hidden first, to show that setTitle makes the title visible again.
        title.setVisibility(View.GONE);
        titleBar.setTitle("Dose");
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("Dose", title.getStringTrimmed());
    }

    @Test
    public void editTextGetsItsFontTrimsAndSwallowsEnter() {
        AnyEditTextView edit = inflate(R.layout.fragment_dose).findViewById(R.id.edtCBS);
        assertEquals(Typeface.create("sans-serif-medium", Typeface.NORMAL), edit.getTypeface());
        // Also unlike DEFAULT, so the layout's font really replaced the standard one.
        assertNotEquals(Typeface.DEFAULT, edit.getTypeface());

        // getStringTrimmed drops the spaces around the number, but they stay in the text.
        edit.setText("  250 ");
        assertEquals("250", edit.getStringTrimmed());

        // An array, so the lambda can set the flag.
        boolean[] editorAction = {false};
        edit.setOnEditorActionListener((view, actionId, event) -> editorAction[0] = true);
        // Enter is consumed without firing the editor action.
        assertTrue(edit.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertFalse(editorAction[0]);
        // Other keys still type; with the cursor moved to the end, 1 lands after the untrimmed
        // text.
        edit.setSelection(edit.length());
        edit.onKeyDown(KeyEvent.KEYCODE_1, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1));
        assertEquals("  250 1", edit.getText().toString());
    }

    @Test
    public void customLayoutManagerScrollsHorizontallyOnlyWhenEnabled() {
        CustomLayoutManager manager = new CustomLayoutManager() {
        };
        // Set on a RecyclerView before its scroll answers are checked.
        new RecyclerView(context).setLayoutManager(manager);
        assertFalse(manager.canScrollHorizontally());
        // scrollEnabled is a public field; it switches only horizontal scrolling, and vertical
        // stays off.
        manager.scrollEnabled = true;
        assertTrue(manager.canScrollHorizontally());
        assertFalse(manager.canScrollVertically());
    }
}
