/*
 * Binds the personal-center screen's views into the activity's fields using ButterKnife's Utils
 * lookups, after the superclass binding has run. It also wires five click targets to the
 * activity's single onViewClicked(View) handler. The constructor that takes only the activity
 * searches from its window's decor view. Each clickable view is kept in a private field so unbind
 * can detach its listener. unbind clears the activity's fields, then the listeners, then delegates
 * to the superclass, and a second call throws.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BasePhotoActivity_ViewBinding;

public class PersonalCenterActivity_ViewBinding extends BasePhotoActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared, which is what makes a
   * repeated unbind fail.
   */
  private PersonalCenterActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor; the other View
   * fields below serve the same purpose.
   */
  private View stvPersonalAccountView;

  private View stvPersonalNicknameView;

  private View stvPersonalSexView;

  private View stvPersonalBrithView;

  private View llPersonalHeadView;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so every id bound here must
    // exist; the description string goes into that error message.
    view = Utils.findRequiredView(source, R.id.stv_personal_account, "field 'stvPersonalAccount' and method 'onViewClicked'");
    target.stvPersonalAccount = Utils.castView(view, R.id.stv_personal_account, "field 'stvPersonalAccount'", SuperTextView.class);
    stvPersonalAccountView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks; each listener passes the clicked
    // view on so onViewClicked can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_personal_nickname, "field 'stvPersonalNickname' and method 'onViewClicked'");
    target.stvPersonalNickname = Utils.castView(view, R.id.stv_personal_nickname, "field 'stvPersonalNickname'", SuperTextView.class);
    stvPersonalNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_personal_sex, "field 'stvPersonalSex' and method 'onViewClicked'");
    target.stvPersonalSex = Utils.castView(view, R.id.stv_personal_sex, "field 'stvPersonalSex'", SuperTextView.class);
    stvPersonalSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_personal_brith, "field 'stvPersonalBrith' and method 'onViewClicked'");
    target.stvPersonalBrith = Utils.castView(view, R.id.stv_personal_brith, "field 'stvPersonalBrith'", SuperTextView.class);
    stvPersonalBrithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image is bound as a field only; taps reach the activity through the enclosing
    // ll_personal_head view bound next.
    target.imgPersonalHead = Utils.findRequiredViewAsType(source, R.id.img_personal_head, "field 'imgPersonalHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_head, "method 'onViewClicked'");
    llPersonalHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // Guards against a second unbind, when target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvPersonalAccount = null;
    target.stvPersonalNickname = null;
    target.stvPersonalSex = null;
    target.stvPersonalBrith = null;
    target.imgPersonalHead = null;

    stvPersonalAccountView.setOnClickListener(null);
    stvPersonalAccountView = null;
    stvPersonalNicknameView.setOnClickListener(null);
    stvPersonalNicknameView = null;
    stvPersonalSexView.setOnClickListener(null);
    stvPersonalSexView = null;
    stvPersonalBrithView.setOnClickListener(null);
    stvPersonalBrithView = null;
    llPersonalHeadView.setOnClickListener(null);
    llPersonalHeadView = null;

    // The superclass unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
