/*
 * Gas query callbacks: a list of query results, and an int on successful card binding.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.GasQueryModel;

import java.util.List;

public interface IGasQueryView extends BaseView{


    void getGasQuery(List<GasQueryModel> model);

    void bindCardSuccess(int kemodel);
}
