/*
 * Holds a fixed set of public int constants, one per named array entry, so other code can refer to
 * each entry by a name instead of a raw number.
 */
package com.galvinex.praytime;

public final class R$array {
    /**
     * Each value is a compile-time constant, so Java copies the number into any class that reads
     * it; changing a value means recompiling those readers too.
     */
    public static final int array_asar = 2130903041;
    public static final int array_duha = 2130903043;
    public static final int array_imsak = 2130903044;
    public static final int array_isyak = 2130903045;
    public static final int array_maghrib = 2130903046;
    public static final int array_subuh = 2130903049;
    public static final int array_syuruk = 2130903050;
    public static final int array_terbit = 2130903051;
    public static final int array_zohor = 2130903052;
    /**
     * Nothing here ties the integer and string variants together, so any pairing between them
     * lives in the code that reads them.
     */
    public static final int branch_integer_array = 2130903053;
    public static final int branch_string_array = 2130903054;
    public static final int genders = 2130903056;
    public static final int lunar_first_of_month = 2130903062;
    public static final int lunar_str = 2130903063;
    public static final int month_string_array = 2130903064;
    public static final int remind_time = 2130903073;
    public static final int remind_time_before = 2130903074;
    public static final int solar_festival = 2130903075;
    public static final int solar_term = 2130903076;
    public static final int special_festivals = 2130903078;
    public static final int tradition_festival = 2130903081;
    public static final int trunk_integer_array = 2130903082;
    public static final int trunk_string_array = 2130903083;
    public static final int week_string_array = 2130903085;
    public static final int year_view_week_string_array = 2130903086;

    /**
     * The private constructor, together with the class being final, prevents both instantiation
     * and subclassing.
     */
    private R$array() {
    }
}
