package com.calderio.qjcode.event;

/**
 * Posted by NetworkConnectChangedReceiver when connectivity changes.
 */
public class NetworkChangeEvent {
    public boolean isConnected;

    public NetworkChangeEvent(boolean isConnected) {
        this.isConnected = isConnected;
    }
}
