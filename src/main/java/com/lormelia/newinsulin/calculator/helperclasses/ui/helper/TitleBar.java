/*
 * A title bar view that inflates titlebar_main into itself and keeps references to the title text,
 * its container and four buttons. Every constructor calls initViews, so the child fields are set
 * before any caller can use them. showTitleOnly and setTitle then only change visibility and text.
 */
package com.lormelia.newinsulin.calculator.helperclasses.ui.helper;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormelia.newinsulin.calculator.R;
import com.lormelia.newinsulin.calculator.widget.AnyTextView;

public class TitleBar extends RelativeLayout {
    public LinearLayout titleContainer;
    public AnyTextView titleText;
    public TextView firstLeftButton;
    public TextView secondLeftButton;
    public ImageButton firstRightButton;
    public ImageButton secondRightButton;

    /**
     * INVISIBLE keeps a view's space while GONE removes it: the first left and second right
     * buttons still take up their space, and the other two take none.
     */
    public void showTitleOnly() {

        titleContainer.setVisibility(View.VISIBLE);
        firstLeftButton.setVisibility(View.INVISIBLE);
        secondLeftButton.setVisibility(View.GONE);
        secondRightButton.setVisibility(View.INVISIBLE);
        firstRightButton.setVisibility(View.GONE);
    }

    /**
     * Final, so subclasses cannot change what the constructors run. The lookups must follow the
     * inflate, or findViewById finds nothing and returns null.
     */
    public final void initViews(Context context) {

        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.titlebar_main, this);
        this.titleText = findViewById(R.id.txtTitle);
        this.firstLeftButton = findViewById(R.id.btnLeft1);
        this.secondLeftButton = findViewById(R.id.btnLeft2);
        this.secondRightButton = findViewById(R.id.btnRight2);
        this.firstRightButton = findViewById(R.id.btnRight1);
        this.titleContainer = findViewById(R.id.containerTitlebar1);
    }

    public TitleBar(Context context) {
        super(context);
        new Handler();
        initViews(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Handler();
        initViews(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        new Handler();
        initViews(context);
    }



    /**
     * Also makes the text visible in case it was hidden; the container's own visibility is not
     * changed here.
     */
    public void setTitle(String title) {
        this.titleText.setVisibility(View.VISIBLE);
        this.titleText.setText(title);
    }
}
