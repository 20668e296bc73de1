/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.calderio.qjcode.json;

public class PayUrl {
}
