package com.calderio.qjcode.event;

/**
 * Posted when the bound cards changed; card lists reload on it.
 */
public class CardListEvent {
}
