// Stand-in for DBFlow 4's SingleKeyCacheableListModelLoader: the list loader a cached table names;
// the app loads no lists, so it has no members yet.
package com.raizlabs.android.dbflow.sql.queriable;

public class SingleKeyCacheableListModelLoader<T> extends ListModelLoader<T> {

    public SingleKeyCacheableListModelLoader(Class<T> modelClass) {
    }
}
