/*
 * Binds the report form's fields and its two click targets into NameReportFragment. Both clicks
 * are routed through DebouncingOnClickListener to the shared onViewClicked, which tells them apart
 * by view id. The clickable views are kept in fields so that unbind can detach their listeners
 * after clearing the fragment's references.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseFragmentHaveSerType_ViewBinding;
import com.calderio.qjcode.custom.SuperEditText;

public class NameReportFragment_ViewBinding extends BaseFragmentHaveSerType_ViewBinding {
  private NameReportFragment target;

  /**
   * Held only so that unbind can remove the submit button's click listener.
   */
  private View view7f0900cd;

  /**
   * Held for the notice link, for the same reason.
   */
  private View view7f0904c9;

  @UiThread
  public NameReportFragment_ViewBinding(final NameReportFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails if the id is absent from source or the view found has a different type.
    target.stNamereportName = Utils.findRequiredViewAsType(source, R.id.st_namereport_name, "field 'stNamereportName'", SuperEditText.class);
    target.stNamereportPhone = Utils.findRequiredViewAsType(source, R.id.st_namereport_phone, "field 'stNamereportPhone'", SuperEditText.class);
    target.stNamereportAddress = Utils.findRequiredViewAsType(source, R.id.st_namereport_address, "field 'stNamereportAddress'", SuperEditText.class);
    target.stNamereportEmail = Utils.findRequiredViewAsType(source, R.id.st_namereport_email, "field 'stNamereportEmail'", SuperEditText.class);
    target.stNamereportPostcode = Utils.findRequiredViewAsType(source, R.id.st_namereport_postcode, "field 'stNamereportPostcode'", SuperEditText.class);
    target.etNamereportContent = Utils.findRequiredViewAsType(source, R.id.et_namereport_content, "field 'etNamereportContent'", EditText.class);
    target.ckSelect = Utils.findRequiredViewAsType(source, R.id.ckSelect, "field 'ckSelect'", CheckBox.class);
    target.layoutXY = Utils.findRequiredViewAsType(source, R.id.layoutXY, "field 'layoutXY'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_common_submit, "method 'onViewClicked'");
    view7f0900cd = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // processed, so one double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNoticeName, "method 'onViewClicked'");
    view7f0904c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NameReportFragment target = this.target;
    // Unbinding twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stNamereportName = null;
    target.stNamereportPhone = null;
    target.stNamereportAddress = null;
    target.stNamereportEmail = null;
    target.stNamereportPostcode = null;
    target.etNamereportContent = null;
    target.ckSelect = null;
    target.layoutXY = null;

    // Listeners are detached so that the views no longer reach the fragment through the anonymous
    // listener classes.
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f0904c9.setOnClickListener(null);
    view7f0904c9 = null;

    super.unbind();
  }
}
