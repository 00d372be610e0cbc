/*
 * Stand-in for androidx data binding's runtime MergedDataBinderMapper (not served on Maven
 * Central): asks each added module mapper, and the mappers it depends on, in turn.
 */
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Merges module mappers, skipping any mapper class already added, and asks them in order; this
 * stub loads a named module's mapper at once, unlike the library, which queues the name and loads
 * it only after a lookup finds nothing.
 */
public class MergedDataBinderMapper extends DataBinderMapper {
    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        if (mExistingMappers.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    /** Adds the mapper that a module's build writes as <module package>.DataBinderMapperImpl. */
    protected void addMapper(String modulePackage) {
        String className = modulePackage + ".DataBinderMapperImpl";
        try {
            Class<?> mapperClass = Class.forName(className);
            if (DataBinderMapper.class.isAssignableFrom(mapperClass)) {
                addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            Log.w("MergedDataBinderMapper", "unable to add mapper " + className, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(int layoutId, View view) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(layoutId, view);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(int layoutId, View[] views) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(layoutId, views);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
