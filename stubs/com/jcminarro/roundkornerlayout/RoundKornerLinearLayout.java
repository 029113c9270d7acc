/*
 * Stand-in for the rounded-corner layout library (package com.jcminarro.roundkornerlayout), which
 * no registry here serves: a LinearLayout whose content is clipped to rounded corners.
 */
package com.jcminarro.roundkornerlayout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

public class RoundKornerLinearLayout extends LinearLayout {

    public RoundKornerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is fixed at 16dp, and attrs go only to LinearLayout; the library instead
        // reads the radius from the view's corner radius attributes.
        final float radius = 16 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
