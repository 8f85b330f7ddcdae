// Stand-in for DBFlow 4's BaseModel, of which the app uses only Action: the kind of write that
// model listeners are told of.
package com.raizlabs.android.dbflow.structure;

public class BaseModel {

    public enum Action {
        INSERT, UPDATE, DELETE
    }
}
