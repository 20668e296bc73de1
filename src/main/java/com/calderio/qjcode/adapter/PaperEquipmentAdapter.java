package com.calderio.qjcode.adapter;

import android.content.Context;

import com.calderio.qjcode.entity.PaperPackReqVo;

import java.util.List;

/**
 * 描述: 报装详情的设备, the PaperPackDeviceAdapter row read-only: no listener is set, and the
 * item_paper_equipment layout keeps its delete view hidden.
 */
public class PaperEquipmentAdapter extends PaperPackDeviceAdapter {

    public PaperEquipmentAdapter(Context context, int layoutId, List<PaperPackReqVo.DeviceListBean> datas) {
        super(context, layoutId, datas);
    }
}
