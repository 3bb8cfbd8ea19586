/*
 * Gives stored items a tick flag, a favourite flag and a note as ActiveAndroid columns. Subclasses
 * supply a where clause, a TYPE_ constant and a per-language title. Equality and hashing both
 * depend only on the model id mId.
 */
package com.galvinex.solat.common.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;

public abstract class Favouritable extends Model {

  public static final int TYPE_QURAN = 1;
  public static final int TYPE_PRAYER = 2;
  public static final int TYPE_DOA = 3;
  public static final int TYPE_JUZ = 4;

  @Column(name = "tick")
  public boolean tick;
  @Column(name = "favourite")
  public boolean favourite;
  @Column(name = "note")
  public String note;

  /**
   * New objects start unticked, not favourite, with an empty note rather than null.
   */
  public Favouritable() {
    tick = false;
    favourite = false;
    note = "";
  }

  public abstract String where();

  public abstract int getType();

  public abstract String getTitle(int language);

  @Override
  public boolean equals(final Object obj) {
    // Equality ignores getType, so objects of two subclasses with the same mId compare equal. An
    // object whose mId is null, for example one never saved, equals nothing, not even itself.
    if (obj == null || !(obj instanceof Favouritable)) {
      return false;
    }
    if (mId != null) {
      new StringBuilder().append(mId).append(", ").append(((Favouritable) obj).mId);
      final boolean equals = mId.equals(((Favouritable) obj).mId);
      new StringBuilder().append("equals: ").append(equals);
      return equals;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The id's decimal text is parsed, so an mId of 42 hashes to 42. A null mId ("null") or a
    // value beyond int range fails to parse and gives -1.
    try {
      return Integer.parseInt("" + mId);
    } catch (NumberFormatException e) {
      e.printStackTrace();
    }
    return -1;
  }
}
