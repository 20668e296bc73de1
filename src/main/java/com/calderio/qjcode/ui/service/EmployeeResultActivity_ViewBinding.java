/*
 * Binds the avatar image and the five text fields of the result screen, and clears all six on
 * unbind. When built from the activity alone, it searches from the decor view. Every lookup is
 * required, so the layout must contain each id with a matching view type, or binding throws.
 * Fields are assigned straight onto the activity, which is why they are package-visible there.
 */
package com.calderio.qjcode.ui.service;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity_ViewBinding;

public class EmployeeResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EmployeeResultActivity target;

    @UiThread
    public EmployeeResultActivity_ViewBinding(EmployeeResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmployeeResultActivity_ViewBinding(EmployeeResultActivity target, View source) {
        super(target, source);

        this.target = target;

        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etDepartment = Utils.findRequiredViewAsType(source, R.id.et_department, "field 'etDepartment'", EditText.class);
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        target.etStatus = Utils.findRequiredViewAsType(source, R.id.et_status, "field 'etStatus'", EditText.class);
    }

    @Override
    public void unbind() {
        EmployeeResultActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six view references are cleared before the base class unbinds its own fields, so the
        // activity holds no views afterwards.
        target.imgHead = null;
        target.etName = null;
        target.etDepartment = null;
        target.etPosition = null;
        target.etNum = null;
        target.etStatus = null;

        super.unbind();
    }
}
