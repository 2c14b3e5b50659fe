package com.draviza.mediation.request;

/**
 * Unchecked wrapper that carries a compression failure as its cause, so callers need not declare
 * it.
 */
public class CompressionException extends RuntimeException {
    public CompressionException(Throwable cause) {
        super(cause);
    }
}
