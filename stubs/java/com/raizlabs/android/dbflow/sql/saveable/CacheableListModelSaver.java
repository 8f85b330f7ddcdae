// Stand-in for DBFlow 4's CacheableListModelSaver: the list saver a cached table names; the app
// saves no lists, so it has no members yet.
package com.raizlabs.android.dbflow.sql.saveable;

public class CacheableListModelSaver<T> {

    public CacheableListModelSaver(ModelSaver<T> modelSaver) {
    }
}
