/*
 * Single-method callback that hands the confirmed text string to its implementer.
 */
package com.calderio.qjcode.interfaces;

public interface OnInputListener {
    void onConfirm(String text);
}
