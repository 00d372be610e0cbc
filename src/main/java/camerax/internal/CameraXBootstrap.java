/*
 * Keeps a PlatformViewDelegate in a volatile static and wires a MultiHandler into r0_2.c with the
 * dispatcher from CoreUtils.
 */
package camerax.internal;

import androidx.camera.core.impl.r0_2;

import callbacks.IndexedCallback;

import platform.PlatformViewDelegate;

import runtime.Dispatcher;

import app.util.CoreUtils;

import app.verification.MultiHandler;

public abstract class CameraXBootstrap {
    public static volatile PlatformViewDelegate instance;

    // Registers a handler on the shared registry when the class is loaded.
    static {
        r0_2 registry = r0_2.c;
        Dispatcher dispatcher = CoreUtils.getDispatcher();
        IndexedCallback callback = new IndexedCallback(2);
        MultiHandler handler = new MultiHandler(callback, 27);
        // Runs once per class loader, on first initialization of CameraXBootstrap.
        registry.a.e(dispatcher, handler);
    }
}
