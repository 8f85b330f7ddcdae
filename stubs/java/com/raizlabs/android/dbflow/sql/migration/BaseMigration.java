// Stand-in for DBFlow 4's BaseMigration: a step the database definition runs on the open database
// when upgrading to the migration's version.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class BaseMigration {

    public abstract void migrate(DatabaseWrapper database);
}
