/*
 * Passes each Done click, with the same view, to the listener given at construction; that listener
 * must not be null, or the click throws.
 */
package app.insulin.calculator.ui.fragments;

import android.view.View;

/**
 * The consent popup's Done: hands the click on to the screen that opened the popup.
 */
public class ConsentDoneListener implements View.OnClickListener {

    public final View.OnClickListener screen;

    public ConsentDoneListener(View.OnClickListener screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        screen.onClick(view);
    }
}
