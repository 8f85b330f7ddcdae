// Stand-in for DBFlow 4's Update and Set: an update of every row of one table; running it tells
// the table's listeners of an UPDATE.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Update<T> extends BaseQueriable<T> {
    private final List<SQLOperator> assignments = new ArrayList<>();

    Update(Class<T> table) {
        super(table, BaseModel.Action.UPDATE);
    }

    public Update<T> set(SQLOperator... assignments) {
        this.assignments.addAll(Arrays.asList(assignments));
        return this;
    }

    @Override
    protected void appendQuery(StringBuilder query, List<Object> args) {
        query.append("UPDATE ").append(FlowManager.getTableName(table)).append(" SET ");
        for (int i = 0; i < assignments.size(); i++) {
            if (i > 0) {
                query.append(',');
            }
            assignments.get(i).appendConditionToQuery(query, args);
        }
    }
}
