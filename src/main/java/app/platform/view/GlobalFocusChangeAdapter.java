/*
 * Turns ViewTreeObserver global focus events into calls to a per-view OnFocusChangeListener.
 * Whenever focus moves anywhere in the tree, CursorUtils.checkHierarchy is called with the watched
 * view and a SwitchDispatcher(26). Its boolean result is passed to the listener as that view's
 * focus state. The listener is called on every global change, even when the watched view's state
 * stays the same. Each constructor sets kind, and kind chooses the branch.
 */
package app.platform.view;

import app.callback.SwitchDispatcher;
import app.password.CursorUtils;

import android.view.View;
import android.view.ViewTreeObserver;

import io.flutter.plugin.platform.PlatformViewWrapper;

public final class GlobalFocusChangeAdapter implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final int kind;
    public final View.OnFocusChangeListener focusListener;
    public final View view;

    /**
     * Sets kind 1 and keeps the PlatformViewWrapper as the watched view.
     */
    public GlobalFocusChangeAdapter(PlatformViewWrapper platformView, View.OnFocusChangeListener onFocusChangeListener) {
        this.kind = 1;
        this.view = platformView;
        this.focusListener = onFocusChangeListener;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalFocusChangeListener
    public final void onGlobalFocusChanged(View view, View view2) {
        // The old and new focus views passed in are ignored, and focus is worked out again from
        // the stored view each time.
        switch (this.kind) {
            case 0:
                boolean hasFocus = CursorUtils.checkHierarchy(this.view, new SwitchDispatcher(26));
                this.focusListener.onFocusChange(this.view, hasFocus);
                return;
            default:
                // This cast holds because only the PlatformViewWrapper constructor sets kind 1. Both branches do
                // the same check and notify.
                PlatformViewWrapper platformView = (PlatformViewWrapper) this.view;
                boolean platformViewHasFocus = CursorUtils.checkHierarchy(platformView, new SwitchDispatcher(26));
                this.focusListener.onFocusChange(platformView, platformViewHasFocus);
                return;
        }
    }

    /**
     * Sets kind 0 for a plain View. Unlike the other constructor, it takes the listener first.
     */
    public GlobalFocusChangeAdapter(View.OnFocusChangeListener onFocusChangeListener, View view) {
        this.kind = 0;
        this.focusListener = onFocusChangeListener;
        this.view = view;
    }
}
