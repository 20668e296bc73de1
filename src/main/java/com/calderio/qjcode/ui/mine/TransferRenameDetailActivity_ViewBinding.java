/*
 * Binds the views of the transfer-rename detail screen to fields of the activity, sends clicks on
 * two images to the activity, and undoes all of it in unbind. The constructor looks up each view
 * by id under source and casts it to the field's type. A missing view or a view of the wrong type
 * makes the ButterKnife lookup throw, using the given description. Both image views share the
 * single handler target.onViewClicked. unbind clears the fields and the listeners, then runs the
 * base class unbind, and a second call throws.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;
import com.calderio.qjcode.custom.NestListView;

public class TransferRenameDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity's fields; it is set to null on unbind, which marks the
   * bindings as cleared.
   */
  private TransferRenameDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View imgDetailCertificateView;

  private View imgDetailMeterView;

  @UiThread
  public TransferRenameDetailActivity_ViewBinding(TransferRenameDetailActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferRenameDetailActivity_ViewBinding(final TransferRenameDetailActivity target,
      View source) {
    // The base binding binds its own views before this class binds the screen's views.
    super(target, source);

    this.target = target;

    View view;
    target.stvDetailGascard = Utils.findRequiredViewAsType(source, R.id.stv_detail_gascard, "field 'stvDetailGascard'", SuperTextView.class);
    target.stvDetailType = Utils.findRequiredViewAsType(source, R.id.stv_detail_type, "field 'stvDetailType'", SuperTextView.class);
    target.stvDetailName = Utils.findRequiredViewAsType(source, R.id.stv_detail_name, "field 'stvDetailName'", SuperTextView.class);
    target.stvDetailAddress = Utils.findRequiredViewAsType(source, R.id.stv_detail_address, "field 'stvDetailAddress'", SuperTextView.class);
    // Fetches the raw view first so the same instance can be cast into the field and also given a
    // listener; the description names both uses, so an error for a missing view mentions each.
    view = Utils.findRequiredView(source, R.id.img_detail_certificate, "field 'imgDetailCertificate' and method 'onViewClicked'");
    target.imgDetailCertificate = Utils.castView(view, R.id.img_detail_certificate, "field 'imgDetailCertificate'", ImageView.class);
    imgDetailCertificateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks; the handler receives v so it can tell
    // this image from the meter image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.stvDetailThisread = Utils.findRequiredViewAsType(source, R.id.stv_detail_thisread, "field 'stvDetailThisread'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.img_detail_meter, "field 'imgDetailMeter' and method 'onViewClicked'");
    target.imgDetailMeter = Utils.castView(view, R.id.img_detail_meter, "field 'imgDetailMeter'", ImageView.class);
    imgDetailMeterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDetailMeter = Utils.findRequiredViewAsType(source, R.id.ll_detail_meter, "field 'llDetailMeter'", LinearLayout.class);
    target.lvDetailProprety = Utils.findRequiredViewAsType(source, R.id.lv_detail_proprety, "field 'lvDetailProprety'", NestListView.class);
  }

  @Override
  public void unbind() {
    TransferRenameDetailActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvDetailGascard = null;
    target.stvDetailType = null;
    target.stvDetailName = null;
    target.stvDetailAddress = null;
    target.imgDetailCertificate = null;
    target.stvDetailThisread = null;
    target.imgDetailMeter = null;
    target.llDetailMeter = null;
    target.lvDetailProprety = null;

    // Removing the listeners drops the anonymous listeners' reference to target, so the views no
    // longer keep the activity reachable.
    imgDetailCertificateView.setOnClickListener(null);
    imgDetailCertificateView = null;
    imgDetailMeterView.setOnClickListener(null);
    imgDetailMeterView = null;

    // The base class unbinds last, after this class has released its own fields.
    super.unbind();
  }
}
