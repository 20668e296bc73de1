/*
 * Shows one employee's details read from the "result" Parcelable extra. The photo is loaded with
 * Glide into a rounded image, and the name, department, position, job number and status go into
 * text fields. No presenter is needed, so createPresenter returns null. If the extra is missing,
 * the fields keep whatever the layout gives them.
 */
package com.calderio.qjcode.ui.service;

import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.calderio.qjcode.R;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.image.glide.GlideRoundTransform;
import com.calderio.qjcode.ui.model.StaffsModel;
import com.calderio.qjcode.utils.TransUtils;

public class EmployeeResultActivity extends BaseActivity {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_department)
    EditText etDepartment;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_status)
    EditText etStatus;

    @Override
    protected BasePresenter createPresenter() {
        // Nothing in this activity uses mPresenter, so returning null is enough here.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_employee_result;
    }

    @Override
    protected String getTitleText() {
        return "员工识别";
    }

    @Override
    public void initView() {
        super.initView();
        StaffsModel staffsModel = getIntent().getParcelableExtra("result");
        if (ObjectUtils.isNotEmpty(staffsModel)) {
            // The picture URL is converted by TransUtils.transUrlByShow before loading, and 5 is
            // passed to GlideRoundTransform. If the load fails, the employee_result mipmap is
            // shown instead.
            Glide.with(this).load(TransUtils.transUrlByShow(staffsModel.getPicUrl())).error(R.mipmap.employee_result).transform(new BitmapTransformation[]{new GlideRoundTransform(this, 5)}).into(imgHead);
            etName.setText(staffsModel.getName());
            etDepartment.setText(staffsModel.getOrgName());
            etPosition.setText(staffsModel.getShowPostName());
            etNum.setText(staffsModel.getJobNumber());
            etStatus.setText(staffsModel.getStatusName());
        }
    }


}
