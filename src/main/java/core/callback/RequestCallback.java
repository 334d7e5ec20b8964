package core.callback;

import java.io.InputStream;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * What a ServerRequestTask asks for (body and headers) and tells (start, response, success, error).
 */
public interface RequestCallback {
    void onStart();

    /** The body to POST; with none the request is a GET. */
    RequestBody getRequestBody();

    HashMap<String, String> getHeaders();

    void onStream(InputStream stream);

    void onResponse(String response);

    void onSuccess();

    void onError(String error, int code);
}
