/*
 * execute is the only entry point. It calls onStart, validates the URL and appends the query
 * params, asks the callback for a body and headers, then hands the call to a shared cached thread
 * pool. On a successful status the callback gets onStream, onResponse and onSuccess in that order,
 * all from the same bytes. An HTTP error status or an IOException produces a single onError
 * instead.
 */
package core.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import core.callback.RequestCallback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One HTTP request: the body and headers are taken from the callback when it is executed, the
 * request runs on a worker thread and the callback hears the outcome on the main thread.
 */
public class ServerRequestTask {
    /**
     * One OkHttpClient serves every task, so its connection pool is reused across requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Context context;
    private final int requestCode;
    private final String url;
    private final HashMap<String, String> params;
    private final RequestCallback callback;

    public ServerRequestTask(Context context, int requestCode, String url, HashMap<String, String> params, RequestCallback callback) {
        this.context = context;
        this.requestCode = requestCode;
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    public void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        callback.onStart();
        // A null or unparsable URL is reported through onError with the request code,
        // synchronously and before any thread starts. By then onStart has already fired.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            callback.onError("Invalid URL: " + url, requestCode);
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        // Each entry is added as an encoded query parameter after any that the URL already has.
        // For example, a URL ending in ?x=1 with {action: get} ends in ?x=1&action=get. HashMap
        // gives the added parameters no fixed order.
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        RequestBody body = callback.getRequestBody();
        if (body != null) {
            request.post(body);
        }
        HashMap<String, String> headers = callback.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        EXECUTOR.execute(() -> {
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                // The whole body is read into memory before try-with-resources closes the
                // response, so the posted lambda works only on the copied bytes.
                byte[] bytes = response.body().bytes();
                main.post(() -> {
                    if (response.isSuccessful()) {
                        callback.onStream(new ByteArrayInputStream(bytes));
                        // new String(bytes) decodes with the platform default charset, not a
                        // charset from the response headers.
                        callback.onResponse(new String(bytes));
                        callback.onSuccess();
                    } else {
                        // Here the HTTP status code is passed, not requestCode as on the other two
                        // error paths.
                        callback.onError(response.message(), response.code());
                    }
                });
            } catch (IOException e) {
                // String.valueOf turns a null exception message into the text "null".
                main.post(() -> callback.onError(String.valueOf(e.getMessage()), requestCode));
            }
        });
    }
}
