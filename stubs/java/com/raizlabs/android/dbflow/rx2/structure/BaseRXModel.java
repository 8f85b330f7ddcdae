// Stand-in for DBFlow 4's rx2 BaseRXModel: a model that saves itself through its table's adapter,
// as a Single run on subscription.
package com.raizlabs.android.dbflow.rx2.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import io.reactivex.Single;

public abstract class BaseRXModel {

    /**
     * Emits whether the row was written.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Single<Boolean> save() {
        return Single.fromCallable(() -> ((ModelAdapter) FlowManager.getModelAdapter(getClass())).save(this));
    }
}
