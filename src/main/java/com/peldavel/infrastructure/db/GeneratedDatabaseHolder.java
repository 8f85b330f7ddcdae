package com.peldavel.infrastructure.db;

import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * This is generated code.
 * FlowManager.init loads this class by its name, in the package of the configured Database class.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        new Database_Database(this);
    }
}
