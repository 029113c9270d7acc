/*
 * A text view that applies a font from its XML attributes and offers its text trimmed.
 */
package com.lormelia.newinsulin.calculator.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.insulin.calc.common.font.FontUtils;

public class AnyTextView extends AppCompatTextView {

	public AnyTextView(Context context) {
		super(context);

	}

	/**
	 * Only the constructors that take attributes apply the font; a view created with just a
	 * context keeps the default typeface.
	 */
	public AnyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		FontUtils.applyFont(attrs, this);
	}

	public AnyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		FontUtils.applyFont(attrs, this);
	}

	public String getStringTrimmed() {
		return getText().toString().trim();
	}
}
