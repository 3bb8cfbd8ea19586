/*
 * One stored ActiveAndroid row per asset line: parent and child place the line within its group,
 * value and unit keep what was entered, and idx groups the rows of one calculation.
 */
package com.galvinex.solat.zakat;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * The amount of one asset line (child of group parent) in the calculation idx.
 */
@Table(name = "ZakatValue")
public class ZakatValue extends Model {
   @Column(name = "parent")
   public int parent;

   @Column(name = "child")
   public int child;

   /**
    * Stored under the column name valuee, which queries on this table must use.
    */
   @Column(name = "valuee")
   public float value;

   @Column(name = "unit")
   public int unit;

   @Column(name = "idx")
   public long idx;

   /**
    * ActiveAndroid builds loaded rows through this no-argument constructor.
    */
   public ZakatValue() {
   }

   public ZakatValue(int parent, int child, float value, int unit, long idx) {
      this.parent = parent;
      this.child = child;
      this.value = value;
      this.unit = unit;
      this.idx = idx;
   }

   public int getParent() {
      return parent;
   }

   public int getChild() {
      return child;
   }

   public float getValue() {
      return value;
   }

   public int getUnit() {
      return unit;
   }
}
