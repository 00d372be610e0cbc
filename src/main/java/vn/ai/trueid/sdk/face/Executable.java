/*
 * Runs work on a ImageProxy image and completes through a Kotlin Continuation typed to Unit.
 */
package vn.ai.trueid.sdk.face;

import androidx.camera.core.ImageProxy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Executable {
    Object execute(ImageProxy image, Continuation<? super Unit> continuation);
}
