// Stand-in for DBFlow 4's Operator: a column compared with (or, in SET, given) one value, which is
// bound as a parameter.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {
    private final String columnName;
    private final String operation;
    private final Object value;

    /**
     * The value is already in its column form.
     */
    public Operator(String columnName, String operation, Object value) {
        this.columnName = columnName;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(columnName).append(operation).append('?');
        args.add(value);
    }
}
