// Stand-in for DBFlow 4's ListModelLoader: the type of a table's list loader; the app loads no
// lists, so it has no members yet.
package com.raizlabs.android.dbflow.sql.queriable;

public abstract class ListModelLoader<T> {
}
