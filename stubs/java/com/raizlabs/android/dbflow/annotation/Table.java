// Stand-in for DBFlow 4's @Table: names the database a model's table belongs to. Only marks the
// class; the generated *_Table adapters and the database definition carry the real schema.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Table {
    Class<?> database();

    boolean useBooleanGetterSetters() default true;
}
