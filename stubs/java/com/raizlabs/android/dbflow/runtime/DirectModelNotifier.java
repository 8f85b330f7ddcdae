// Stand-in for DBFlow 4's DirectModelNotifier: calls the listeners of a table, on the writing
// thread, when a model of it or the table as a whole is written.
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class DirectModelNotifier {
    private static final DirectModelNotifier INSTANCE = new DirectModelNotifier();

    private final Map<Class<?>, Set<ModelChangedListener<?>>> listeners = new ConcurrentHashMap<>();

    public static DirectModelNotifier get() {
        return INSTANCE;
    }

    public <T> void registerForModelChanges(Class<T> table, ModelChangedListener<T> listener) {
        listeners.computeIfAbsent(table, t -> new CopyOnWriteArraySet<>()).add(listener);
    }

    /**
     * Told after one model's row was inserted, updated or deleted.
     */
    @SuppressWarnings("unchecked")
    public <T> void notifyModelChanged(Class<T> table, T model, BaseModel.Action action) {
        for (ModelChangedListener<?> listener : listeners.getOrDefault(table, Collections.emptySet())) {
            ((ModelChangedListener<T>) listener).onModelChanged(model, action);
        }
    }

    /**
     * Told after a statement wrote any number of the table's rows.
     */
    public void notifyTableChanged(Class<?> table, BaseModel.Action action) {
        for (ModelChangedListener<?> listener : listeners.getOrDefault(table, Collections.emptySet())) {
            listener.onTableChanged(table, action);
        }
    }

    public interface ModelChangedListener<T> {
        void onModelChanged(T model, BaseModel.Action action);

        void onTableChanged(Class<?> tableChanged, BaseModel.Action action);
    }
}
