// Stand-in for DBFlow 4's @PrimaryKey: marks the model field that is the table's primary key.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface PrimaryKey {
    boolean autoincrement() default false;
}
