package com.galvinex.solat.doa.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

/**
 * A category of doas. One row per type string: saving a type that is already stored gives no id.
 * Types with the same type string are one key when items are grouped.
 */
@Table(name = "DoaType")
public class DoaType extends Model implements Serializable {

    @Column(name = "type", unique = true)
    public String type;

    @Column(name = "title")
    public String title;

    @Override
    public boolean equals(Object object) {
        return object instanceof DoaType && String.valueOf(type).equals(String.valueOf(((DoaType) object).type));
    }

    @Override
    public int hashCode() {
        return String.valueOf(type).hashCode();
    }
}
