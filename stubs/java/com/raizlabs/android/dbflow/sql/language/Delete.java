// Stand-in for DBFlow 4's Delete: a delete, given its table by from(); running it tells the
// table's listeners of a DELETE.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Delete {

    public <T> From<T> from(Class<T> table) {
        return new From<>("DELETE", table, BaseModel.Action.DELETE);
    }
}
