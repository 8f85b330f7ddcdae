// Stand-in for DBFlow 4's @Migration: marks a migration with the database and the version it
// upgrades to; the generated database definition registers it under that version.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Migration {
    int version();

    Class<?> database();
}
