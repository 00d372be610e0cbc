/*
 * serializer returns the generated serializer of ModuleInfo as a KSerializer.
 */
package core.model;

public final class ConsentStatusSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return ModuleInfo.Companion.serializer();
    }
}
