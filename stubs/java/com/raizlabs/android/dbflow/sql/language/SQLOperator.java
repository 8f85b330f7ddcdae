// Stand-in for DBFlow 4's SQLOperator: a condition or assignment that writes itself into a
// statement, with ? for each value and the value added to the bind arguments.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
