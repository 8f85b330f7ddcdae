// Stand-in for DBFlow 4's SQLite: where selects and updates start.
package com.raizlabs.android.dbflow.sql.language;

public final class SQLite {

    public static Select select() {
        return new Select("SELECT *");
    }

    public static Select selectCountOf() {
        return new Select("SELECT COUNT(*)");
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }
}
