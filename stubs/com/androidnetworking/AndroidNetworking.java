/*
 * Replacement for Fast Android Networking (not served by any registry here): a small working HTTP
 * client with only the calls this app makes. The real work is in ANRequest.
 */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    /** Drops every pending request sent under this tag: neither of its callbacks runs. */
    public static void cancel(Object tag) {
        ANRequest.PENDING.removeIf(request -> tag.equals(request.tag));
    }
}
