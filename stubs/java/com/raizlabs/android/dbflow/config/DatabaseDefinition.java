// Stand-in for DBFlow 4's DatabaseDefinition: base of a generated database definition; opens the
// SQLite file, creates the tables, runs the migrations and starts transactions.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.runtime.DirectModelNotifier;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseDefinition {
    /**
     * In the order the generated definition adds them, which is the order the tables are created.
     */
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final Map<Integer, List<BaseMigration>> migrations = new HashMap<>();
    private DatabaseConfig databaseConfig;
    private SQLiteOpenHelper openHelper;
    private DatabaseWrapper writableDatabase;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract int getDatabaseVersion();

    public abstract boolean isForeignKeysSupported();

    protected void addModelAdapter(ModelAdapter<?> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    protected void addMigration(int version, BaseMigration migration) {
        migrations.computeIfAbsent(version, v -> new ArrayList<>()).add(migration);
    }

    void init(Context context, DatabaseConfig config) {
        databaseConfig = config;
        openHelper = new SQLiteOpenHelper(context, config.databaseName + ".db", null, getDatabaseVersion()) {
            @Override
            public void onConfigure(SQLiteDatabase db) {
                // SQLite leaves foreign keys off on each new connection, and ON DELETE CASCADE
                // needs them on.
                db.setForeignKeyConstraintsEnabled(isForeignKeysSupported());
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                for (ModelAdapter<?> modelAdapter : modelAdapters.values()) {
                    db.execSQL(modelAdapter.getCreationQuery());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Tables added since oldVersion are created first; the creation queries skip
                // tables that exist.
                onCreate(db);
                DatabaseWrapper wrapper = new DatabaseWrapper(db);
                for (int version = oldVersion + 1; version <= newVersion; version++) {
                    for (BaseMigration migration : migrations.getOrDefault(version, new ArrayList<>())) {
                        migration.migrate(wrapper);
                    }
                }
            }
        };
        writableDatabase = null;
    }

    ModelAdapter<?> getModelAdapterForTable(Class<?> table) {
        return modelAdapters.get(table);
    }

    public DirectModelNotifier getModelNotifier() {
        return databaseConfig.modelNotifier;
    }

    /**
     * Opens the database on first use, creating or upgrading it.
     */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (writableDatabase == null) {
            writableDatabase = new DatabaseWrapper(openHelper.getWritableDatabase());
        }
        return writableDatabase;
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }
}
