package com.peldavel.infrastructure.db;

import com.peldavel.infrastructure.auth.repository.local.SessionMigration2;
import com.peldavel.infrastructure.auth.repository.local.SessionPo_Table;
import com.peldavel.infrastructure.implementation.user.repository.local.UserPo_Table;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * This is generated code.
 * This is generated to match the Database tables and the Migration annotations that name it.
 */
public final class Database_Database extends DatabaseDefinition {
    public Database_Database(DatabaseHolder holder) {
        // Tables are created in this order; the session table's foreign key refers to the user
        // table.
        addModelAdapter(new UserPo_Table(this), holder);
        addModelAdapter(new SessionPo_Table(this), holder);
        addMigration(2, new SessionMigration2());
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return Database.class;
    }

    /**
     * Without foreign keys on, deleting the user row would leave its session behind.
     */
    @Override
    public final boolean isForeignKeysSupported() {
        return true;
    }

    @Override
    public final int getDatabaseVersion() {
        return 2;
    }
}
