/*
 * Rows live in the second database, like the verse tables, because useDB2 returns true. belongTo
 * holds a row id as a long. The getters give the span's start and end offsets and the rule's name.
 */
package com.galvinex.solat.quran.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A tajweed rule over a stretch of a verse's Arabic text.
 */
@Table(name = "Annotation")
public class Annotation extends Model {

    @Column(name = "belongTo")
    public long belongTo;
    @Column(name = "start")
    public int start;
    @Column(name = "end")
    public int end;
    @Column(name = "rule")
    public String rule;

    @Override
    protected boolean useDB2() {
        return true;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public String getRule() {
        return rule;
    }
}
