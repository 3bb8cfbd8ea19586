package com.activeandroid.annotation;

// Stand-in for ActiveAndroid's @Column (com.activeandroid, not served): the field's column name,
// and whether its values are unique.

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name();

    boolean unique() default false;
}
