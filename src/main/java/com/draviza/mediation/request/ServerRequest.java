/*
 * Sends a Volley request to the mediation server and decodes its reply. Parameters are serialized
 * into a hand-built JSON string, gzipped, Base64-encoded and sent as the form field `appJson`. The
 * request is signed with HMAC-SHA256 over the request target and a GMT date, using the tomitribe
 * HTTP signatures library, and the result goes out as DATE and SIGNATURE headers. Replies are
 * un-gzipped when their Content-Encoding says so and wrapped in a `MediationResponse` along with
 * the extras and the ad listener, then handed to the response listener. Callers add params and
 * extras before queueing; Volley then calls `getHeaders`, which signs, and `getParams`.
 */
package com.draviza.mediation.request;

import android.util.Base64;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.draviza.mediation.models.MediationResponse;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.spec.SecretKeySpec;

import org.tomitribe.auth.signatures.Signature;
import org.tomitribe.auth.signatures.Signer;

public class ServerRequest extends Request {
    /**
     * Passed into every `MediationResponse` so the response handler can call back into the ad
     * code.
     */
    private AdLoadListener adListener;
    private Response.Listener responseListener = null;
    private Class responseClass = null;

    /**
     * Extras are never sent to the server; they only ride along with the parsed response.
     */
    private Hashtable<String, Object> extras = null;
    /**
     * The only values serialized into the request body, and only through `toJson`.
     */
    private Hashtable<Object, Object> params = null;
    private Gson gson;

    private HttpMethod method;

    public ServerRequest(HttpMethod method,
                         RequestCode requestCode,
                         AdLoadListener listener,
                         Class responseClass,
                         Response.Listener responseListener,
                         Response.ErrorListener errorListener) {
        // The URL comes from the request code, and its last path segment is later what gets
        // signed.
        super(method.getValue(), requestCode.getUrl(requestCode), errorListener);
        this.gson = new Gson();
        this.method = method;

        this.responseListener = responseListener;
        this.responseClass = responseClass;
        this.adListener=listener;
    }

    /**
     * Keys named "stats" are skipped. A comma is added only when the builder already holds more
     * than the opening brace. `Hashtable` enumeration order is not fixed, so key order can vary
     * between calls. With no params the result is an empty string, not "{}".
     */
    public String toJson()
    {
        if (this.params != null) {
            StringBuilder builder = new StringBuilder();
            Enumeration<Object> keys = this.params.keys();
            builder.append("{");
            while (keys.hasMoreElements()) {
                Object key = keys.nextElement();
                Object value = this.params.get(key);
                if (!"stats".equals(key)) {
                    if (builder.length() > 1) {
                        builder.append(',');
                    }
                    // These values are written unquoted
                    if ("adsQueueEventStats".equals(key) || "height".equals(key) || "width".equals(key)) {
                        builder.append("\"");
                        builder.append(key);
                        builder.append("\"");
                        builder.append(":");
                        // These values must already be valid JSON; for example width 320 becomes
                        // "width":320.
                        builder.append(value);
                    } else {
                        builder.append("\"");
                        builder.append(key);
                        builder.append("\"");
                        builder.append(":");
                        builder.append("\"");
                        // Backslashes are doubled before quotes are escaped so the added escapes
                        // are not doubled again; for example a"b becomes "a\"b".
                        builder.append(String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\""));
                        builder.append("\"");
                    }
                }
            }

            builder.append("}");
            return builder.toString();
        }
        return "";
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse networkResponse) {
        StringBuilder result = new StringBuilder("");
        String contentEncoding = networkResponse.headers.get("Content-Encoding");
        try {
            // `readLine` drops line breaks, so a multi-line body arrives joined into a single
            // line.
            if ("gzip".equals(contentEncoding) || "binary/octet stream".equals(contentEncoding)) {
                GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(networkResponse.data));
                InputStreamReader reader = new InputStreamReader(gis);
                BufferedReader in = new BufferedReader(reader);
                String read;
                while ((read = in.readLine()) != null) {
                    result.append(read);
                }
                reader.close();
                in.close();
                gis.close();
            } else {
                // Bodies that are not compressed are decoded using the charset from the headers,
                // or UTF-8 if none is given.
                result = new StringBuilder(new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8")));
            }
            // The extras and listener set on this request are attached to the result for the
            // response handler.
            return Response.success(new MediationResponse(result.toString(), this.extras, this.adListener), HttpHeaderParser.parseCacheHeaders(networkResponse));
        } catch (IOException e) {
            // Any read or decompression failure becomes a Volley `ParseError`, so the error
            // listener receives it instead.
            return Response.error(new ParseError(e));
        }

    }

    public String gzipBase64(byte[] data) {
        GZIPOutputStream gzipStream = null;
        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            gzipStream = new GZIPOutputStream(byteStream);
            gzipStream.write(data);
            gzipStream.flush();
            // Closing writes the gzip trailer, so it must happen before `toByteArray`; the
            // `finally` close covers the case where `write` throws.
            gzipStream.close();
            // `NO_WRAP` keeps the Base64 text on one line inside the form field.
            return Base64.encodeToString(byteStream.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.d("GZIPOutputStream", e.getMessage());
            // Failures are logged and rethrown unchecked, so `getParams` does not return a body in
            // that case.
            throw new CompressionException(e);
        } finally {
            if (gzipStream != null) {
                try {
                    gzipStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }


    @Override
    protected void deliverResponse(Object response) {
        // Receives the `MediationResponse` built in `parseNetworkResponse`.
        this.responseListener.onResponse(response);
    }



    public void putParam(Object key, Object value) {
        // Null values are dropped, so that key is absent from the JSON rather than sent as "null".
        if (value == null) {
            return;
        }
        if (this.params == null) {
            this.params = new Hashtable();
        }
        this.params.put(key, value);
    }

    public void putExtra(String key, Object object) {
        if (this.extras == null) {
            this.extras = new Hashtable();
        }
        this.extras.put(key, object);
    }

    public void sign(String method,String path)
    {
        String secret = RequestCode.signingSecret;
        
        Date tDate = new Date();

        // Formats the date in GMT with a US locale, so day and month names stay in English on
        // every device.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        String tDateFormatted = sdf.format(tDate);

        // The key id is "pda" and the signed headers are the request target and the date.
        Signature signature = new Signature("pda", "hmac-sha256", null, "(request-target)", "date");

        SecretKeySpec key = new SecretKeySpec(secret.getBytes(), "HmacSHA256");

        Signer signer = new Signer(key, signature);

        Map<String,String> headers = new HashMap<>();
        headers.put("Date", tDateFormatted);
        try {
            // The "Signature " prefix is stripped so the header carries only the parameters. If
            // signing throws, both fields keep their previous values, which are null on a first
            // call.
            String sa = signer.sign(method, path, headers).toString();
            sa = sa.replace("Signature ", "");
            this.signedDate = tDateFormatted;

            this.signature = sa;
        }catch (Exception ex){

        }
    }

    private String signature;
    private String signedDate;
    private final String dateHeader = "DATE";
    private final String signatureHeader = "SIGNATURE";
    private final String keyC = "c";
    private final String keyT = "t";
    private final String keyR = "r";


    @Override
    public Map getHeaders() {
        // Only the last path segment is signed; for example a URL ending in "/v1/start" is signed
        // as "/start".
        String[] parts = getUrl().split("/");
        String filename = parts[parts.length - 1];

        filename = "/" + filename;
        String verb = this.method.name();
        // Signing runs on every header request, so each send carries a fresh date.
        sign(verb , filename);

        Map headers = new HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("Accept-Encoding", "gzip");
        headers.put("Content-Encoding", "gzip");
        headers.put(dateHeader, signedDate);
        headers.put(signatureHeader, signature);

        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> paramsList = new HashMap<>();
        // The pipeline is `toJson`, then bytes, then gzip, then Base64; an empty param set still
        // sends a gzipped empty string.
        paramsList.put("appJson", gzipBase64(toJson().getBytes()));
        return paramsList;
    }

    /**
     * Maps each verb to Volley's integer method constant, which is what the `Request` constructor
     * expects.
     */
    public enum HttpMethod {
        GET(Method.GET),
        POST(Method.POST),
        PUT(Method.PUT),
        DELETE(Method.DELETE);
        int value;

        HttpMethod(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }
}
