// Stand-in for DBFlow 4's Select: the columns part of a select, given its table by from().
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    private final String head;

    Select(String head) {
        this.head = head;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(head, table, null);
    }
}
