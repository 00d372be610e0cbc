/*
 * Hands out the one Serializer held in the static field AppConstants.serializer.
 */
package app.serializers;

import app.serial.Serializer;

public final class ActionSerializers {
    public final Serializer serializer() {
        return AppConstants.serializer;
    }
}
