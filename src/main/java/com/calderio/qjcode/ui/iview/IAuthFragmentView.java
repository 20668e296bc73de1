/*
 * A single presenter callback that delivers the UserCardInfo produced when a code is added
 * successfully.
 */
package com.calderio.qjcode.ui.iview;

import com.calderio.qjcode.base.BaseView;
import com.calderio.qjcode.ui.model.UserCardInfo;

public interface IAuthFragmentView extends BaseView {

    void addCodeSuccess(UserCardInfo userCardInfo);


}
