// Stand-in for DBFlow 4's QueryBuilder, of which the app uses only quoteIfNeeded.
package com.raizlabs.android.dbflow.sql;

public final class QueryBuilder {

    /**
     * Puts backticks around a column or table name that has none yet.
     */
    public static String quoteIfNeeded(String name) {
        return name.startsWith("`") && name.endsWith("`") ? name : "`" + name + "`";
    }
}
