/*
 * Extends Executable with getEngine, which returns an Ee.g_2 object.
 */
package vn.ai.trueid.sdk.face;

public interface FaceSessionProvider extends Executable {
    Ee.g_2 getEngine();
}
