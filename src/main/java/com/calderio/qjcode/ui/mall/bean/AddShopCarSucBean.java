/*
 * Empty type: it declares no fields, constructors or methods of its own.
 */
package com.calderio.qjcode.ui.mall.bean;

public class AddShopCarSucBean {
}
