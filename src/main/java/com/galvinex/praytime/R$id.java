/*
 * Holds fixed int identifiers, one per named id, for an Android app to pass wherever an id
 * resource is expected, such as looking up a view in a layout. Nearly all constants get their
 * value in their declaration. A smaller group is declared without a value and assigned once in the
 * static initializer at the end, which makes those fields behave differently from the rest when
 * other classes are compiled. The class is final and cannot be instantiated, so its static fields
 * are its only use. Every value shares the upper half 0x7f0a, and the values rise strictly in the
 * same order as the field names.
 */
package com.galvinex.praytime;

/**
 * Fields are listed in ordinal string order, with uppercase before lowercase and digits before
 * underscores. The values rise strictly along that order, so no two fields share a value. To add
 * an id by hand without a clash, pick a value between its alphabetical neighbours that is not yet
 * in use. For example, CENTER_INSIDE is 0x7f0a0007 and FIT_CENTER is 0x7f0a000a, so 0x7f0a0008 and
 * 0x7f0a0009 are both unused.
 */
public final class R$id {
    /**
     * The first value is 0x7f0a0001, which is 2131361793 in decimal (0x7f0a0000 is 2131361792,
     * plus 1). Logs and debuggers often print ids in decimal, so subtracting 2131361792 gives the
     * low part that can be matched against this list.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f0a0001;
    public static final int BaseQuickAdapter_dragging_support = 0x7f0a0002;
    public static final int BaseQuickAdapter_swiping_support = 0x7f0a0003;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0004;
    /**
     * These uppercase names sort ahead of every lowercase name, because uppercase letters come
     * first in ordinal order. That is why the scale-type style names take the lowest values here,
     * 0x7f0a0005 through 0x7f0a0010.
     */
    public static final int CENTER = 0x7f0a0005;
    public static final int CENTER_CROP = 0x7f0a0006;
    public static final int CENTER_INSIDE = 0x7f0a0007;
    public static final int FIT_CENTER = 0x7f0a000a;
    public static final int FIT_END = 0x7f0a000b;
    public static final int FIT_START = 0x7f0a000c;
    public static final int FIT_XY = 0x7f0a000d;
    public static final int MATRIX = 0x7f0a0010;
    public static final int accessibility_action_clickable_span = 0x7f0a0015;
    /**
     * The numbered names sort as strings, not as numbers. So _10 through _19 come between _1 and
     * _2, and the values follow that order: _1 is 0x7f0a0017, _10 is 0x7f0a0018 and _2 is
     * 0x7f0a0022. Do not assume that suffix n maps to the value of _0 plus n.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0016;
    public static final int accessibility_custom_action_1 = 0x7f0a0017;
    public static final int accessibility_custom_action_10 = 0x7f0a0018;
    public static final int accessibility_custom_action_11 = 0x7f0a0019;
    public static final int accessibility_custom_action_12 = 0x7f0a001a;
    public static final int accessibility_custom_action_13 = 0x7f0a001b;
    public static final int accessibility_custom_action_14 = 0x7f0a001c;
    public static final int accessibility_custom_action_15 = 0x7f0a001d;
    public static final int accessibility_custom_action_16 = 0x7f0a001e;
    public static final int accessibility_custom_action_17 = 0x7f0a001f;
    public static final int accessibility_custom_action_18 = 0x7f0a0020;
    public static final int accessibility_custom_action_19 = 0x7f0a0021;
    public static final int accessibility_custom_action_2 = 0x7f0a0022;
    public static final int accessibility_custom_action_20 = 0x7f0a0023;
    public static final int accessibility_custom_action_21 = 0x7f0a0024;
    public static final int accessibility_custom_action_22 = 0x7f0a0025;
    public static final int accessibility_custom_action_23 = 0x7f0a0026;
    public static final int accessibility_custom_action_24 = 0x7f0a0027;
    public static final int accessibility_custom_action_25 = 0x7f0a0028;
    public static final int accessibility_custom_action_26 = 0x7f0a0029;
    public static final int accessibility_custom_action_27 = 0x7f0a002a;
    public static final int accessibility_custom_action_28 = 0x7f0a002b;
    public static final int accessibility_custom_action_29 = 0x7f0a002c;
    public static final int accessibility_custom_action_3 = 0x7f0a002d;
    public static final int accessibility_custom_action_30 = 0x7f0a002e;
    public static final int accessibility_custom_action_31 = 0x7f0a002f;
    public static final int accessibility_custom_action_4 = 0x7f0a0030;
    public static final int accessibility_custom_action_5 = 0x7f0a0031;
    public static final int accessibility_custom_action_6 = 0x7f0a0032;
    public static final int accessibility_custom_action_7 = 0x7f0a0033;
    public static final int accessibility_custom_action_8 = 0x7f0a0034;
    public static final int accessibility_custom_action_9 = 0x7f0a0035;
    /**
     * action0 sorts ahead of action_bar because the digit 0 comes before the underscore in ordinal
     * order. Its value, 0x7f0a003b, is accordingly lower than action_bar's 0x7f0a003c.
     */
    public static final int action0 = 0x7f0a003b;
    public static final int action_bar = 0x7f0a003c;
    public static final int action_bar_activity_content = 0x7f0a003d;
    public static final int action_bar_container = 0x7f0a003e;
    public static final int action_bar_root = 0x7f0a003f;
    public static final int action_bar_spinner = 0x7f0a0040;
    public static final int action_bar_subtitle = 0x7f0a0041;
    public static final int action_bar_title = 0x7f0a0042;
    public static final int action_container = 0x7f0a0043;
    public static final int action_context_bar = 0x7f0a0044;
    public static final int action_divider = 0x7f0a0045;
    public static final int action_image = 0x7f0a0046;
    public static final int action_menu_divider = 0x7f0a0047;
    public static final int action_menu_presenter = 0x7f0a0048;
    public static final int action_mode_bar = 0x7f0a0049;
    public static final int action_mode_bar_stub = 0x7f0a004a;
    public static final int action_mode_close_button = 0x7f0a004b;
    public static final int action_text = 0x7f0a004c;
    public static final int actions = 0x7f0a004d;
    public static final int activity_chooser_view_content = 0x7f0a004e;
    /**
     * ad_banner_place_holder and ad_place_holder come before add, because the underscore sorts
     * before the letter d. The values agree: 0x7f0a004f and 0x7f0a0052 are both below add's
     * 0x7f0a0053.
     */
    public static final int ad_banner_place_holder = 0x7f0a004f;
    public static final int ad_place_holder = 0x7f0a0052;
    public static final int add = 0x7f0a0053;
    public static final int adhan_play = 0x7f0a0057;
    public static final int adhan_sound_icon = 0x7f0a0058;
    public static final int adhan_sound_tick = 0x7f0a0059;
    public static final int adhan_sound_title = 0x7f0a005a;
    public static final int adjust_height = 0x7f0a005b;
    public static final int adjust_width = 0x7f0a005c;
    public static final int alertTitle = 0x7f0a005d;
    public static final int all = 0x7f0a005e;
    public static final int all_status_button = 0x7f0a0064;
    public static final int all_status_icon = 0x7f0a0065;
    public static final int always = 0x7f0a0066;
    public static final int animate = 0x7f0a0067;
    public static final int appbar = 0x7f0a0069;
    public static final int async = 0x7f0a006a;
    public static final int auto = 0x7f0a0076;
    /**
     * This is the first field declared without an initializer. It is a blank final, so it is not a
     * compile-time constant. It cannot be used as a switch case label or as an annotation value,
     * and other classes read it at run time instead of copying its value when they are compiled.
     * It gets 0x7f0a0077 in the static block, which fits between auto at 0x7f0a0076 and automatic
     * at 0x7f0a007a. So the ordering still holds across both styles of declaration.
     */
    public static final int autoPlaceTv;
    public static final int automatic = 0x7f0a007a;
    /**
     * This field is assigned in the static block like the others without an initializer. Its
     * value, 0x7f0a007c, lies between automatic at 0x7f0a007a and azan_place_holder at 0x7f0a007d.
     */
    public static final int azan_list;
    public static final int azan_place_holder = 0x7f0a007d;
    public static final int back_btn = 0x7f0a007f;
    /**
     * This field is assigned 0x7f0a0083 in the static block. That value sits between back_btn at
     * 0x7f0a007f and balanceTv at 0x7f0a0087.
     */
    public static final int background_bottom;
    public static final int balanceTv = 0x7f0a0087;
    public static final int banner = 0x7f0a0088;
    public static final int beginning = 0x7f0a009e;
    public static final int blocking = 0x7f0a009f;
    public static final int both_month_week_view = 0x7f0a00a2;
    public static final int bottom = 0x7f0a00a3;
    public static final int box_count = 0x7f0a00c2;
    public static final int browser_actions_header_text = 0x7f0a00c4;
    public static final int browser_actions_menu_item_icon = 0x7f0a00c5;
    public static final int browser_actions_menu_item_text = 0x7f0a00c6;
    public static final int browser_actions_menu_items = 0x7f0a00c7;
    public static final int browser_actions_menu_view = 0x7f0a00c8;
    public static final int btn_back = 0x7f0a00cb;
    public static final int btn_balance = 0x7f0a00cc;
    /**
     * btn_cancel gets 0x7f0a00ce in the static block, so it is not a constant expression. Code
     * that needs a constant for this id, such as a case label, will not compile against this
     * field.
     */
    public static final int btn_cancel;
    public static final int btn_contribute = 0x7f0a00d6;
    public static final int btn_facebook = 0x7f0a00df;
    public static final int btn_google = 0x7f0a00e5;
    /**
     * The four btn_mute fields are all assigned in the static block, taking 0x7f0a00e9 through
     * 0x7f0a00ec. The plain name sorts first because it is a prefix of the others, and the other
     * three follow the order of their suffixes.
     */
    public static final int btn_mute;
    public static final int btn_mute_label;
    public static final int btn_mute_progress;
    public static final int btn_mute_this_please;
    public static final int btn_ok = 0x7f0a00ef;
    public static final int btn_question = 0x7f0a00f4;
    public static final int btn_refresh = 0x7f0a00f9;
    public static final int btn_reminder_time = 0x7f0a00fa;
    public static final int btn_secondary = 0x7f0a00fe;
    public static final int btn_top_up = 0x7f0a010a;
    public static final int btn_transaction_history = 0x7f0a010b;
    public static final int btn_twitter = 0x7f0a010c;
    public static final int button = 0x7f0a010d;
    public static final int buttonPanel = 0x7f0a010e;
    /**
     * calendarView receives 0x7f0a011e in the static block, between button_panel's neighbour
     * buttonPanel at 0x7f0a010e and cancel_action at 0x7f0a012b. Because the field is not a
     * constant, reading it from another class first makes sure this class has been initialized.
     */
    public static final int calendarView;
    public static final int cancel_action = 0x7f0a012b;
    public static final int cancel_btn = 0x7f0a012c;
    public static final int cancel_button = 0x7f0a012d;
    public static final int center = 0x7f0a0136;
    public static final int center_horizontal = 0x7f0a0137;
    public static final int center_vertical = 0x7f0a0138;
    /**
     * checkbox is assigned 0x7f0a013d in the static block, one below checked at 0x7f0a013e. The
     * two ids differ, so lookups by either one cannot find each other's target.
     */
    public static final int checkbox;
    public static final int checked = 0x7f0a013e;
    public static final int chronometer = 0x7f0a013f;
    public static final int clamp = 0x7f0a0141;
    public static final int clip_horizontal = 0x7f0a0143;
    public static final int clip_vertical = 0x7f0a0144;
    public static final int collapseActionView = 0x7f0a0146;
    /**
     * The ten com_facebook ids take the consecutive values 0x7f0a014a through 0x7f0a0153, in name
     * order.
     */
    public static final int com_facebook_body_frame = 0x7f0a014a;
    public static final int com_facebook_button_xout = 0x7f0a014b;
    public static final int com_facebook_device_auth_instructions = 0x7f0a014c;
    public static final int com_facebook_fragment_container = 0x7f0a014d;
    public static final int com_facebook_login_fragment_progress_bar = 0x7f0a014e;
    public static final int com_facebook_smart_instructions_0 = 0x7f0a014f;
    public static final int com_facebook_smart_instructions_or = 0x7f0a0150;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0a0151;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0a0152;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0a0153;
    /**
     * The compass ids are consecutive, 0x7f0a016b to 0x7f0a016d, and sort as base, groupview,
     * pointer.
     */
    public static final int compass_base = 0x7f0a016b;
    public static final int compass_groupview = 0x7f0a016c;
    public static final int compass_pointer = 0x7f0a016d;
    public static final int confirmation_code = 0x7f0a016f;
    public static final int container = 0x7f0a0170;
    public static final int content = 0x7f0a0171;
    public static final int contentPanel = 0x7f0a0172;
    public static final int contribute_desc = 0x7f0a0175;
    public static final int contribute_value = 0x7f0a0179;
    public static final int contribute_value_input = 0x7f0a017a;
    public static final int coordinator = 0x7f0a017c;
    public static final int custom = 0x7f0a0184;
    public static final int customPanel = 0x7f0a0185;
    public static final int dark = 0x7f0a018c;
    public static final int date_tv = 0x7f0a018e;
    public static final int decor_content_parent = 0x7f0a018f;
    public static final int decorated_disabled = 0x7f0a0190;
    public static final int default_activity_button = 0x7f0a0191;
    public static final int default_mode = 0x7f0a0192;
    public static final int defaults = 0x7f0a0193;
    public static final int design_bottom_sheet = 0x7f0a0197;
    public static final int design_menu_item_action_area = 0x7f0a0198;
    public static final int design_menu_item_action_area_stub = 0x7f0a0199;
    public static final int design_menu_item_text = 0x7f0a019a;
    public static final int design_navigation_view = 0x7f0a019b;
    public static final int dialog_background = 0x7f0a019d;
    public static final int dialog_button = 0x7f0a019e;
    public static final int dialog_content = 0x7f0a01a0;
    public static final int dialog_icon = 0x7f0a01aa;
    public static final int dialog_title = 0x7f0a01ae;
    public static final int disableHome = 0x7f0a01af;
    public static final int disabled = 0x7f0a01b0;
    public static final int display_always = 0x7f0a01b1;
    public static final int done = 0x7f0a01b9;
    public static final int drag = 0x7f0a01ba;
    public static final int dragLayout = 0x7f0a01bb;
    public static final int drag_outside = 0x7f0a01bc;
    public static final int edit_query = 0x7f0a01c5;
    public static final int end = 0x7f0a01c7;
    public static final int end_padder = 0x7f0a01c8;
    public static final int error_container = 0x7f0a01cb;
    public static final int expand = 0x7f0a01d5;
    public static final int expand_activities_button = 0x7f0a01d6;
    public static final int expanded_menu = 0x7f0a01d7;
    public static final int fill = 0x7f0a021a;
    public static final int fill_horizontal = 0x7f0a021b;
    public static final int fill_vertical = 0x7f0a021c;
    public static final int filled = 0x7f0a021d;
    public static final int fixed = 0x7f0a021e;
    public static final int forever = 0x7f0a0225;
    public static final int fragment_container_view_tag = 0x7f0a0226;
    public static final int frameContent = 0x7f0a022b;
    public static final int friday = 0x7f0a022d;
    public static final int ghost_view = 0x7f0a0231;
    public static final int group_divider = 0x7f0a0236;
    public static final int group_track;
    public static final int hierarchy = 0x7f0a023d;
    public static final int home = 0x7f0a023f;
    public static final int homeAsUp = 0x7f0a0240;
    public static final int icon = 0x7f0a025f;
    public static final int icon_group = 0x7f0a0261;
    public static final int icon_info = 0x7f0a0262;
    public static final int icon_only = 0x7f0a0263;
    public static final int icon_qilbat = 0x7f0a0265;
    public static final int ifRoom = 0x7f0a0267;
    public static final int image = 0x7f0a0268;
    public static final int info = 0x7f0a0277;
    public static final int inline = 0x7f0a0278;
    public static final int input_code = 0x7f0a0279;
    public static final int isexpand = 0x7f0a027f;
    public static final int italic = 0x7f0a0280;
    /**
     * Values are not contiguous across the whole list. For example, italic is 0x7f0a0280 and
     * item_touch_helper_previous_elevation is 0x7f0a0286. So the count of fields cannot be derived
     * from the spread between the lowest and highest value.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f0a0286;
    public static final int labeled = 0x7f0a028c;
    public static final int large = 0x7f0a028e;
    public static final int largeLabel = 0x7f0a028f;
    public static final int layout_content = 0x7f0a0293;
    public static final int layout_foreground_notification = 0x7f0a0294;
    public static final int layout_guide = 0x7f0a0295;
    public static final int left = 0x7f0a029d;
    public static final int light = 0x7f0a029e;
    public static final int line = 0x7f0a029f;
    /**
     * line, line1, line3 and line_bottom run 0x7f0a029f to 0x7f0a02a2, because a name that is a
     * prefix sorts first and digits sort before the underscore.
     */
    public static final int line1 = 0x7f0a02a0;
    public static final int line3 = 0x7f0a02a1;
    public static final int line_bottom = 0x7f0a02a2;
    public static final int line_top = 0x7f0a02a3;
    public static final int link_et = 0x7f0a02a4;
    public static final int listMode = 0x7f0a02a5;
    public static final int list_item = 0x7f0a02a6;
    public static final int ll_week = 0x7f0a02a8;
    public static final int load_more_load_end_view = 0x7f0a02aa;
    public static final int load_more_load_fail_view = 0x7f0a02ab;
    public static final int load_more_loading_view = 0x7f0a02ac;
    public static final int loadingLyt = 0x7f0a02ae;
    public static final int loading_progress = 0x7f0a02af;
    public static final int loading_text = 0x7f0a02b0;
    public static final int loading_view = 0x7f0a02b1;
    public static final int masked = 0x7f0a02be;
    public static final int mcv_pager = 0x7f0a02bf;
    public static final int media_actions = 0x7f0a02d0;
    public static final int message = 0x7f0a02e4;
    public static final int messenger_send_button = 0x7f0a02e5;
    public static final int middle = 0x7f0a02e8;
    public static final int mini = 0x7f0a02e9;
    public static final int mirror = 0x7f0a02ea;
    public static final int mode_all = 0x7f0a02eb;
    public static final int mode_fix = 0x7f0a02ed;
    public static final int mode_only_current = 0x7f0a02ef;
    public static final int mon = 0x7f0a02f1;
    public static final int monday = 0x7f0a02f2;
    public static final int month = 0x7f0a02f3;
    /**
     * msg has no initializer and is set to 0x7f0a02f6 in the static block. That value falls
     * between month at 0x7f0a02f3 and mtrl_child_content_container at 0x7f0a02f7.
     */
    public static final int msg;
    public static final int mtrl_child_content_container = 0x7f0a02f7;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a02f8;
    public static final int multi_mode = 0x7f0a02f9;
    public static final int multiply = 0x7f0a02fa;
    public static final int name = 0x7f0a02fb;
    public static final int navigation_header_container = 0x7f0a02fd;
    public static final int negative_btn = 0x7f0a02fe;
    public static final int never = 0x7f0a02ff;
    public static final int never_display = 0x7f0a0300;
    public static final int next_day = 0x7f0a031a;
    public static final int none = 0x7f0a031c;
    public static final int normal = 0x7f0a031d;
    public static final int nothing = 0x7f0a0323;
    public static final int nothing_container = 0x7f0a0325;
    public static final int nothing_image_icon = 0x7f0a0327;
    public static final int nothing_text_label = 0x7f0a0329;
    public static final int notification_background = 0x7f0a032b;
    public static final int notification_main_column = 0x7f0a032d;
    public static final int notification_main_column_container = 0x7f0a032e;
    public static final int off = 0x7f0a0338;
    public static final int on = 0x7f0a0339;
    public static final int only_month_view = 0x7f0a033a;
    public static final int only_week_view = 0x7f0a033b;
    public static final int open_graph = 0x7f0a033c;
    public static final int other_months = 0x7f0a033e;
    public static final int out_of_range = 0x7f0a033f;
    public static final int outline = 0x7f0a0340;
    public static final int page = 0x7f0a0342;
    public static final int pager = 0x7f0a0343;
    public static final int parallax = 0x7f0a0345;
    public static final int parentPanel = 0x7f0a0346;
    public static final int parent_matrix = 0x7f0a0347;
    public static final int pickers = 0x7f0a034f;
    public static final int pin = 0x7f0a0350;
    public static final int positive_btn = 0x7f0a0364;
    /**
     * The pray_time group mixes both styles. Fields such as pray_time_area and pray_time_group
     * carry constant values. Others, such as pray_time_date_tv and pray_time_icon, are blank
     * finals set in the static block. Only the constant ones can appear in switch labels or
     * annotations.
     */
    public static final int pray_time_area = 0x7f0a0369;
    public static final int pray_time_bcg = 0x7f0a036a;
    public static final int pray_time_board_icon = 0x7f0a036b;
    public static final int pray_time_board_time = 0x7f0a036c;
    public static final int pray_time_bottom = 0x7f0a036d;
    /**
     * This field is assigned 0x7f0a036f, just below pray_time_group at 0x7f0a0370. The constant
     * and non-constant fields in this group share one rising sequence.
     */
    public static final int pray_time_date_tv;
    public static final int pray_time_group = 0x7f0a0370;
    /**
     * pray_time_icon and pray_time_info_tv take 0x7f0a0371 and 0x7f0a0372 in the static block.
     * They fill the span between pray_time_group at 0x7f0a0370 and pray_time_name at 0x7f0a0375.
     */
    public static final int pray_time_icon;
    public static final int pray_time_info_tv;
    public static final int pray_time_name = 0x7f0a0375;
    public static final int pray_time_name_tv;
    public static final int pray_time_settings = 0x7f0a0377;
    public static final int pray_time_sound_ic;
    public static final int pray_time_sounds = 0x7f0a0379;
    public static final int pray_time_time = 0x7f0a037c;
    public static final int pray_time_time_tv;
    /**
     * pray_time_track_group is set to 0x7f0a037e, between pray_time_time_tv at 0x7f0a037d and
     * pray_time_vp at 0x7f0a0380.
     */
    public static final int pray_time_track_group;
    public static final int pray_time_vp = 0x7f0a0380;
    public static final int previous_day = 0x7f0a0397;
    public static final int profile_birthday = 0x7f0a039a;
    public static final int profile_birthday_btn = 0x7f0a039b;
    public static final int profile_country = 0x7f0a039c;
    public static final int profile_country_btn = 0x7f0a039d;
    public static final int profile_gender = 0x7f0a039e;
    public static final int profile_gender_btn = 0x7f0a039f;
    public static final int profile_log_out_btn = 0x7f0a03a0;
    public static final int profile_name = 0x7f0a03a1;
    public static final int profile_name_btn = 0x7f0a03a2;
    public static final int profile_portrait = 0x7f0a03a3;
    public static final int profile_premium = 0x7f0a03a4;
    public static final int profile_premium_btn = 0x7f0a03a5;
    public static final int programmatic_viewpager = 0x7f0a03a6;
    public static final int progress_bar = 0x7f0a03a9;
    public static final int progress_circular = 0x7f0a03aa;
    public static final int progress_horizontal = 0x7f0a03ab;
    public static final int qiblat_distance = 0x7f0a03b3;
    public static final int qiblat_location = 0x7f0a03b5;
    public static final int radio = 0x7f0a03d3;
    public static final int range_mode = 0x7f0a03d5;
    /**
     * recyclerView gets 0x7f0a03e1 in the static block, placing it after range_mode at 0x7f0a03d5
     * and before reminder_btn_negative at 0x7f0a03e9.
     */
    public static final int recyclerView;
    public static final int reminder_btn_negative = 0x7f0a03e9;
    public static final int reminder_btn_positive = 0x7f0a03ea;
    public static final int reminder_list = 0x7f0a03eb;
    public static final int repeat = 0x7f0a03ec;
    public static final int right = 0x7f0a03f7;
    public static final int right_icon = 0x7f0a03f9;
    public static final int right_side = 0x7f0a03fa;
    /**
     * rootView is assigned 0x7f0a03fc, between right_side at 0x7f0a03fa and row_code at
     * 0x7f0a03fe.
     */
    public static final int rootView;
    public static final int row_code = 0x7f0a03fe;
    public static final int sat = 0x7f0a03ff;
    public static final int saturday = 0x7f0a0401;
    public static final int save_image_matrix = 0x7f0a0403;
    public static final int save_non_transition_alpha = 0x7f0a0404;
    public static final int save_scale_type = 0x7f0a0405;
    public static final int screen = 0x7f0a0406;
    public static final int scrollIndicatorDown = 0x7f0a0409;
    public static final int scrollIndicatorUp = 0x7f0a040a;
    public static final int scrollView = 0x7f0a040b;
    public static final int scrollable = 0x7f0a040d;
    public static final int search_badge = 0x7f0a040e;
    public static final int search_bar = 0x7f0a040f;
    public static final int search_button = 0x7f0a0410;
    public static final int search_close_btn = 0x7f0a0412;
    public static final int search_edit_frame = 0x7f0a0413;
    public static final int search_go_btn = 0x7f0a0414;
    public static final int search_input = 0x7f0a0415;
    public static final int search_mag_icon = 0x7f0a0417;
    public static final int search_plate = 0x7f0a0418;
    public static final int search_src_text = 0x7f0a041d;
    public static final int search_voice_btn = 0x7f0a041f;
    public static final int selectLayout = 0x7f0a0425;
    public static final int select_dialog_listview = 0x7f0a0426;
    public static final int selected = 0x7f0a0427;
    public static final int share_fb = 0x7f0a044e;
    public static final int share_icon_fb = 0x7f0a044f;
    public static final int share_icon_more = 0x7f0a0450;
    public static final int share_icon_whatsapp = 0x7f0a0451;
    public static final int share_ins = 0x7f0a0452;
    public static final int share_more = 0x7f0a0459;
    public static final int share_whatsapp = 0x7f0a045c;
    public static final int shortcut = 0x7f0a0461;
    public static final int showCustom = 0x7f0a0462;
    public static final int showHome = 0x7f0a0463;
    public static final int showTitle = 0x7f0a0464;
    public static final int shrink = 0x7f0a0465;
    public static final int single_mode = 0x7f0a0466;
    public static final int small = 0x7f0a0469;
    public static final int smallLabel = 0x7f0a046a;
    public static final int snackbar_action = 0x7f0a046b;
    public static final int snackbar_text = 0x7f0a046c;
    public static final int spacer = 0x7f0a0470;
    public static final int special_effects_controller_view_tag = 0x7f0a0475;
    public static final int split_action_bar = 0x7f0a0476;
    public static final int src_atop = 0x7f0a0477;
    public static final int src_in = 0x7f0a0478;
    public static final int src_over = 0x7f0a0479;
    public static final int standard = 0x7f0a047b;
    public static final int start = 0x7f0a047c;
    public static final int status_bar_latest_event_content = 0x7f0a047e;
    public static final int stretch = 0x7f0a0481;
    public static final int submenuarrow = 0x7f0a0484;
    public static final int submit_area = 0x7f0a0485;
    public static final int sun = 0x7f0a0487;
    public static final int sunday = 0x7f0a0488;
    public static final int swipeRefreshLyt = 0x7f0a048a;
    public static final int switch_foreground_notification = 0x7f0a048b;
    public static final int switch_share_to_mg = 0x7f0a048c;
    public static final int tabMode = 0x7f0a048e;
    public static final int tag_accessibility_actions = 0x7f0a048f;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0490;
    public static final int tag_accessibility_heading = 0x7f0a0491;
    public static final int tag_accessibility_pane_title = 0x7f0a0492;
    public static final int tag_screen_reader_focusable = 0x7f0a0496;
    public static final int tag_state_description = 0x7f0a0497;
    public static final int tag_transition_group = 0x7f0a0498;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0499;
    public static final int tag_unhandled_key_listeners = 0x7f0a049a;
    public static final int terminal_place_holder = 0x7f0a049d;
    public static final int terminal_toolbar = 0x7f0a049e;
    public static final int terminal_toolbar_content = 0x7f0a049f;
    /**
     * text, text2, textSpacerNoButtons, text_input_password_toggle and textinput_counter show the
     * full ordinal order: a prefix first, then a digit, then an uppercase letter, then the
     * underscore, then lowercase letters. Their values rise in the same order.
     */
    public static final int text = 0x7f0a04a2;
    public static final int text2 = 0x7f0a04a3;
    public static final int textSpacerNoButtons = 0x7f0a04a6;
    public static final int textSpacerNoTitle = 0x7f0a04a7;
    public static final int text_input_password_toggle = 0x7f0a04b0;
    public static final int text_location = 0x7f0a04b4;
    public static final int text_pray_time = 0x7f0a04b8;
    public static final int text_reminder_time = 0x7f0a04b9;
    public static final int text_time = 0x7f0a04ba;
    public static final int text_wait = 0x7f0a04bf;
    public static final int textinput_counter = 0x7f0a04c0;
    public static final int textinput_error = 0x7f0a04c1;
    public static final int textinput_helper_text = 0x7f0a04c2;
    public static final int thursday = 0x7f0a04c7;
    public static final int time = 0x7f0a04c9;
    /**
     * title is a blank final set to 0x7f0a04d3 in the static block. It sits just below
     * titleDividerNoCustom at 0x7f0a04d4, which is a constant. A case label can use the latter but
     * not title.
     */
    public static final int title;
    public static final int titleDividerNoCustom = 0x7f0a04d4;
    /**
     * titleTv gets 0x7f0a04d5, after titleDividerNoCustom and before title_group at 0x7f0a04e1.
     * The uppercase T sorts before the underscore.
     */
    public static final int titleTv;
    public static final int title_group = 0x7f0a04e1;
    public static final int title_icon = 0x7f0a04e2;
    public static final int title_name = 0x7f0a04e5;
    public static final int title_template = 0x7f0a04e6;
    public static final int top = 0x7f0a04e8;
    public static final int topPanel = 0x7f0a04e9;
    public static final int top_up_desc = 0x7f0a04ea;
    public static final int top_up_icon = 0x7f0a04eb;
    public static final int top_up_name = 0x7f0a04ec;
    public static final int top_up_pricing = 0x7f0a04ed;
    public static final int top_up_value = 0x7f0a04ee;
    public static final int touch_outside = 0x7f0a04f3;
    /**
     * All nine track_ fields are blank finals. The static block gives them the consecutive values
     * 0x7f0a04f4 through 0x7f0a04fc, between touch_outside at 0x7f0a04f3 and transaction_time_tv
     * at 0x7f0a04fd.
     */
    public static final int track_btn_negative;
    public static final int track_btn_positive;
    public static final int track_name;
    public static final int track_pt_icon;
    public static final int track_pt_left;
    public static final int track_pt_right;
    public static final int track_pt_title;
    public static final int track_tick;
    public static final int track_title;
    public static final int transaction_time_tv = 0x7f0a04fd;
    public static final int transaction_type_tv = 0x7f0a04fe;
    public static final int transaction_value_tv = 0x7f0a04ff;
    public static final int transition_current_scene = 0x7f0a0500;
    public static final int transition_layout_save = 0x7f0a0501;
    public static final int transition_position = 0x7f0a0502;
    public static final int transition_scene_layoutid_cache = 0x7f0a0503;
    public static final int transition_transform = 0x7f0a0504;
    public static final int tuesday = 0x7f0a0506;
    public static final int tvPlace = 0x7f0a0507;
    public static final int tv_prompt = 0x7f0a050c;
    public static final int unchecked = 0x7f0a0511;
    public static final int uniform = 0x7f0a0513;
    public static final int unknown = 0x7f0a0515;
    public static final int unlabeled = 0x7f0a0516;
    public static final int up = 0x7f0a0517;
    public static final int update_btn = 0x7f0a0518;
    public static final int update_img = 0x7f0a0519;
    public static final int update_subtitle = 0x7f0a051a;
    public static final int update_title = 0x7f0a051b;
    public static final int useLogo = 0x7f0a051d;
    public static final int view_offset_helper = 0x7f0a052d;
    public static final int view_tree_lifecycle_owner = 0x7f0a052e;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a052f;
    public static final int view_tree_view_model_store_owner = 0x7f0a0530;
    public static final int visible = 0x7f0a0531;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0532;
    public static final int vp_month = 0x7f0a0536;
    public static final int vp_week = 0x7f0a0537;
    public static final int webView = 0x7f0a0539;
    public static final int wednesday = 0x7f0a053a;
    public static final int week = 0x7f0a053b;
    public static final int wide = 0x7f0a053c;
    public static final int widget_day = 0x7f0a053d;
    public static final int withText = 0x7f0a053e;
    public static final int wrap_content = 0x7f0a053f;
    /**
     * year is the last and highest value, 0x7f0a0540, which is 2131363136 in decimal. The values
     * are positive ints, because the top byte 0x7f is below 0x80.
     */
    public static final int year = 0x7f0a0540;

    static {
        // These assignments run once, when the class is initialized, and give each blank final its
        // only value. Java requires each blank final static to be assigned exactly once here.
        // Removing or repeating a line therefore stops the class from compiling. Until
        // initialization finishes, code running inside this initializer would see these fields as
        // 0, so nothing in this block reads them.
        autoPlaceTv = 0x7f0a0077;
        azan_list = 0x7f0a007c;
        background_bottom = 0x7f0a0083;
        btn_cancel = 0x7f0a00ce;
        // The four btn_mute assignments give consecutive values, 0x7f0a00e9 to 0x7f0a00ec,
        // matching the order the fields are declared in above.
        btn_mute = 0x7f0a00e9;
        btn_mute_label = 0x7f0a00ea;
        btn_mute_progress = 0x7f0a00eb;
        btn_mute_this_please = 0x7f0a00ec;
        calendarView = 0x7f0a011e;
        checkbox = 0x7f0a013d;
        group_track = 0x7f0a0237;
        msg = 0x7f0a02f6;
        // The six pray_time assignments here fill the gaps between the constant pray_time fields.
        // One example is 0x7f0a036f, just below pray_time_group's 0x7f0a0370. Changing one of
        // these means checking both neighbours in the sorted list to keep every value distinct.
        pray_time_date_tv = 0x7f0a036f;
        pray_time_icon = 0x7f0a0371;
        pray_time_info_tv = 0x7f0a0372;
        pray_time_name_tv = 0x7f0a0376;
        pray_time_sound_ic = 0x7f0a0378;
        pray_time_time_tv = 0x7f0a037d;
        pray_time_track_group = 0x7f0a037e;
        // recyclerView and rootView are set here rather than in their declarations. Other classes
        // therefore load them at run time and pick up a changed value without being recompiled,
        // unlike the constant fields, whose values are copied into the classes that use them.
        recyclerView = 0x7f0a03e1;
        rootView = 0x7f0a03fc;
        // title and titleTv are assigned 0x7f0a04d3 and 0x7f0a04d5, leaving 0x7f0a04d4 to the
        // constant titleDividerNoCustom declared between them.
        title = 0x7f0a04d3;
        titleTv = 0x7f0a04d5;
        // The track_ assignments run in declaration order and take consecutive values:
        // track_btn_negative is 0x7f0a04f4 and track_title is 0x7f0a04fc, nine values in all.
        track_btn_negative = 0x7f0a04f4;
        track_btn_positive = 0x7f0a04f5;
        track_name = 0x7f0a04f6;
        track_pt_icon = 0x7f0a04f7;
        track_pt_left = 0x7f0a04f8;
        track_pt_right = 0x7f0a04f9;
        track_pt_title = 0x7f0a04fa;
        track_tick = 0x7f0a04fb;
        track_title = 0x7f0a04fc;
    }

    /**
     * The private constructor, together with the final class, means no instance of this class can
     * be created. All access goes through the static fields.
     */
    private R$id() {
    }
}
