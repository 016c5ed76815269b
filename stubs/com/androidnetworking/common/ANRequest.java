/*
 * Replacement for Fast Android Networking's request (not served by any registry here): a real HTTP
 * GET through HttpURLConnection on a worker thread, the body parsed as a JSONObject, the result
 * handed to the listener on the main thread unless the request's tag was cancelled meanwhile.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ANRequest {

    public static final Set<ANRequest> PENDING = ConcurrentHashMap.newKeySet();

    final String url;
    public final Object tag;

    ANRequest(String url, Object tag) {
        this.url = url;
        this.tag = tag;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        PENDING.add(this);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject response = null;
            ANError error = null;
            try {
                response = new JSONObject(fetch());
            } catch (IOException | JSONException e) {
                error = new ANError(e.getMessage());
            }
            JSONObject result = response;
            ANError failure = error;
            main.post(() -> {
                if (!PENDING.remove(this)) return;
                if (failure != null) listener.onError(failure);
                else listener.onResponse(result);
            });
        }).start();
    }

    private String fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            // Any status of 400 or more fails here with only the code and URL in the message, and
            // the error body is never read, whereas the real library's ANError also carries the
            // error code and body.
            if (code >= 400) throw new IOException("HTTP " + code + " for " + url);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return body.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class GetRequestBuilder {
        private final String url;
        private Object tag;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        /** Requests run one thread each, so the priority changes nothing here. */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, tag);
        }
    }
}
