// Stand-in for the com.logging.core logging library: its log levels.
package com.logging.core.config;

public enum LogLevel {
    DEBUG
}
