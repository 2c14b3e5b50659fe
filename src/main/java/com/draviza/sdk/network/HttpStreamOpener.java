package com.draviza.sdk.network;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Wraps a string body as an in-memory stream of its UTF-8 bytes; no network connection is opened.
 */
class HttpStreamOpener {

    static InputStream open(String body) {
        return new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8));
    }
}
