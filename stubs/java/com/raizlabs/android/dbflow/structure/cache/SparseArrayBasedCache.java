// Stand-in for DBFlow 4's SparseArrayBasedCache: a model cache keyed by an integer caching id.
package com.raizlabs.android.dbflow.structure.cache;

import android.util.SparseArray;

public class SparseArrayBasedCache<T> extends ModelCache<T, SparseArray<T>> {

    public SparseArrayBasedCache() {
        super(new SparseArray<>());
    }

    @Override
    public synchronized void addModel(Object id, T model) {
        getCache().put(((Number) id).intValue(), model);
    }

    @Override
    public synchronized void removeModel(Object id) {
        getCache().remove(((Number) id).intValue());
    }

    @Override
    public synchronized T get(Object id) {
        return getCache().get(((Number) id).intValue());
    }
}
