// Stand-in for the HTTP library's request builder: a real GET over HttpsURLConnection (the library is not served here).
package rxhttp.wrapper;

import com.huawei.hwmlogger.HCLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import rxhttp.wrapper.exception.HttpStatusCodeException;

public class RxHttp {
    private static final String TAG = "RxHttp";

    private static final int TIMEOUT_MS = 10000;

    private final String url;

    private final Map<String, String> headers = new LinkedHashMap<>();

    private final Map<String, Object> params = new LinkedHashMap<>();

    private RxHttp(String url) {
        this.url = url;
    }

    public static RxHttp get(String url) {
        return new RxHttp(url);
    }

    public RxHttp setHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public Observable<String> asString() {
        return Observable.fromCallable(this::execute).subscribeOn(Schedulers.io());
    }

    private String fullUrl() throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder(url);
        char separator = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            sb.append(separator).append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            separator = '&';
        }
        return sb.toString();
    }

    private String execute() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(fullUrl()).openConnection();
        try {
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getValue() != null) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            int status = conn.getResponseCode();
            boolean ok = status >= 200 && status < 300;
            String body = read(ok ? conn.getInputStream() : conn.getErrorStream());
            HCLog.i(TAG, "GET " + url + " -> " + status);
            if (!ok) {
                throw new HttpStatusCodeException(status, errorCodeOf(body), body);
            }
            return body;
        } finally {
            conn.disconnect();
        }
    }

    private static String errorCodeOf(String body) {
        try {
            return new JSONObject(body).optString("error_code", "");
        } catch (JSONException e) {
            return "";
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = stream.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
