/*
 * Looks up an employee by staff number. queryStaffsInfoByNo refuses an empty number with a warning
 * toast. Otherwise it sends the number in a StaffNo body and hands the returned StaffsModel to
 * IEmployeeView under a progress dialog.
 */
package com.calderio.qjcode.ui.presenter;

import android.text.TextUtils;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.StaffNo;
import com.calderio.qjcode.ui.iview.IEmployeeView;
import com.calderio.qjcode.ui.model.StaffsModel;
import com.calderio.qjcode.utils.ToastBuilder;

/**
 * Presenter of the employee identification (员工身份验证) by staff number.
 */
public class EmployeePresenter extends BasePresenter<IEmployeeView> {

    public EmployeePresenter(IEmployeeView mView) {
        super(mView);
    }

    /**
     * An unknown number reaches the view as null.
     */
    public void queryStaffsInfoByNo(String staffNo) {
        // TextUtils.isEmpty catches both null and "", so for those no dialog opens and no request
        // is sent.
        if (TextUtils.isEmpty(staffNo)) {
            ToastBuilder.showShortWarning("请输入员工编号");
            return;
        }
        mView.showProgress();
        StaffNo body = new StaffNo();
        body.setStaffNo(staffNo);
        addSubscription(mApiService.queryStaffsInfoByNo(body), new BaseSubscriber<BaseModel<StaffsModel>>() {
            @Override
            public void onResult(BaseModel<StaffsModel> model) {
                mView.hideProgress();
                // A failed reply becomes null even if it carries obj. The view can tell a failure
                // only by the null, and it gets no server message.
                mView.getStaffsModel(model.isSuccess() ? model.getObj() : null);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }
}
