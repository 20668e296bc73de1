package com.calderio.qjcode.http;

import java.util.HashMap;

/**
 * Form parameter maps for the payment requests.
 */
public class ServiceDataUtils {

    /**
     * A new, empty, mutable map on every call.
     */
    public static HashMap<String, String> getPostMap() {
        return new HashMap<>();
    }
}
