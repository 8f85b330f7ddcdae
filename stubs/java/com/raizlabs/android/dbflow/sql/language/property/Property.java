// Stand-in for DBFlow 4's Property: a column of a table, from which conditions on it are made.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    protected final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    /**
     * The form the value is stored in; a plain column stores it as it is.
     */
    protected Object toDatabaseValue(T value) {
        return value;
    }

    public Operator<T> eq(T value) {
        return new Operator<>(columnName, "=", toDatabaseValue(value));
    }

    public Operator<T> notEq(T value) {
        return new Operator<>(columnName, "!=", toDatabaseValue(value));
    }
}
