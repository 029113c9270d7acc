/*
 * Static helper for the constructors of custom text views: reads the typeface attribute through
 * the AnyTextView styleable and applies it as a font family in normal style.
 */
package app.insulin.calc.common.font;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lormelia.newinsulin.calculator.R;

/**
 * Applies the font family that a view's XML names with app:typeface.
 */
public final class FontUtils {

    private FontUtils() {
    }

    /**
     * A view whose XML names no typeface keeps the one it has.
     */
    public static void applyFont(AttributeSet attrs, TextView view) {
        TypedArray array = view.getContext().obtainStyledAttributes(attrs, R.styleable.AnyTextView);
        String family = array.getString(R.styleable.AnyTextView_typeface);
        // The array is recycled right after its one read and must not be used after that.
        array.recycle();
        if (family != null) {
            view.setTypeface(Typeface.create(family, Typeface.NORMAL));
        }
    }
}
