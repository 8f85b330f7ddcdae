/*
 * DBFlow migration for database version 2 that sets authProvider to OFFICE_365 on every existing
 * SessionPo row, because the update has no where clause.
 */
package com.peldavel.infrastructure.auth.repository.local

import com.peldavel.infrastructure.auth.AuthProvider
import com.peldavel.infrastructure.db.Database
import com.raizlabs.android.dbflow.annotation.Migration
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.migration.BaseMigration
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

@Migration(version = 2, database = Database::class)
class SessionMigration2 : BaseMigration() {

    override
    fun migrate(database: DatabaseWrapper) {
        // Runs against the passed DatabaseWrapper, which is the database being upgraded.
        SQLite.update(SessionPo::class.java)
                .set(SessionPo_Table.authProvider.eq(AuthProvider.OFFICE_365))
                .execute(database)
    }
}
