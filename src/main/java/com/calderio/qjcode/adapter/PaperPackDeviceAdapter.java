/*
 * AbsListView adapter, based on the zhy CommonAdapter library, that lists each DeviceListBean as
 * one line of text. Each line has a delete button that reports its row position to an
 * OnItemClickListener.
 */
package com.calderio.qjcode.adapter;

import android.content.Context;

import com.calderio.qjcode.R;
import com.calderio.qjcode.entity.PaperPackReqVo;
import com.calderio.qjcode.interfaces.OnItemClickListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class PaperPackDeviceAdapter extends CommonAdapter<PaperPackReqVo.DeviceListBean> {
    OnItemClickListener onItemClickListener;
    public void setDeviceListBeans(List<PaperPackReqVo.DeviceListBean> deviceListBeans) {
        this.mDatas =deviceListBeans;
        notifyDataSetChanged();
    }

    public PaperPackDeviceAdapter(Context context, int layoutId, List<PaperPackReqVo.DeviceListBean> datas) {
        super(context, layoutId, datas);
        this.mDatas=datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, PaperPackReqVo.DeviceListBean item,int position) {
        // For example, name Boiler, hourly use 2.5 and reserved 3 give "Boiler-2.5m³/h(3台)".
        holder.setText(R.id.tv_item_device_name,item.getDevName()+"-"+item.getHourUseup()+"m³/h"+"("+item.getReservedGasvol()+"台)");
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks; with none set, the click is ignored. The position is captured when the row is
        // bound.
        holder.setOnClickListener(R.id.tv_item_device_del, view -> {
            if(onItemClickListener!=null){
                onItemClickListener.onItemClick(position);
            }
        });
    }
}
