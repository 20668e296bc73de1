/*
 * Binds BillAuthActivity's three display rows, three input fields and relation spinner, and routes
 * submit clicks to onViewClicked. unbind detaches the listener and clears every reference before
 * the base binding cleans up.
 */
package com.calderio.qjcode.ui.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class BillAuthActivity_ViewBinding extends BaseActivity_ViewBinding {

    private BillAuthActivity target;

    /**
     * The submit view is kept so that unbind can remove its listener.
     */
    private View view2131361897;

    @UiThread
    public BillAuthActivity_ViewBinding(BillAuthActivity target)
    {
        // Uses the decor view as the lookup root, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillAuthActivity_ViewBinding(final BillAuthActivity target, View source)
    {
        super(target, source);
        this.target = target;

        View view;
        // Each field is required, and a missing id or wrong view type throws while binding.
        target.stAuthCardnum = Utils.findRequiredViewAsType(source, R.id.st_auth_cardnum, "field 'stAuthCardnum'", SuperTextView.class);
        target.stAuthUsername = Utils.findRequiredViewAsType(source, R.id.st_auth_username, "field 'stAuthUsername'", SuperTextView.class);
        target.stAuthAddress = Utils.findRequiredViewAsType(source, R.id.st_auth_address, "field 'stAuthAddress'", SuperTextView.class);
        target.etAuthYear = Utils.findRequiredViewAsType(source, R.id.et_auth_year, "field 'etAuthYear'", EditText.class);
        target.etAuthMonth = Utils.findRequiredViewAsType(source, R.id.et_auth_month, "field 'etAuthMonth'", EditText.class);
        target.etAuthMoney = Utils.findRequiredViewAsType(source, R.id.et_auth_money, "field 'etAuthMoney'", EditText.class);
        target.spAuthRelation = Utils.findRequiredViewAsType(source, R.id.sp_auth_relation, "field 'spAuthRelation'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.btn_common_submit, "method 'onViewClicked'");
        view2131361897 = view;
        // The debouncing listener ignores a click that arrives before it re-enables itself, so a
        // fast double tap is less likely to send two requests.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // onViewClicked takes no argument, so the clicked view p0 is dropped.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        BillAuthActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.stAuthCardnum = null;
        target.stAuthUsername = null;
        target.stAuthAddress = null;
        target.etAuthYear = null;
        target.etAuthMonth = null;
        target.etAuthMoney = null;
        target.spAuthRelation = null;

        // The listener is removed before the reference is dropped, so the button stops calling
        // back into the activity.
        view2131361897.setOnClickListener(null);
        view2131361897 = null;

        // The base bindings are released after this class's own fields.
        super.unbind();
    }
}
