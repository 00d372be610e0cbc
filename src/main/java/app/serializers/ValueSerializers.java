/*
 * Hands out the one Serializer held in the static field FaceAuthCallback.serializer.
 */
package app.serializers;

import app.serial.Serializer;

public final class ValueSerializers {
    public final Serializer serializer() {
        return FaceAuthCallback.serializer;
    }
}
