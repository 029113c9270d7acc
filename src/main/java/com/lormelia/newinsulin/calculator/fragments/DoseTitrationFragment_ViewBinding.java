/*
 * Connects the dose titration fragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's matching field. For the five tappable views
 * it also installs a debounced listener that calls target.onViewClicked with the tapped view, so
 * the fragment tells them apart by id. unbind reverses this, clearing the fragment fields and
 * detaching those listeners, and it may run only once per binding.
 */
package com.lormelia.newinsulin.calculator.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelia.newinsulin.calculator.R;
import com.lormelia.newinsulin.calculator.widget.AnyEditTextView;
import com.lormelia.newinsulin.calculator.widget.AnyTextView;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class DoseTitrationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  public DoseTitrationFragment target;

  /**
   * Kept apart from the fragment's ivClear field so unbind can still remove the listener after
   * that field has been nulled.
   */
  public View viewIvClear;

  public View viewIvInfo;

  public View viewBtnCalculate;

  public View viewBtnInitiation;

  public View viewBtnTitration;

  /**
   * source must be the root of the inflated fragment layout. findRequiredView and
   * findRequiredViewAsType throw an IllegalStateException naming the described field if an id is
   * missing, and castView throws if the view has a different class. A layout change therefore
   * fails here rather than as a later null.
   */
  public DoseTitrationFragment_ViewBinding(final DoseTitrationFragment target, View source) {
    this.target = target;

    View view;
    target.imgBannner = Utils.findRequiredViewAsType(source, R.id.imgBannner, "field 'imgBannner'", ImageView.class);
    // Clickable views are fetched untyped first because the same view is used three ways: cast for
    // the field, kept for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInfo, "field 'ivInfo' and method 'onViewClicked'");
    target.ivInfo = Utils.castView(view, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
    viewIvInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each circular seek bar is bound together with its edit text and image, for CBS, PBS and IIR.
    // All nine views must exist in the layout.
    target.cirBarCBS = Utils.findRequiredViewAsType(source, R.id.cirBarCBS, "field 'cirBarCBS'", CircularSeekBar.class);
    target.edtCBS = Utils.findRequiredViewAsType(source, R.id.edtCBS, "field 'edtCBS'", AnyEditTextView.class);
    target.imgCBS = Utils.findRequiredViewAsType(source, R.id.imgCBS, "field 'imgCBS'", ImageView.class);
    target.cirBarPBS = Utils.findRequiredViewAsType(source, R.id.cirBarPBS, "field 'cirBarPBS'", CircularSeekBar.class);
    target.edtPBS = Utils.findRequiredViewAsType(source, R.id.edtPBS, "field 'edtPBS'", AnyEditTextView.class);
    target.imgPBS = Utils.findRequiredViewAsType(source, R.id.imgPBS, "field 'imgPBS'", ImageView.class);
    target.cirBarIIR = Utils.findRequiredViewAsType(source, R.id.cirBarIIR, "field 'cirBarIIR'", CircularSeekBar.class);
    target.edtIIR = Utils.findRequiredViewAsType(source, R.id.edtIIR, "field 'edtIIR'", AnyEditTextView.class);
    target.imgIIR = Utils.findRequiredViewAsType(source, R.id.imgIIR, "field 'imgIIR'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnCalculate, "field 'btnCalculate' and method 'onViewClicked'");
    target.btnCalculate = Utils.castView(view, R.id.btnCalculate, "field 'btnCalculate'", AnyTextView.class);
    viewBtnCalculate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The result views below get no listeners; only the views handled through onViewClicked get
    // one.
    target.txtInsulinRate = Utils.findRequiredViewAsType(source, R.id.txtInsulinRate, "field 'txtInsulinRate'", AnyTextView.class);
    target.txtInsulinUnit = Utils.findRequiredViewAsType(source, R.id.txtInsulinUnit, "field 'txtInsulinUnit'", AnyTextView.class);
    target.txtUnits = Utils.findRequiredViewAsType(source, R.id.txtUnits, "field 'txtUnits'", AnyTextView.class);
    target.contInsulinValues = Utils.findRequiredViewAsType(source, R.id.contInsulinValues, "field 'contInsulinValues'", RelativeLayout.class);
    target.imgStop = Utils.findRequiredViewAsType(source, R.id.imgStop, "field 'imgStop'", ImageView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.txtComments = Utils.findRequiredViewAsType(source, R.id.txtComments, "field 'txtComments'", AnyTextView.class);
    target.txtNoChange = Utils.findRequiredViewAsType(source, R.id.txtNoChange, "field 'txtNoChange'", AnyTextView.class);
    view = Utils.findRequiredView(source, R.id.btnInitiation, "field 'btnInitiation' and method 'onViewClicked'");
    target.btnInitiation = Utils.castView(view, R.id.btnInitiation, "field 'btnInitiation'", AnyTextView.class);
    viewBtnInitiation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnTitration, "field 'btnTitration' and method 'onViewClicked'");
    target.btnTitration = Utils.castView(view, R.id.btnTitration, "field 'btnTitration'", AnyTextView.class);
    viewBtnTitration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtPBS = Utils.findRequiredViewAsType(source, R.id.txtPBS, "field 'txtPBS'", AnyTextView.class);
    target.txtIIR = Utils.findRequiredViewAsType(source, R.id.txtIIR, "field 'txtIIR'", AnyTextView.class);
    target.txtPBSTitle = Utils.findRequiredViewAsType(source, R.id.txtPBSTitle, "field 'txtPBSTitle'", AnyTextView.class);
    target.txtIIRTitle = Utils.findRequiredViewAsType(source, R.id.txtIIRTitle, "field 'txtIIRTitle'", AnyTextView.class);
  }

  /**
   * Reads target into a local and clears the field before touching anything else, so a repeated
   * call fails fast with the exception instead of nulling fields twice.
   */
  @Override
  public void unbind() {
    DoseTitrationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the fragment no longer holds its destroyed view hierarchy.
    target.imgBannner = null;
    target.ivClear = null;
    target.ivInfo = null;
    target.cirBarCBS = null;
    target.edtCBS = null;
    target.imgCBS = null;
    target.cirBarPBS = null;
    target.edtPBS = null;
    target.imgPBS = null;
    target.cirBarIIR = null;
    target.edtIIR = null;
    target.imgIIR = null;
    target.btnCalculate = null;
    target.txtInsulinRate = null;
    target.txtInsulinUnit = null;
    target.txtUnits = null;
    target.contInsulinValues = null;
    target.imgStop = null;
    target.imgArrow = null;
    target.txtComments = null;
    target.txtNoChange = null;
    target.btnInitiation = null;
    target.btnTitration = null;
    target.txtPBS = null;
    target.txtIIR = null;
    target.txtPBSTitle = null;
    target.txtIIRTitle = null;

    // Removing the listeners drops the anonymous callbacks, each of which references the fragment,
    // so the views no longer keep it reachable.
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewIvInfo.setOnClickListener(null);
    viewIvInfo = null;
    viewBtnCalculate.setOnClickListener(null);
    viewBtnCalculate = null;
    viewBtnInitiation.setOnClickListener(null);
    viewBtnInitiation = null;
    viewBtnTitration.setOnClickListener(null);
    viewBtnTitration = null;
  }
}
