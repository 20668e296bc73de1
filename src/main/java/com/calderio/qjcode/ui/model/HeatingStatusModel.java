/*
 * Declares an empty class with no fields or methods, so it carries no data.
 */
package com.calderio.qjcode.ui.model;

public class HeatingStatusModel {
}
