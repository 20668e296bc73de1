/*
 * Serves two multi-person household views: the paged history of applications for a card, and the
 * member list of one application by its id. Both register through addSubscription and hide
 * progress on a result. The history page passed to the view is never null, while the member list
 * is passed on just as the reply holds it.
 */
package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.ConsNoPage;
import com.calderio.qjcode.json.IdParameter;
import com.calderio.qjcode.ui.iview.IMyMultiView;
import com.calderio.qjcode.ui.model.MorePopulationRecord;
import com.calderio.qjcode.ui.model.MorePopulationUser;

import java.util.List;

/**
 * Presenter of the multi-person household history and the members of one application.
 */
public class MyMultiPresenter extends BasePresenter<IMyMultiView> {

    public MyMultiPresenter(IMyMultiView mView) {
        super(mView);
    }

    /**
     * 多人口认定历史记录, one page. A reply without a page is passed on as an empty page.
     */
    public void morePopulationAffirmApply(ConsNoPage page, boolean showProgress) {
        // With showProgress false no progress is shown, yet hideProgress is still called on a
        // result.
        if (showProgress) {
            mView.showProgress();
        }
        addSubscription(mApiService.morePopulationAffirmApply(page), new BaseSubscriber<BaseModel<BasePageModel<List<MorePopulationRecord>>>>() {
            @Override
            public void onResult(BaseModel<BasePageModel<List<MorePopulationRecord>>> model) {
                mView.hideProgress();
                // A reply without obj, failed or not, reaches the view as a new, empty page.
                mView.getMorePopulationAffirmApply(model.getObj() == null ? new BasePageModel<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }

    /**
     * The members of one application.
     */
    public void getMemberList(long id) {
        // Progress is shown every time here, unlike the paged history.
        mView.showProgress();
        IdParameter idParameter = new IdParameter();
        idParameter.setId(id);
        addSubscription(mApiService.getMemberList(idParameter), new BaseSubscriber<BaseModel<List<MorePopulationUser>>>() {
            @Override
            public void onResult(BaseModel<List<MorePopulationUser>> model) {
                mView.hideProgress();
                // obj is passed on unchanged, so the view receives null when the reply holds no
                // list.
                mView.getMemberList(model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }
}
