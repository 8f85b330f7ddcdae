// Stand-in for DBFlow 4's ModelSaver: writes one model through its adapter's statements, and
// tells the table's listeners of each row written.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<T> {
    private final ModelAdapter<T> modelAdapter;

    public ModelSaver(ModelAdapter<T> modelAdapter) {
        this.modelAdapter = modelAdapter;
    }

    /**
     * Updates the model's row when one has its primary key, otherwise inserts it.
     */
    public synchronized boolean save(T model, DatabaseWrapper wrapper) {
        // Unlike DBFlow, which tries an insert when the update writes no row, a failed update here
        // just returns false.
        return modelAdapter.exists(model, wrapper) ? update(model, wrapper) : insert(model, wrapper) > -1;
    }

    /**
     * The new row's id, or -1.
     */
    public long insert(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getCompiledStatementQuery());
        try {
            modelAdapter.bindToInsertStatement(statement, model, 0);
            // The new id is not set back on the model, unlike DBFlow, which does so for an
            // auto-increment key.
            long id = statement.executeInsert();
            if (id > -1) {
                notifyModelChanged(model, BaseModel.Action.INSERT);
            }
            return id;
        } finally {
            statement.close();
        }
    }

    public boolean update(T model, DatabaseWrapper wrapper) {
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getUpdateStatementQuery());
        try {
            modelAdapter.bindToUpdateStatement(statement, model);
            return written(statement.executeUpdateDelete(), model, BaseModel.Action.UPDATE);
        } finally {
            statement.close();
        }
    }

    public boolean delete(T model, DatabaseWrapper wrapper) {
        modelAdapter.deleteForeignKeys(model, wrapper);
        DatabaseStatement statement = wrapper.compileStatement(modelAdapter.getDeleteStatementQuery());
        try {
            modelAdapter.bindToDeleteStatement(statement, model);
            return written(statement.executeUpdateDelete(), model, BaseModel.Action.DELETE);
        } finally {
            statement.close();
        }
    }

    private boolean written(long rows, T model, BaseModel.Action action) {
        if (rows > 0) {
            notifyModelChanged(model, action);
        }
        return rows > 0;
    }

    private void notifyModelChanged(T model, BaseModel.Action action) {
        modelAdapter.getDatabaseDefinition().getModelNotifier().notifyModelChanged(modelAdapter.getModelClass(), model, action);
    }
}
