// Stand-in for DBFlow 4's @Column: marks a model field stored as a column, with the converter
// the generated adapter uses for it.
package com.raizlabs.android.dbflow.annotation;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface Column {
    Class<? extends TypeConverter> typeConverter() default TypeConverter.class;
}
