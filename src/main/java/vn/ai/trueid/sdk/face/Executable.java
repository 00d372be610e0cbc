/*
 * Runs work on a G.e0_2 image and completes through a Kotlin Continuation typed to Unit.
 */
package vn.ai.trueid.sdk.face;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Executable {
    Object execute(G.e0_2 image, Continuation<? super Unit> continuation);
}
