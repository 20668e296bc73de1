/*
 * Two callbacks: a page of notices for the list, and one bean for a single notice fetched by id.
 * Both reuse LoginModel's nested StopNoticeBean.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BasePageModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.LoginModel;

import java.util.List;

/**
 * 停气公告交互类
 */
public interface IStopGasView extends BaseView {
    void getGasStopNotice(BasePageModel<List<LoginModel.StopNoticeBean>> page);

    void getGasStopNoticeById(LoginModel.StopNoticeBean bean);
}
