/*
 * Holds the single AuthOperation that BufferRecyclers may expose for tracking.
 */
package io.buffers;

import auth.AuthOperation;

public abstract class SharedBufferPool {
    public static final AuthOperation pool = new AuthOperation(2);

}
