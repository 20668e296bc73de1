/*
 * No-argument callback for a confirmation, so implementers receive no data with it.
 */
package com.calderio.qjcode.interfaces;

public interface OnSimpleConfirmListener {
    void onSimpleConfirm();
}
