/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.calderio.qjcode.update;

public class AppVersionBean {
}
