// Stand-in for DBFlow 4's SingleKeyCacheableModelLoader: gives the cached model for the row's
// caching id, or loads a new one from the row and caches it.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public class SingleKeyCacheableModelLoader<T> extends SingleModelLoader<T> {

    public SingleKeyCacheableModelLoader(Class<T> modelClass) {
        super(modelClass);
    }

    @Override
    public T load(FlowCursor cursor) {
        if (!cursor.moveToFirst()) {
            return null;
        }
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(modelClass);
        Object cachingId = adapter.getCachingColumnValueFromCursor(cursor);
        T model = adapter.getModelCache().get(cachingId);
        if (model == null) {
            model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            adapter.getModelCache().addModel(cachingId, model);
        } else {
            adapter.reloadRelationships(model, cursor);
        }
        return model;
    }
}
