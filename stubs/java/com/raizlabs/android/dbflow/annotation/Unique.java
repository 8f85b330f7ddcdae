// Stand-in for DBFlow 4's @Unique: marks a model field whose column takes no repeated values.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface Unique {
}
