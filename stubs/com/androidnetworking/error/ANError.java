/* Replacement for Fast Android Networking's error (not served by any registry here). */
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }
}
