// Stand-in for DBFlow 4's ModelCache: keeps loaded models by their caching id, so a table's loads
// give back the same instance.
package com.raizlabs.android.dbflow.structure.cache;

public abstract class ModelCache<T, CacheClass> {
    private final CacheClass cache;

    protected ModelCache(CacheClass cache) {
        this.cache = cache;
    }

    protected CacheClass getCache() {
        return cache;
    }

    public abstract void addModel(Object id, T model);

    public abstract void removeModel(Object id);

    public abstract T get(Object id);
}
