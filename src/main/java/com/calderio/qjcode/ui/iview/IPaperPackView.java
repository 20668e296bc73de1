/*
 * Callback contract for a screen that receives one PaperPackReqVo, a list of them, and two lists
 * of report reference data. It extends BasePhotoView rather than BaseView.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.entity.PaperPackReqVo;
import com.calderio.qjcode.ui.model.ReportBaseData;
import com.calderio.qjcode.ui.model.ReportBusyData;

import java.util.List;

public interface IPaperPackView extends BasePhotoView {
    void getReportgasDetail(PaperPackReqVo res);

    void getMyReportGas(List<PaperPackReqVo> res);

    void getReportBaseData(List<ReportBaseData> res);
    void getReportBusyData(List<ReportBusyData> res);

}
