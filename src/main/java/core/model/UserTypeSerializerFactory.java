/*
 * Builds UserType's serializer on first use of its cached delegate: the enum serializer over its
 * constants, named after the enum.
 */
package core.model;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public final class UserTypeSerializerFactory implements Function0<KSerializer<UserType>> {
    public static final UserTypeSerializerFactory INSTANCE = new UserTypeSerializerFactory();

    public KSerializer<UserType> invoke() {
        return EnumsKt.createSimpleEnumSerializer("core.model.UserType", UserType.values());
    }
}
