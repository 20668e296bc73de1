package com.calderio.qjcode.event;

/**
 * Posted when an invoice was issued or failed; the invoice lists reload on it.
 */
public class InvoiceEvent {
}
