// Stand-in for DBFlow 4's SingleModelLoader: turns the first row of a cursor into a model of its
// table.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class SingleModelLoader<T> {
    protected final Class<T> modelClass;

    protected SingleModelLoader(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    /**
     * Null when the cursor has no row.
     */
    public abstract T load(FlowCursor cursor);
}
