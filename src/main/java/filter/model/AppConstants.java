/*
 * The factories behind the filter enums' cached serializer delegates: each builds the enum
 * serializer over that enum's constants, named after the enum, when the delegate is first read.
 */
package filter.model;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

public final class AppConstants {
    public static final Function0<KSerializer<ConditionOperator>> CONDITION_OPERATOR_SERIALIZER_FACTORY =
            () -> EnumsKt.createSimpleEnumSerializer("filter.model.ConditionOperator", ConditionOperator.values());
    public static final Function0<KSerializer<MatchMode>> MATCH_MODE_SERIALIZER_FACTORY =
            () -> EnumsKt.createSimpleEnumSerializer("filter.model.MatchMode", MatchMode.values());
    public static final Function0<KSerializer<TimeReference>> TIME_REFERENCE_SERIALIZER_FACTORY =
            () -> EnumsKt.createSimpleEnumSerializer("filter.model.TimeReference", TimeReference.values());
    public static final Function0<KSerializer<ValueType>> VALUE_TYPE_SERIALIZER_FACTORY =
            () -> EnumsKt.createSimpleEnumSerializer("filter.model.ValueType", ValueType.values());

    private AppConstants() {
    }
}
