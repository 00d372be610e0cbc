/*
 * The app's data-binding mapper, the one DataBindingUtil uses: it merges the mapper of the SDK
 * module (vn.bellano.gpaysdkmodule.DataBinderMapperImpl) and the mappers it depends on.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("vn.bellano.gpaysdkmodule");
    }
}
