/*
 * Wires the consent popup's views into ConsentFormFragment's public fields and routes Done clicks
 * to onViewClicked. It keeps the target and the Done view so that unbind can clear both.
 */
package com.lormelia.newinsulin.calculator.fragments.dialogs;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelia.newinsulin.calculator.R;
import com.lormelia.newinsulin.calculator.widget.AnyTextView;
import com.jcminarro.roundkornerlayout.RoundKornerLinearLayout;

/**
 * Binds the popup_consent views to the fragment's fields. unbind() clears them again and may run only
 * once.
 */
public class ConsentFormFragment_ViewBinding implements Unbinder {
  public ConsentFormFragment target;

  public View doneView;

  public ConsentFormFragment_ViewBinding(final ConsentFormFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from the layout, so a missing view fails at bind time rather than on first use.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scrollContent, "field 'scrollContent'", ScrollView.class);
    // btnDone is fetched once as a plain View, so the same instance serves as the field, the click
    // target and the doneView kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", AnyTextView.class);
    doneView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap on Done reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.contContent = Utils.findRequiredViewAsType(source, R.id.contContent, "field 'contContent'", RoundKornerLinearLayout.class);
    target.contParent = Utils.findRequiredViewAsType(source, R.id.contParent, "field 'contParent'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    ConsentFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call hits the check above instead of
    // touching the fragment again.
    this.target = null;

    target.checkbox = null;
    target.scrollContent = null;
    target.btnDone = null;
    target.contContent = null;
    target.contParent = null;
    target.webview = null;

    // Removing the listener stops the kept view from calling back into a fragment whose view
    // fields are now null.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
