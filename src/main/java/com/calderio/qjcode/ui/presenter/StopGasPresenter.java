package com.calderio.qjcode.ui.presenter;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.base.BasePresenter;
import com.calderio.qjcode.base.BaseSubscriber;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.http.ExceptionHandle;
import com.calderio.qjcode.json.IdParameter;
import com.calderio.qjcode.json.StopGasMsgParams;
import com.calderio.qjcode.ui.iview.IStopGasView;
import com.calderio.qjcode.ui.model.LoginModel;

import java.util.List;

import rx.Observable;

/**
 * Presenter of the gas stop notices (停气公告): the paged lists and one notice.
 */
public class StopGasPresenter extends BasePresenter<IStopGasView> {

    public StopGasPresenter(IStopGasView mView) {
        super(mView);
    }

    /**
     * One page of the current company's notices. isHome only changes the screen's title; the
     * home entry lists the same notices.
     */
    public void getGasStopNotice(int page, boolean showProgress, boolean isHome) {
        noticePage(mApiService.getGasStopNotice(GlobalConfig.DOMAINID, String.valueOf(page)), showProgress);
    }

    /**
     * One page of notices filtered by area and date range.
     */
    public void getGasStopNoticeNew(StopGasMsgParams params, boolean showProgress) {
        noticePage(mApiService.getNoticeByType(params), showProgress);
    }

    /**
     * A reply without a page is passed on as an empty page.
     */
    private void noticePage(Observable<BaseModel<BasePageModel<List<LoginModel.StopNoticeBean>>>> observable, boolean showProgress) {
        if (showProgress) {
            mView.showProgress();
        }
        addSubscription(observable, new BaseSubscriber<BaseModel<BasePageModel<List<LoginModel.StopNoticeBean>>>>() {
            @Override
            public void onResult(BaseModel<BasePageModel<List<LoginModel.StopNoticeBean>>> model) {
                mView.hideProgress();
                mView.getGasStopNotice(model.getObj() == null ? new BasePageModel<>() : model.getObj());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.hideProgress();
                mView.onError(e);
            }
        });
    }

    /**
     * One notice. A missing notice is shown as an error (retry).
     */
    public void getNoticeById(long id) {
        mView.showProgress();
        IdParameter idParameter = new IdParameter();
        idParameter.setId(id);
        addSubscription(mApiService.getNoticeById(idParameter), new BaseSubscriber<BaseModel<LoginModel.StopNoticeBean>>() {
            @Override
            public void onResult(BaseModel<LoginModel.StopNoticeBean> model) {
                mView.hideProgress();
                if (model.isSuccess() && model.getObj() != null) {
                    mView.getGasStopNoticeById(model.getObj());
                } else {
                    mView.onError(null);
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                mView.onError(e);
            }
        });
    }
}
