/*
 * Answers prayer-time queries on the ActiveAndroid PrayTimeEntity table through a single
 * ScheduleQuery instance exposed as PrayTimeSchedule.query. findEntity picks the earliest upcoming
 * time of a date and falls back to tomorrow's first time. The remaining methods load today's rows
 * or all rows from today on into TreeSets.
 */
package com.galvinex.solat.parytime;

import com.activeandroid.query.Select;
import com.galvinex.solat.home.entity.PrayTimeEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import unnamed.DateUtils2;

public final class PrayTimeSchedule {
    public static final PrayTimeSchedule.ScheduleQuery query = new PrayTimeSchedule.ScheduleQuery();

    public static final class ScheduleQuery {
        private ScheduleQuery() {
        }

        /**
         * Loads the date's rows sorted by cValue. returnFirst gives the earliest row; otherwise it
         * gives the first row that DateUtils2.isUpcoming accepts against the current time, with
         * includeSelf passed through. A date with no rows gives null.
         */
        private final PrayTimeEntity findEntity(String date, boolean returnFirst, boolean includeSelf) {
            List entities = (new Select()).from(PrayTimeEntity.class)
                    .where("cDate = ?",date).orderBy("cValue ASC").execute();

            if (entities != null && entities.size() != 0) {
                if (returnFirst) {
                    return (PrayTimeEntity) entities.get(0);
                } else {
                    Iterable all = (Iterable) entities;
                    Collection upcoming = (Collection) (new ArrayList());
                    Iterator iterator = all.iterator();

                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        PrayTimeEntity it = (PrayTimeEntity) element;
                        if (DateUtils2.isUpcoming(it.value, DateUtils2.getCurrentTime(), includeSelf)) {
                            upcoming.add(element);
                        }
                    }

                    Iterator upcomingIterator = ((Iterable) upcoming).iterator();
                    if (upcomingIterator.hasNext()) {
                        Object first = upcomingIterator.next();
                        return (PrayTimeEntity) first;
                    } else {
                        // nothing left today, take the first one of tomorrow
                        String tmr = DateUtils2.getTomorrowDate();
                        // The recursive call asks for the first row, so it goes one level deep at
                        // most, and it returns null if tomorrow has no rows.
                        return this.findEntity(tmr, true, includeSelf);
                    }
                }
            } else {
                return null;
            }
        }

        /**
         * Passing true lets a prayer at the current time count as the next one, while callers of
         * getCurrentPrayTime(false) exclude it.
         */
        public final PrayTimeEntity getNextPrayTime() {
            return this.getCurrentPrayTime(true);
        }

        public final PrayTimeEntity getCurrentPrayTime(boolean includeSelf) {
            String today = DateUtils2.getCurrentDate();
            return this.findEntity(today, false, includeSelf);
        }

        /**
         * Every stored time from today on, in PrayTimeEntity order.
         */
        public final TreeSet<PrayTimeEntity> getAllPrayTimes() {
            List<PrayTimeEntity> times = (new Select()).from(PrayTimeEntity.class)
                    .where("cDate >= ?", DateUtils2.getCurrentDate()).execute();
            return new TreeSet<>(times);
        }

        /**
         * The TreeSet sets the final order by PrayTimeEntity's comparison, not by the ORDER BY,
         * and it keeps only one of any rows that compare as equal.
         */
        public final TreeSet<PrayTimeEntity> getTodayPrayTimes() {
            List<PrayTimeEntity> times = (new Select()).from(PrayTimeEntity.class)
                    .where("cDate = ?",DateUtils2.getCurrentDate())
                    .orderBy("cValue ASC").execute();
            TreeSet set = new TreeSet();
            set.addAll((Collection) times);
            return set;
        }
    }
}
