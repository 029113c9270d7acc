package com.lormelia.newinsulin.calculator.fragments.dialogs;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import c.c.b_2;
import c.c.c_2;

import com.lormelia.newinsulin.calculator.R;
import com.lormelia.newinsulin.calculator.widget.AnyTextView;
import com.jcminarro.roundkornerlayout.RoundKornerLinearLayout;

/**
 * Binds the popup_consent views to the fragment's fields. a() clears them again and may run only
 * once.
 */
public class ConsentFormFragment_ViewBinding implements Unbinder {
  public ConsentFormFragment target;

  public View doneView;

  public ConsentFormFragment_ViewBinding(final ConsentFormFragment target, View source) {
    this.target = target;

    View view;
    target.checkbox = c_2.b(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.scrollContent = c_2.b(source, R.id.scrollContent, "field 'scrollContent'", ScrollView.class);
    // The Done view is kept so its click listener can be detached when unbinding.
    view = c_2.a(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = c_2.a(view, R.id.btnDone, "field 'btnDone'", AnyTextView.class);
    doneView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.contContent = c_2.b(source, R.id.contContent, "field 'contContent'", RoundKornerLinearLayout.class);
    target.contParent = c_2.b(source, R.id.contParent, "field 'contParent'", RelativeLayout.class);
    target.webview = c_2.b(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void a() {
    ConsentFormFragment target = this.target;
    // target is cleared first, so any later call fails here instead of touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.scrollContent = null;
    target.btnDone = null;
    target.contContent = null;
    target.contParent = null;
    target.webview = null;

    // Detaching the listener drops the view's reference to the cleared fragment.
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
