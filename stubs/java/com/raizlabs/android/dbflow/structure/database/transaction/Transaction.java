// Stand-in for DBFlow 4's Transaction: runs its work in one SQLite transaction on the library's
// queue thread, then calls success once committed, or error once rolled back.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Success and error callbacks here run on the single daemon queue thread itself. DBFlow by default
 * posts them to the main thread unless the builder asks to run callbacks on the same thread. This
 * stub has no such option, and no name or separate build step.
 */
public final class Transaction {
    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DBFlow Transaction Queue");
        thread.setDaemon(true);
        return thread;
    });

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    private final Success success;
    private final Error error;

    private Transaction(Builder builder) {
        transaction = builder.transaction;
        databaseDefinition = builder.databaseDefinition;
        success = builder.success;
        error = builder.error;
    }

    private void executeSync() {
        try {
            DatabaseWrapper wrapper = databaseDefinition.getWritableDatabase();
            SQLiteDatabase database = wrapper.getDatabase();
            database.beginTransaction();
            try {
                transaction.execute(wrapper);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Throwable throwable) {
            FlowLog.log(FlowLog.Level.E, "Transaction failed", throwable);
            if (error != null) {
                error.onError(this, throwable);
            }
            return;
        }
        if (success != null) {
            success.onSuccess(this);
        }
    }

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    public interface Error {
        void onError(Transaction transaction, Throwable error);
    }

    public static final class Builder {
        private final ITransaction transaction;
        private final DatabaseDefinition databaseDefinition;
        private Success success;
        private Error error;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Builder error(Error error) {
            this.error = error;
            return this;
        }

        public Transaction execute() {
            Transaction transaction = new Transaction(this);
            QUEUE.execute(transaction::executeSync);
            return transaction;
        }
    }
}
