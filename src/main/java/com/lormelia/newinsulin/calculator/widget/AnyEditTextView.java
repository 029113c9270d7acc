/*
 * An edit text that applies a font from its XML attributes, offers its text trimmed and consumes
 * the Enter key.
 */
package com.lormelia.newinsulin.calculator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import app.insulin.calc.common.font.FontUtils;
import androidx.appcompat.widget.AppCompatEditText;

public class AnyEditTextView extends AppCompatEditText {
    public AnyEditTextView(Context context) {
        super(context);
    }

    public AnyEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The font is applied only when attributes are passed; the one-argument constructor keeps
        // the default typeface.
        FontUtils.applyFont(attrs, this);
    }

    public AnyEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontUtils.applyFont(attrs, this);
    }

    /**
     * Trims leading and trailing whitespace, so "  12 " gives "12".
     */
    public String getStringTrimmed() {
        return getText().toString().trim();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter returns true without calling super, so the key is consumed and the text is
        // unchanged; every other key goes to the default handling.
        return keyCode == KeyEvent.KEYCODE_ENTER || super.onKeyDown(keyCode, event);
    }




}
