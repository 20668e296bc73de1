/*
 * Receives the knowledge data and its picture list through two separate callbacks, each still
 * wrapped in BaseModel.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.GasKnowledgeData;
import com.calderio.qjcode.ui.model.GasKnowledgeDataImg;

import java.util.List;

/**
 * 燃气知识交互类
 */
public interface IGasKnowledgeView extends BaseView {
    void getNowledge(BaseModel<GasKnowledgeData> model);

    void getNowledgeImg(BaseModel<List<GasKnowledgeDataImg>> model);
}
