/*
 * Resolves once, at class load, whether trackingBuffers points at SharedBufferPool.pool, and
 * creates the per-thread bufferHolder.
 */
package io.buffers;

import auth.AuthOperation;

/**
 * The tracking pool is only set when the trackReusableBuffers system property is "true".
 */
public abstract class BufferRecyclers {
    public static final ThreadLocal bufferHolder;
    public static final AuthOperation trackingBuffers;

    static {
        AuthOperation pool;
        try {
            if ("true".equals(System.getProperty("com.fasterxml.jackson.core.util.BufferRecyclers.trackReusableBuffers"))) {
                pool = SharedBufferPool.pool;
            } else {
                pool = null;
            }
        } catch (SecurityException unused) {
            pool = null;
        }
        trackingBuffers = pool;
        bufferHolder = new ThreadLocal();
    }
}
