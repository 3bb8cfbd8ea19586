package com.galvinex.solat.zakat;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;

/**
 * One saved calculation: when it was made and the total of its assets; its lines are the
 * ZakatValue rows under its id.
 */
@Table(name = "ZakatIndex")
public class ZakatIndex extends Model implements Serializable {
   @Column(name = "date")
   public long date = System.currentTimeMillis();

   @Column(name = "total")
   public float total;

   public long getDate() {
      return date;
   }

   public float getTotal() {
      return total;
   }

   public void setTotal(float total) {
      this.total = total;
   }

   /** The same saved calculation, whichever copy of it. */
   @Override
   public boolean equals(Object other) {
      return other instanceof ZakatIndex && getAAId() != null && getAAId().equals(((ZakatIndex) other).getAAId());
   }

   @Override
   public int hashCode() {
      return getAAId() == null ? 0 : getAAId().hashCode();
   }
}
