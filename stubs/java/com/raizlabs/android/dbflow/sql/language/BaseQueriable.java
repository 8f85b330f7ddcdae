// Stand-in for DBFlow 4's queriable statements: runs a built statement on a table's database, with
// its values bound as parameters, and tells the table's listeners of what a write did.
package com.raizlabs.android.dbflow.sql.language;

import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQueriable<T> {
    protected final Class<T> table;
    private final BaseModel.Action action;

    /**
     * The action is what execute() reports to the table's listeners; null for a select.
     */
    protected BaseQueriable(Class<T> table, BaseModel.Action action) {
        this.table = table;
        this.action = action;
    }

    protected abstract void appendQuery(StringBuilder query, List<Object> args);

    private DatabaseWrapper writableDatabase() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    private String[] stringArgs(List<Object> args) {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = String.valueOf(args.get(i));
        }
        return strings;
    }

    public FlowCursor query(DatabaseWrapper wrapper) {
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(query, args);
        return new FlowCursor(wrapper.getDatabase().rawQuery(query.toString(), stringArgs(args)));
    }

    /**
     * The first row as a model, or null when there is none.
     */
    public T querySingle() {
        FlowCursor cursor = query(writableDatabase());
        try {
            return FlowManager.getModelAdapter(table).getSingleModelLoader().load(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * For a count select: whether it counts any row.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(query, args);
        return DatabaseUtils.longForQuery(wrapper.getDatabase(), query.toString(), stringArgs(args)) > 0;
    }

    public void execute() {
        execute(writableDatabase());
    }

    public void execute(DatabaseWrapper wrapper) {
        StringBuilder query = new StringBuilder();
        List<Object> args = new ArrayList<>();
        appendQuery(query, args);
        wrapper.getDatabase().execSQL(query.toString(), args.toArray());
        if (action != null) {
            FlowManager.getDatabaseForTable(table).getModelNotifier().notifyTableChanged(table, action);
        }
    }
}
