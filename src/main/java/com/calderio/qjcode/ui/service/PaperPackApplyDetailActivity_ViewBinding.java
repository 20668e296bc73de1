/*
 * Connects PaperPackApplyDetailActivity's annotated fields to views in its layout, and releases
 * them again. The one-argument constructor uses the window's decor view as the search root. The
 * two-argument constructor finds each view by id, casts it to the field's declared type, and
 * assigns it. unbind clears those fields once, and a second call fails.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;
import com.calderio.qjcode.custom.NestListView;

public class PaperPackApplyDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity between binding and unbind. Null here marks the bindings as already
   * cleared.
   */
  private PaperPackApplyDetailActivity target;

  @UiThread
  public PaperPackApplyDetailActivity_ViewBinding(PaperPackApplyDetailActivity target) {
    // Binds against the whole window's decor view, so every id must be reachable from the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperPackApplyDetailActivity_ViewBinding(PaperPackApplyDetailActivity target, View source) {
    // The base binding runs first, so the fields declared by BaseActivity are bound before this
    // class's own fields.
    super(target, source);

    this.target = target;

    // Each lookup requires the id to exist in the source tree with a matching type. The quoted
    // field description is used in the error raised when it does not.
    target.stvPaperType = Utils.findRequiredViewAsType(source, R.id.stv_paper_type, "field 'stvPaperType'", SuperTextView.class);
    target.stvPaperClientname = Utils.findRequiredViewAsType(source, R.id.stv_paper_clientname, "field 'stvPaperClientname'", SuperTextView.class);
    target.stvPaperLinkname = Utils.findRequiredViewAsType(source, R.id.stv_paper_linkname, "field 'stvPaperLinkname'", SuperTextView.class);
    target.stvPaperProjectname = Utils.findRequiredViewAsType(source, R.id.stv_paper_projectname, "field 'stvPaperProjectname'", SuperTextView.class);
    target.stvPaperPhone = Utils.findRequiredViewAsType(source, R.id.stv_paper_phone, "field 'stvPaperPhone'", SuperTextView.class);
    // The address field is a plain TextView, unlike the SuperTextView rows around it, so the
    // activity sets it with setText rather than setRightString.
    target.stvPaperAddress = Utils.findRequiredViewAsType(source, R.id.stv_paper_address, "field 'stvPaperAddress'", TextView.class);
    target.stvPaperOpentime = Utils.findRequiredViewAsType(source, R.id.stv_paper_opentime, "field 'stvPaperOpentime'", SuperTextView.class);
    target.stvPaperGas = Utils.findRequiredViewAsType(source, R.id.stv_paper_gas, "field 'stvPaperGas'", SuperTextView.class);
    target.stvPaperGasnum = Utils.findRequiredViewAsType(source, R.id.stv_paper_gasnum, "field 'stvPaperGasnum'", SuperTextView.class);
    // The equipment list is bound as NestListView, while the image list on the next line is a
    // plain ListView.
    target.lvPaperDetailDevice = Utils.findRequiredViewAsType(source, R.id.lv_paper_detail_device, "field 'lvPaperDetailDevice'", NestListView.class);
    target.lvPaperDetailImage = Utils.findRequiredViewAsType(source, R.id.lv_paper_detail_image, "field 'lvPaperDetailImage'", ListView.class);
    target.stvPaperBusiness = Utils.findRequiredViewAsType(source, R.id.stv_paper_business, "field 'stvPaperBusiness'", SuperTextView.class);
    target.llPaperTypeJy = Utils.findRequiredViewAsType(source, R.id.ll_paper_type_jy, "field 'llPaperTypeJy'", LinearLayout.class);
    target.llPaperTypeDevice = Utils.findRequiredViewAsType(source, R.id.ll_paper_type_device, "field 'llPaperTypeDevice'", LinearLayout.class);
    target.stvPaperHandtime = Utils.findRequiredViewAsType(source, R.id.stv_paper_handtime, "field 'stvPaperHandtime'", SuperTextView.class);
    target.stvPaperDelivery = Utils.findRequiredViewAsType(source, R.id.stv_paper_delivery, "field 'stvPaperDelivery'", SuperTextView.class);
    target.tvPaperApplyNumhouse = Utils.findRequiredViewAsType(source, R.id.tv_paper_apply_numhouse, "field 'tvPaperApplyNumhouse'", TextView.class);
    target.tvPaperApplyHighnum = Utils.findRequiredViewAsType(source, R.id.tv_paper_apply_highnum, "field 'tvPaperApplyHighnum'", TextView.class);
    target.tvPaperApplyVillanum = Utils.findRequiredViewAsType(source, R.id.tv_paper_apply_villanum, "field 'tvPaperApplyVillanum'", TextView.class);
    target.llPaperTypeHouse = Utils.findRequiredViewAsType(source, R.id.ll_paper_type_house, "field 'llPaperTypeHouse'", LinearLayout.class);
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tvDeviceNum'", TextView.class);
    target.tvDeviceGasvol = Utils.findRequiredViewAsType(source, R.id.tv_device_gasvol, "field 'tvDeviceGasvol'", TextView.class);
    target.tvPaperPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_paper_photo_title, "field 'tvPaperPhotoTitle'", TextView.class);
    target.llPaperTypeDeviceDetail = Utils.findRequiredViewAsType(source, R.id.ll_paper_type_device_detail, "field 'llPaperTypeDeviceDetail'", LinearLayout.class);
    // The government fields use ids that do not follow the field names. For example, et_government
    // is bound to stv_gover_num, and ll_paper_gover to stv_gover_layout.
    target.et_government = Utils.findRequiredViewAsType(source, R.id.stv_gover_num, "field 'et_government'", SuperTextView.class);
    target.ll_paper_gover = Utils.findRequiredViewAsType(source, R.id.stv_gover_layout, "field 'll_paper_gover'", LinearLayout.class);
    target.tv_gover_zjlx = Utils.findRequiredViewAsType(source, R.id.stv_gover_zjlx, "field 'tv_gover_zjlx'", SuperTextView.class);
    target.et_gover_number = Utils.findRequiredViewAsType(source, R.id.stv_gover_zjhm, "field 'et_gover_number'", SuperTextView.class);
    target.tv_gover_qyxz = Utils.findRequiredViewAsType(source, R.id.stv_gover_qyxz, "field 'tv_gover_qyxz'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    PaperPackApplyDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a call made while clearing is in progress also sees
    // the bindings as cleared.
    this.target = null;

    // Every field set in the constructor is set back to null here, so the activity no longer holds
    // references to its views.
    target.stvPaperType = null;
    target.stvPaperClientname = null;
    target.stvPaperLinkname = null;
    target.stvPaperProjectname = null;
    target.stvPaperPhone = null;
    target.stvPaperAddress = null;
    target.stvPaperOpentime = null;
    target.stvPaperGas = null;
    target.stvPaperGasnum = null;
    target.lvPaperDetailDevice = null;
    target.lvPaperDetailImage = null;
    target.stvPaperBusiness = null;
    target.llPaperTypeJy = null;
    target.llPaperTypeDevice = null;
    target.stvPaperHandtime = null;
    target.stvPaperDelivery = null;
    target.tvPaperApplyNumhouse = null;
    target.tvPaperApplyHighnum = null;
    target.tvPaperApplyVillanum = null;
    target.llPaperTypeHouse = null;
    target.tvDeviceNum = null;
    target.tvDeviceGasvol = null;
    target.tvPaperPhotoTitle = null;
    target.llPaperTypeDeviceDetail = null;
    target.et_government = null;
    target.ll_paper_gover = null;
    target.tv_gover_zjlx = null;
    target.et_gover_number = null;
    target.tv_gover_qyxz = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
