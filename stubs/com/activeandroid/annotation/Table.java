package com.activeandroid.annotation;

// Stand-in for ActiveAndroid's @Table (com.activeandroid, not served): the model's table name.

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Table {
    String name();
}
