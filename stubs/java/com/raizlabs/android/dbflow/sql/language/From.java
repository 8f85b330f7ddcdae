// Stand-in for DBFlow 4's From and Where: a select or delete on one table, with optional
// conditions.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

public class From<T> extends BaseQueriable<T> {
    private final String head;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private boolean hasConditions;

    From(String head, Class<T> table, BaseModel.Action action) {
        super(table, action);
        this.head = head;
    }

    /**
     * Adds to this same From, unlike DBFlow, whose where() gives a separate Where.
     */
    public From<T> where(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
            hasConditions = true;
        }
        return this;
    }

    @Override
    protected void appendQuery(StringBuilder query, List<Object> args) {
        query.append(head).append(" FROM ").append(FlowManager.getTableName(table));
        if (hasConditions) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
    }
}
