/*
 * A horizontal, non-reversed linear layout manager whose horizontal scrolling stays off until
 * scrollEnabled is set to true.
 */
package com.lormelia.newinsulin.calculator.widget.recyclerview_layout;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLayoutManager extends LinearLayoutManager {
    /**
     * Starts false, so a new instance blocks horizontal scrolling.
     */
    public boolean scrollEnabled;

    protected CustomLayoutManager() {
        super(null, HORIZONTAL, false);
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }


}
