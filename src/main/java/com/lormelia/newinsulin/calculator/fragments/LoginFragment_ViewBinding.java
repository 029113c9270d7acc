/*
 * Connects LoginFragment to its inflated layout by looking up each required view by id and storing
 * it in the matching fragment field. The login button and the content container both get a
 * debounced listener that calls the no-argument onViewClicked, so the fragment cannot tell the two
 * apart. unbind clears the fields and listeners and may run only once.
 */
package com.lormelia.newinsulin.calculator.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelia.newinsulin.calculator.R;
import com.lormelia.newinsulin.calculator.widget.AnyEditTextView;
import com.lormelia.newinsulin.calculator.widget.AnyTextView;

public class LoginFragment_ViewBinding implements Unbinder {
  public LoginFragment target;

  /**
   * Held so unbind can detach the listener after the fragment field has been nulled.
   */
  public View viewBtnLogin;

  public View viewContContent;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", AnyTextView.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", AnyEditTextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edtPassword, "field 'edtPassword'", AnyEditTextView.class);
    target.chkShowPassword = Utils.findRequiredViewAsType(source, R.id.chkShowPassword, "field 'chkShowPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", AnyTextView.class);
    viewBtnLogin = view;
    // The debounce drops a repeat tap that arrives before the main thread re-enables clicks, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // A tap on contContent takes the same path as btnLogin, so it also opens HomeActivity.
    view = Utils.findRequiredView(source, R.id.contContent, "field 'contContent' and method 'onViewClicked'");
    target.contContent = Utils.castView(view, R.id.contContent, "field 'contContent'", LinearLayout.class);
    viewContContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.contLogin = Utils.findRequiredViewAsType(source, R.id.contLogin, "field 'contLogin'", LinearLayout.class);
    target.txtAppVersion = Utils.findRequiredViewAsType(source, R.id.txtAppVersion, "field 'txtAppVersion'", AnyTextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.edtUserName = null;
    target.edtPassword = null;
    target.chkShowPassword = null;
    target.btnLogin = null;
    target.contContent = null;
    target.contLogin = null;
    target.txtAppVersion = null;

    // Dropping the listeners releases the callbacks that reference the fragment.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewContContent.setOnClickListener(null);
    viewContContent = null;
  }
}
