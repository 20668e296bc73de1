/*
 * Callback contract through which a screen receives an AppVersonBean describing the app version.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.update.AppVersonBean;

public interface IShareView extends BaseView {
    void getAppVersion(AppVersonBean appVersonBean);
}
