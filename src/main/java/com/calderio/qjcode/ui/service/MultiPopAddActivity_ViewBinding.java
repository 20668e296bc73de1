/*
 * Wires the photo-form activity's layout to its fields and routes its clickable views to one click
 * handler. The constructor looks up every view by id under a root view, stores it on the activity,
 * and attaches a debounced listener to each clickable one that forwards to the activity's
 * onViewClicked. unbind reverses this: it clears the activity's fields, detaches each stored
 * listener, then lets the base binding clear its own fields. Binding must happen on the UI thread,
 * and unbind may run only once per binding.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BasePhotoActivity_ViewBinding;

public class MultiPopAddActivity_ViewBinding extends BasePhotoActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity's fields; it is set to null on unbind, which is how a
   * second unbind is detected.
   */
  private MultiPopAddActivity target;

  /**
   * This and the other View fields below keep each clickable view, so unbind can remove its
   * listener without looking the view up again.
   */
  private View view2131362290;

  private View view2131362291;

  private View view2131362292;

  private View view2131362294;

  private View view2131362293;

  private View view2131362295;

  private View view2131363248;

  private View view2131362296;

  private View view2131362297;

  @UiThread
  public MultiPopAddActivity_ViewBinding(MultiPopAddActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiPopAddActivity_ViewBinding(final MultiPopAddActivity target, View source) {
    // The base binding binds the fields it owns first; this class only adds the views specific to
    // this activity.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException that quotes the description string if
    // the id is absent or the view is not of the given class, so the layout must contain every id
    // bound here.
    target.tvMultiAddTitle = Utils.findRequiredViewAsType(source, R.id.tv_multi_add_title, "field 'tvMultiAddTitle'", TextView.class);
    target.rdbMultiAddBooklet = Utils.findRequiredViewAsType(source, R.id.rdb_multi_add_booklet, "field 'rdbMultiAddBooklet'", RadioButton.class);
    target.rdbMultiAddPermit = Utils.findRequiredViewAsType(source, R.id.rdb_multi_add_permit, "field 'rdbMultiAddPermit'", RadioButton.class);
    target.rgpMultiAdd = Utils.findRequiredViewAsType(source, R.id.rgp_multi_add, "field 'rgpMultiAdd'", RadioGroup.class);
    target.etMultiAddName = Utils.findRequiredViewAsType(source, R.id.et_multi_add_name, "field 'etMultiAddName'", EditText.class);
    target.etMultiAddCard = Utils.findRequiredViewAsType(source, R.id.et_multi_add_card, "field 'etMultiAddCard'", EditText.class);
    // Clickable views take two steps: findRequiredView finds the view, and castView checks its
    // type. The raw view is kept for the listener and the field, and the description names both
    // the field and the handler so a failure points at either.
    view = Utils.findRequiredView(source, R.id.img_multi_add_booklet, "field 'imgMultiAddBooklet' and method 'onViewClicked'");
    target.imgMultiAddBooklet = Utils.castView(view, R.id.img_multi_add_booklet, "field 'imgMultiAddBooklet'", ImageView.class);
    view2131362290 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click while an earlier debounced click is
    // still waiting on the main thread, shared across all such listeners, so a fast double tap
    // reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onViewClicked with the tapped view, so the activity has
        // to tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_multi_add_booklet_del, "field 'imgMultiAddBookletDel' and method 'onViewClicked'");
    target.imgMultiAddBookletDel = Utils.castView(view, R.id.img_multi_add_booklet_del, "field 'imgMultiAddBookletDel'", ImageView.class);
    view2131362291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMultiAddBooklet = Utils.findRequiredViewAsType(source, R.id.ll_multi_add_booklet, "field 'llMultiAddBooklet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_multi_add_permitp, "field 'imgMultiAddPermitp' and method 'onViewClicked'");
    target.imgMultiAddPermitp = Utils.castView(view, R.id.img_multi_add_permitp, "field 'imgMultiAddPermitp'", ImageView.class);
    view2131362292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_multi_add_permitr, "field 'imgMultiAddPermitr' and method 'onViewClicked'");
    target.imgMultiAddPermitr = Utils.castView(view, R.id.img_multi_add_permitr, "field 'imgMultiAddPermitr'", ImageView.class);
    view2131362294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_multi_add_permitp_del, "field 'imgMultiAddPermitpDel' and method 'onViewClicked'");
    target.imgMultiAddPermitpDel = Utils.castView(view, R.id.img_multi_add_permitp_del, "field 'imgMultiAddPermitpDel'", ImageView.class);
    view2131362293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_multi_add_permitr_del, "field 'imgMultiAddPermitrDel' and method 'onViewClicked'");
    target.imgMultiAddPermitrDel = Utils.castView(view, R.id.img_multi_add_permitr_del, "field 'imgMultiAddPermitrDel'", ImageView.class);
    view2131362295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Layout containers and radio controls are bound without listeners; the activity reads or
    // toggles them itself.
    target.llMultiAddPermit = Utils.findRequiredViewAsType(source, R.id.ll_multi_add_permit, "field 'llMultiAddPermit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_multi_add_del, "field 'tvMultiAddDel' and method 'onViewClicked'");
    target.tvMultiAddDel = Utils.castView(view, R.id.tv_multi_add_del, "field 'tvMultiAddDel'", TextView.class);
    view2131363248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPageTitle = Utils.findRequiredViewAsType(source, R.id.ll_page_title, "field 'llPageTitle'", LinearLayout.class);
    target.llPagePhoto = Utils.findRequiredViewAsType(source, R.id.ll_page_photo, "field 'llPagePhoto'", LinearLayout.class);
    target.rdbMultiIshouseY = Utils.findRequiredViewAsType(source, R.id.rdb_multi_ishouse_y, "field 'rdbMultiIshouseY'", RadioButton.class);
    target.rdbMultiIshouseN = Utils.findRequiredViewAsType(source, R.id.rdb_multi_ishouse_n, "field 'rdbMultiIshouseN'", RadioButton.class);
    target.rgpMultiIshouse = Utils.findRequiredViewAsType(source, R.id.rgp_multi_ishouse, "field 'rgpMultiIshouse'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.img_multi_page_booklet, "field 'imgMultiPageBooklet' and method 'onViewClicked'");
    target.imgMultiPageBooklet = Utils.castView(view, R.id.img_multi_page_booklet, "field 'imgMultiPageBooklet'", ImageView.class);
    view2131362296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_multi_page_booklet_del, "field 'imgMultiPageBookletDel' and method 'onViewClicked'");
    target.imgMultiPageBookletDel = Utils.castView(view, R.id.img_multi_page_booklet_del, "field 'imgMultiPageBookletDel'", ImageView.class);
    view2131362297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MultiPopAddActivity target = this.target;
    // The field is read into a local and nulled before anything else, so a repeated call fails
    // here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the views once the
    // binding is released.
    target.tvMultiAddTitle = null;
    target.rdbMultiAddBooklet = null;
    target.rdbMultiAddPermit = null;
    target.rgpMultiAdd = null;
    target.etMultiAddName = null;
    target.etMultiAddCard = null;
    target.imgMultiAddBooklet = null;
    target.imgMultiAddBookletDel = null;
    target.llMultiAddBooklet = null;
    target.imgMultiAddPermitp = null;
    target.imgMultiAddPermitr = null;
    target.imgMultiAddPermitpDel = null;
    target.imgMultiAddPermitrDel = null;
    target.llMultiAddPermit = null;
    target.tvMultiAddDel = null;
    target.llPageTitle = null;
    target.llPagePhoto = null;
    target.rdbMultiIshouseY = null;
    target.rdbMultiIshouseN = null;
    target.rgpMultiIshouse = null;
    target.imgMultiPageBooklet = null;
    target.imgMultiPageBookletDel = null;

    // Each listener captures the activity, so detaching them stops the views from keeping the
    // activity reachable.
    view2131362290.setOnClickListener(null);
    view2131362290 = null;
    view2131362291.setOnClickListener(null);
    view2131362291 = null;
    view2131362292.setOnClickListener(null);
    view2131362292 = null;
    view2131362294.setOnClickListener(null);
    view2131362294 = null;
    view2131362293.setOnClickListener(null);
    view2131362293 = null;
    view2131362295.setOnClickListener(null);
    view2131362295 = null;
    view2131363248.setOnClickListener(null);
    view2131363248 = null;
    view2131362296.setOnClickListener(null);
    view2131362296 = null;
    view2131362297.setOnClickListener(null);
    view2131362297 = null;

    // The base binding is cleared last, after this class has released everything it added.
    super.unbind();
  }
}
