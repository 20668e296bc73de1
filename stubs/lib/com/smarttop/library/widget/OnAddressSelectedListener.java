// Stands in for the JD-style AddressSelector's widget.OnAddressSelectedListener: the chosen province, city,
// county and street (null for levels that were not reached).
package com.smarttop.library.widget;

import com.smarttop.library.bean.JieBean;
import com.smarttop.library.bean.QuBean;
import com.smarttop.library.bean.ShengBean;
import com.smarttop.library.bean.ShiBean;

public interface OnAddressSelectedListener {
    void onAddressSelected(ShengBean province, ShiBean city, QuBean county, JieBean street);
}
