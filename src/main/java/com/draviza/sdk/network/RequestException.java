package com.draviza.sdk.network;

/**
 * Unchecked wrapper that carries a request failure as its cause, so callers need not declare it.
 */
public class RequestException extends RuntimeException {
    public RequestException(Throwable cause) {
        super(cause);
    }
}
