// Stand-in for DBFlow 4's ConflictAction: what SQLite does when a write breaks a constraint.
package com.raizlabs.android.dbflow.annotation;

public enum ConflictAction {
    REPLACE
}
