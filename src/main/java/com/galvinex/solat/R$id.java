/*
 * Gives each view and tag identifier in the com.galvinex.solat package a readable name, so code
 * can pass a field such as pray_time_list instead of a raw int. The class holds no state and has
 * no methods, only static final int fields set from literals, and each of these is a compile-time
 * constant that javac copies into any class reading it. In listed order the values climb as the
 * names sort, with gaps between some neighbours. Because they strictly increase, no two fields
 * share a value. The private constructor is the only one, so no instance is ever created.
 */
package com.galvinex.solat;

/**
 * Being final, the class cannot be extended, and because every member is static, callers read ids
 * as R$id.name with no object. The dollar sign is a legal identifier character in Java, so
 * references must spell the class name exactly as it stands here.
 */
public final class R$id {
    /**
     * The four BaseQuickAdapter ids take the consecutive values 2131296257 through 2131296260.
     * Java sorts upper-case letters before lower-case ones, which is why these and the other
     * upper-case names come first. Since each field is a constant, a reading class keeps its own
     * copy of the number, so a changed value only reaches classes compiled again against this one.
     */
    public static final int BaseQuickAdapter_databinding_support = 2131296257;
    public static final int BaseQuickAdapter_dragging_support = 2131296258;
    public static final int BaseQuickAdapter_swiping_support = 2131296259;
    public static final int BaseQuickAdapter_viewholder_support = 2131296260;
    /**
     * CENTER (2131296261) and the lower-case center further down (2131296566) are separate fields
     * with separate values, because Java names are case-sensitive. Swapping one for the other in a
     * lookup therefore targets a different id.
     */
    public static final int CENTER = 2131296261;
    public static final int CENTER_CROP = 2131296262;
    public static final int CENTER_INSIDE = 2131296263;
    /**
     * FIT_CENTER at 2131296266 follows CENTER_INSIDE at 2131296263 with a gap of three, so
     * neighbouring names need not have neighbouring values. Each id has to be read from its own
     * field, never made by adding an offset to another.
     */
    public static final int FIT_CENTER = 2131296266;
    public static final int FIT_END = 2131296267;
    public static final int FIT_START = 2131296268;
    public static final int FIT_XY = 2131296269;
    /**
     * MATRIX (2131296272), parent_matrix (2131297095) and save_image_matrix (2131297283) are three
     * distinct values, so a match against one never matches the others.
     */
    public static final int MATRIX = 2131296272;
    public static final int ab = 2131296276;
    /**
     * accessibility_action_clickable_span sits at 2131296277, one below
     * accessibility_custom_action_0, but it belongs to no numbered sequence.
     */
    public static final int accessibility_action_clickable_span = 2131296277;
    /**
     * The 32 custom action ids, numbered 0 through 31, fill the unbroken range 2131296278 to
     * 2131296309 in string order, not numeric order. For example, _1 is 2131296279, _10 is
     * 2131296280 and _2 is 2131296290. Adding an index to accessibility_custom_action_0 therefore
     * lands on the wrong field: 2131296278 + 2 gives 2131296280, which is _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 2131296278;
    public static final int accessibility_custom_action_1 = 2131296279;
    public static final int accessibility_custom_action_10 = 2131296280;
    public static final int accessibility_custom_action_11 = 2131296281;
    public static final int accessibility_custom_action_12 = 2131296282;
    public static final int accessibility_custom_action_13 = 2131296283;
    public static final int accessibility_custom_action_14 = 2131296284;
    public static final int accessibility_custom_action_15 = 2131296285;
    public static final int accessibility_custom_action_16 = 2131296286;
    public static final int accessibility_custom_action_17 = 2131296287;
    public static final int accessibility_custom_action_18 = 2131296288;
    public static final int accessibility_custom_action_19 = 2131296289;
    public static final int accessibility_custom_action_2 = 2131296290;
    public static final int accessibility_custom_action_20 = 2131296291;
    public static final int accessibility_custom_action_21 = 2131296292;
    public static final int accessibility_custom_action_22 = 2131296293;
    public static final int accessibility_custom_action_23 = 2131296294;
    public static final int accessibility_custom_action_24 = 2131296295;
    public static final int accessibility_custom_action_25 = 2131296296;
    public static final int accessibility_custom_action_26 = 2131296297;
    public static final int accessibility_custom_action_27 = 2131296298;
    public static final int accessibility_custom_action_28 = 2131296299;
    public static final int accessibility_custom_action_29 = 2131296300;
    public static final int accessibility_custom_action_3 = 2131296301;
    /**
     * accessibility_custom_action_30 (2131296302) lies between _3 and _31 because string order
     * puts "30" after "3".
     */
    public static final int accessibility_custom_action_30 = 2131296302;
    public static final int accessibility_custom_action_31 = 2131296303;
    public static final int accessibility_custom_action_4 = 2131296304;
    public static final int accessibility_custom_action_5 = 2131296305;
    public static final int accessibility_custom_action_6 = 2131296306;
    public static final int accessibility_custom_action_7 = 2131296307;
    public static final int accessibility_custom_action_8 = 2131296308;
    /**
     * accessibility_custom_action_9 holds the highest value of the group, 2131296309, not _31
     * (2131296303), because "9" sorts after every name that starts with "1", "2" or "3".
     */
    public static final int accessibility_custom_action_9 = 2131296309;
    /**
     * action0 at 2131296315 comes after a gap of six from the end of the accessibility block. It
     * has no underscore, so it sorts ahead of action_bar and the other action_ names.
     */
    public static final int action0 = 2131296315;
    /**
     * The action_bar ids run consecutively from 2131296316 to 2131296322, and the whole action_
     * prefix continues unbroken to actions at 2131296333.
     */
    public static final int action_bar = 2131296316;
    public static final int action_bar_activity_content = 2131296317;
    public static final int action_bar_container = 2131296318;
    public static final int action_bar_root = 2131296319;
    public static final int action_bar_spinner = 2131296320;
    public static final int action_bar_subtitle = 2131296321;
    public static final int action_bar_title = 2131296322;
    public static final int action_container = 2131296323;
    public static final int action_context_bar = 2131296324;
    public static final int action_divider = 2131296325;
    public static final int action_image = 2131296326;
    public static final int action_menu_divider = 2131296327;
    public static final int action_menu_presenter = 2131296328;
    public static final int action_mode_bar = 2131296329;
    public static final int action_mode_bar_stub = 2131296330;
    public static final int action_mode_close_button = 2131296331;
    public static final int action_text = 2131296332;
    public static final int actions = 2131296333;
    public static final int activity_chooser_view_content = 2131296334;
    /**
     * ad_banner_place_holder (2131296335) and ad_container (2131296337) skip 2131296336, which no
     * field here uses. A search for the missing number finds no match in this class.
     */
    public static final int ad_banner_place_holder = 2131296335;
    public static final int ad_container = 2131296337;
    public static final int ad_place_holder = 2131296338;
    public static final int add = 2131296339;
    public static final int address = 2131296342;
    /**
     * The four adhan_ ids run consecutively from 2131296343 to 2131296346. The azan_ ids at
     * 2131296380 and 2131296381 are spelled differently and sit apart, so a lookup by one spelling
     * never yields the other.
     */
    public static final int adhan_play = 2131296343;
    public static final int adhan_sound_icon = 2131296344;
    public static final int adhan_sound_tick = 2131296345;
    public static final int adhan_sound_title = 2131296346;
    public static final int adjust_height = 2131296347;
    public static final int adjust_width = 2131296348;
    public static final int alertTitle = 2131296349;
    public static final int all = 2131296350;
    /**
     * all_features_place_holder (2131296355) and features_place_holder (2131296741) share a suffix
     * but are unrelated values.
     */
    public static final int all_features_place_holder = 2131296355;
    public static final int all_status_button = 2131296356;
    public static final int all_status_icon = 2131296357;
    public static final int always = 2131296358;
    public static final int animate = 2131296359;
    public static final int annoSwitch = 2131296360;
    public static final int appbar = 2131296361;
    public static final int async = 2131296362;
    /**
     * auto (2131296374) and automatic (2131296378) are separate ids four apart, and autoPlaceTv
     * falls between them at 2131296375.
     */
    public static final int auto = 2131296374;
    public static final int autoPlaceTv = 2131296375;
    public static final int automatic = 2131296378;
    public static final int azan_list = 2131296380;
    public static final int azan_place_holder = 2131296381;
    public static final int back_btn = 2131296383;
    /**
     * background (2131296386), background_bottom (2131296387), home_background (2131296833) and
     * notification_background (2131297067) are distinct, so each layout part keeps its own id.
     */
    public static final int background = 2131296386;
    public static final int background_bottom = 2131296387;
    public static final int balanceTv = 2131296391;
    public static final int banner = 2131296392;
    public static final int banner_container = 2131296393;
    public static final int banner_download_quran = 2131296394;
    /**
     * The 14 base_quran_item_ ids fill 2131296395 to 2131296408 with no gap. Alphabetical order,
     * not any on-screen order, decides which is lower, so arabic_tv is the smallest and view the
     * largest.
     */
    public static final int base_quran_item_arabic_tv = 2131296395;
    public static final int base_quran_item_buttons = 2131296396;
    public static final int base_quran_item_fav = 2131296397;
    public static final int base_quran_item_loading = 2131296398;
    public static final int base_quran_item_note = 2131296399;
    public static final int base_quran_item_note_tv = 2131296400;
    public static final int base_quran_item_play = 2131296401;
    public static final int base_quran_item_play_tv = 2131296402;
    public static final int base_quran_item_read_tv = 2131296403;
    public static final int base_quran_item_romaji_tv = 2131296404;
    public static final int base_quran_item_share = 2131296405;
    public static final int base_quran_item_tick = 2131296406;
    public static final int base_quran_item_translation_tv = 2131296407;
    public static final int base_quran_item_view = 2131296408;
    /**
     * base_title_bar (2131296409) and title_bar_title (2131297503) are different fields despite
     * the shared words.
     */
    public static final int base_title_bar = 2131296409;
    public static final int base_title_status = 2131296410;
    public static final int bcg_quran = 2131296413;
    public static final int beginning = 2131296414;
    public static final int blocking = 2131296415;
    public static final int blury = 2131296416;
    public static final int book_btn = 2131296417;
    /**
     * both_month_week_view (2131296418), only_month_view (2131297082) and only_week_view
     * (2131297083) name related choices, but their values are not consecutive across the three.
     */
    public static final int both_month_week_view = 2131296418;
    public static final int bottom = 2131296419;
    public static final int bottomBar = 2131296420;
    public static final int bottom_control = 2131296423;
    public static final int bottom_icon_1 = 2131296424;
    public static final int bottom_icon_2 = 2131296425;
    /**
     * The five bottom_menu_ ids are consecutive from 2131296426 to 2131296430, then the values
     * jump by 13 to bottom_next at 2131296443.
     */
    public static final int bottom_menu_brightness_pb = 2131296426;
    public static final int bottom_menu_close_btn = 2131296427;
    public static final int bottom_menu_group = 2131296428;
    public static final int bottom_menu_icon_group = 2131296429;
    public static final int bottom_menu_text_size_pb = 2131296430;
    /**
     * bottom_next and bottom_previous (2131296443, 2131296444) are distinct from btn_next
     * (2131296494), btn_previous (2131296499) and text_next (2131297463).
     */
    public static final int bottom_next = 2131296443;
    public static final int bottom_previous = 2131296444;
    public static final int bottom_text = 2131296448;
    public static final int bottom_text_sb = 2131296449;
    public static final int box_count = 2131296450;
    public static final int browser_actions_header_text = 2131296452;
    public static final int browser_actions_menu_item_icon = 2131296453;
    public static final int browser_actions_menu_item_text = 2131296454;
    public static final int browser_actions_menu_items = 2131296455;
    public static final int browser_actions_menu_view = 2131296456;
    /**
     * The 48 btn_ fields span 2131296458 to 2131296524, a range of 67 numbers, so the prefix does
     * not form a dense block. For instance, btn_cancel is 2131296462 but btn_check_in is
     * 2131296464.
     */
    public static final int btn_annotation = 2131296458;
    public static final int btn_back = 2131296459;
    public static final int btn_balance = 2131296460;
    public static final int btn_calculate = 2131296461;
    public static final int btn_cancel = 2131296462;
    public static final int btn_check_in = 2131296464;
    /**
     * btn_close (2131296465), button_close (2131296532) and image_view_close (2131296879) are
     * three separate ids that can coexist in one layout without clashing.
     */
    public static final int btn_close = 2131296465;
    public static final int btn_close_hint = 2131296466;
    public static final int btn_collapse = 2131296468;
    public static final int btn_contribute = 2131296470;
    public static final int btn_delete = 2131296471;
    public static final int btn_dismiss = 2131296476;
    public static final int btn_download = 2131296477;
    public static final int btn_enable = 2131296478;
    public static final int btn_facebook = 2131296479;
    public static final int btn_fav = 2131296480;
    public static final int btn_feedback = 2131296481;
    public static final int btn_google = 2131296485;
    public static final int btn_loop = 2131296486;
    /**
     * btn_mute, btn_mute_label, btn_mute_progress and btn_mute_this_please are consecutive from
     * 2131296489 to 2131296492. Their order comes from name sorting alone.
     */
    public static final int btn_mute = 2131296489;
    public static final int btn_mute_label = 2131296490;
    public static final int btn_mute_progress = 2131296491;
    public static final int btn_mute_this_please = 2131296492;
    public static final int btn_nearby = 2131296493;
    public static final int btn_next = 2131296494;
    public static final int btn_ok = 2131296495;
    public static final int btn_play = 2131296498;
    public static final int btn_previous = 2131296499;
    public static final int btn_question = 2131296500;
    /**
     * btn_rate_us_close, _negative and _positive are consecutive at 2131296501 to 2131296503. They
     * differ from positive_btn (2131297124) and negative_btn (2131297022).
     */
    public static final int btn_rate_us_close = 2131296501;
    public static final int btn_rate_us_negative = 2131296502;
    public static final int btn_rate_us_positive = 2131296503;
    public static final int btn_reciters = 2131296504;
    public static final int btn_refresh = 2131296505;
    public static final int btn_reminder_time = 2131296506;
    public static final int btn_report = 2131296507;
    public static final int btn_reset = 2131296508;
    public static final int btn_secondary = 2131296510;
    public static final int btn_select = 2131296511;
    public static final int btn_setting = 2131296512;
    public static final int btn_share = 2131296514;
    public static final int btn_start = 2131296516;
    public static final int btn_stop = 2131296518;
    public static final int btn_submit = 2131296519;
    public static final int btn_theme = 2131296521;
    public static final int btn_top_up = 2131296522;
    public static final int btn_transaction_history = 2131296523;
    public static final int btn_twitter = 2131296524;
    /**
     * button (2131296525) comes right after btn_twitter (2131296524) because "btn" sorts before
     * "button". The camel-case buttonPlay ids follow, and then the underscore names.
     */
    public static final int button = 2131296525;
    public static final int buttonPanel = 2131296526;
    /**
     * buttonPlayToggle (2131296531), button_play_toggle (2131296535) and image_view_play_toggle
     * (2131296882) are three different ids, so code must use the exact field that matches the view
     * in question.
     */
    public static final int buttonPlayList = 2131296527;
    public static final int buttonPlayModeToggle = 2131296528;
    public static final int buttonPlayNext = 2131296529;
    public static final int buttonPlayPrevious = 2131296530;
    public static final int buttonPlayToggle = 2131296531;
    public static final int button_close = 2131296532;
    public static final int button_play_last = 2131296533;
    public static final int button_play_next = 2131296534;
    public static final int button_play_toggle = 2131296535;
    /**
     * cal_ (2131296536 to 2131296541) and calendar_ (2131296542 to 2131296549) are adjacent runs
     * with different prefixes. The calendarView camel-case name (2131296542) sorts between them.
     */
    public static final int cal_add = 2131296536;
    public static final int cal_event_list = 2131296537;
    public static final int cal_event_title_bar = 2131296538;
    public static final int cal_event_title_tv = 2131296539;
    public static final int cal_header_cal = 2131296540;
    public static final int cal_header_event = 2131296541;
    public static final int calendarView = 2131296542;
    public static final int calendar_cal = 2131296543;
    public static final int calendar_event_item_date = 2131296544;
    public static final int calendar_event_item_subtitle = 2131296545;
    public static final int calendar_event_item_title = 2131296546;
    public static final int calendar_event_item_title_group = 2131296547;
    public static final int calendar_event_list = 2131296548;
    public static final int calendar_pager = 2131296549;
    public static final int cancel_action = 2131296555;
    public static final int cancel_btn = 2131296556;
    public static final int cancel_button = 2131296557;
    public static final int card_content = 2131296558;
    public static final int card_icon = 2131296559;
    public static final int card_image = 2131296560;
    public static final int card_module_title = 2131296561;
    public static final int card_title = 2131296562;
    /**
     * center, center_horizontal and center_vertical run from 2131296566 to 2131296568, so the base
     * name is one below its two variants.
     */
    public static final int center = 2131296566;
    public static final int center_horizontal = 2131296567;
    public static final int center_vertical = 2131296568;
    public static final int check = 2131296572;
    public static final int checkbox = 2131296573;
    public static final int checked = 2131296574;
    public static final int chronometer = 2131296575;
    public static final int circleMenu = 2131296576;
    public static final int clamp = 2131296577;
    public static final int clip_horizontal = 2131296579;
    public static final int clip_vertical = 2131296580;
    public static final int clock = 2131296581;
    public static final int collapseActionView = 2131296582;
    /**
     * The ten com_facebook_ ids fill 2131296586 to 2131296595 contiguously. The next field,
     * compass_base at 2131296619, follows a gap of 24 unused numbers.
     */
    public static final int com_facebook_body_frame = 2131296586;
    public static final int com_facebook_button_xout = 2131296587;
    public static final int com_facebook_device_auth_instructions = 2131296588;
    public static final int com_facebook_fragment_container = 2131296589;
    public static final int com_facebook_login_fragment_progress_bar = 2131296590;
    public static final int com_facebook_smart_instructions_0 = 2131296591;
    public static final int com_facebook_smart_instructions_or = 2131296592;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296593;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131296594;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296595;
    /**
     * The compass_ ids (2131296619 to 2131296622) are separate from the qiblat_ group starting at
     * 2131297201 and from icon_qilbat at 2131296869, which is spelled differently again.
     */
    public static final int compass_base = 2131296619;
    public static final int compass_groupview = 2131296620;
    public static final int compass_pointer = 2131296621;
    public static final int compass_tick = 2131296622;
    public static final int confirmation_code = 2131296623;
    public static final int container = 2131296624;
    public static final int content = 2131296625;
    public static final int contentPanel = 2131296626;
    public static final int contribute_desc = 2131296629;
    public static final int contribute_value = 2131296633;
    public static final int contribute_value_input = 2131296634;
    public static final int coordinator = 2131296636;
    public static final int count = 2131296637;
    public static final int count_round_tv = 2131296638;
    public static final int count_tv = 2131296639;
    public static final int cover = 2131296640;
    public static final int currentTime = 2131296643;
    public static final int custom = 2131296644;
    public static final int customPanel = 2131296645;
    /**
     * The four daily_verse_ ids are consecutive, 2131296648 to 2131296651, and differ from
     * menu_daily_verse (2131296984).
     */
    public static final int daily_verse_pager = 2131296648;
    public static final int daily_verse_radio_group = 2131296649;
    public static final int daily_verse_today_rb = 2131296650;
    public static final int daily_verse_unread_rb = 2131296651;
    public static final int dark = 2131296652;
    public static final int date = 2131296653;
    public static final int date_tv = 2131296654;
    public static final int decor_content_parent = 2131296655;
    public static final int decorated_disabled = 2131296656;
    public static final int default_activity_button = 2131296657;
    public static final int default_mode = 2131296658;
    public static final int defaults = 2131296659;
    public static final int desc = 2131296661;
    public static final int description = 2131296662;
    public static final int design_bottom_sheet = 2131296663;
    public static final int design_menu_item_action_area = 2131296664;
    public static final int design_menu_item_action_area_stub = 2131296665;
    public static final int design_menu_item_text = 2131296666;
    public static final int design_navigation_view = 2131296667;
    public static final int device_id = 2131296668;
    /**
     * The dialog_ ids skip 2131296671 between dialog_button (2131296670) and dialog_content
     * (2131296672), so the prefix is not fully dense.
     */
    public static final int dialog_background = 2131296669;
    public static final int dialog_button = 2131296670;
    public static final int dialog_content = 2131296672;
    /**
     * The nine dialog_event_ ids fill 2131296673 to 2131296681 without a gap.
     */
    public static final int dialog_event_alert = 2131296673;
    public static final int dialog_event_alert_group = 2131296674;
    public static final int dialog_event_category = 2131296675;
    public static final int dialog_event_category_group = 2131296676;
    public static final int dialog_event_date = 2131296677;
    public static final int dialog_event_date_group = 2131296678;
    public static final int dialog_event_delete = 2131296679;
    public static final int dialog_event_notes = 2131296680;
    public static final int dialog_event_title = 2131296681;
    public static final int dialog_icon = 2131296682;
    public static final int dialog_select_list = 2131296684;
    public static final int dialog_select_title = 2131296685;
    public static final int dialog_title = 2131296686;
    public static final int disableHome = 2131296687;
    public static final int disabled = 2131296688;
    public static final int display_always = 2131296689;
    /**
     * The seven doa_ ids run consecutively from 2131296690 to 2131296696, while item_doa_head_ ids
     * sit far off at 2131296899 to 2131296901.
     */
    public static final int doa_detail_placeholder = 2131296690;
    public static final int doa_header_ll = 2131296691;
    public static final int doa_header_scroll = 2131296692;
    public static final int doa_item_index = 2131296693;
    public static final int doa_item_title = 2131296694;
    public static final int doa_secondary_list = 2131296695;
    public static final int doa_view_pager = 2131296696;
    public static final int done = 2131296697;
    public static final int drag = 2131296698;
    public static final int dragLayout = 2131296699;
    public static final int drag_outside = 2131296700;
    public static final int drawer = 2131296701;
    /**
     * duran_head_next (2131296704) sorts before duran_head_prev (2131296705), so "next" is
     * numerically lower here by alphabet alone.
     */
    public static final int duran_head_next = 2131296704;
    public static final int duran_head_prev = 2131296705;
    public static final int edit_query = 2131296709;
    public static final int empty_view = 2131296710;
    public static final int end = 2131296711;
    public static final int end_padder = 2131296712;
    public static final int error_container = 2131296715;
    /**
     * event_child_ ids run from 2131296716 to 2131296720 and event_group_ from 2131296721 to
     * 2131296723, giving one unbroken run of eight.
     */
    public static final int event_child_date = 2131296716;
    public static final int event_child_group = 2131296717;
    public static final int event_child_icon = 2131296718;
    public static final int event_child_subtitle = 2131296719;
    public static final int event_child_title = 2131296720;
    public static final int event_group_icon = 2131296721;
    public static final int event_group_month = 2131296722;
    public static final int event_group_year = 2131296723;
    public static final int expand = 2131296725;
    public static final int expand_activities_button = 2131296726;
    public static final int expanded_menu = 2131296727;
    public static final int fAb = 2131296729;
    public static final int fav_btn = 2131296730;
    public static final int fav_icon = 2131296731;
    public static final int fav_list = 2131296732;
    /**
     * The fb_quran_ ids (2131296738 to 2131296740) are a separate three-field run from the quran_
     * groups near 2131297208.
     */
    public static final int fb_quran_arabic_tv = 2131296738;
    public static final int fb_quran_chapter_tv = 2131296739;
    public static final int fb_quran_translate_tv = 2131296740;
    public static final int features_place_holder = 2131296741;
    /**
     * feedback_comment_hide_btn at 2131296790 follows features_place_holder (2131296741) after a
     * gap of 49, the widest nearby.
     */
    public static final int feedback_comment_hide_btn = 2131296790;
    public static final int feedback_comment_input = 2131296791;
    public static final int feedback_comment_tv = 2131296792;
    public static final int feedback_email_tv = 2131296793;
    public static final int fill = 2131296794;
    public static final int fill_horizontal = 2131296795;
    public static final int fill_vertical = 2131296796;
    public static final int filled = 2131296797;
    public static final int fixed = 2131296798;
    public static final int forever = 2131296805;
    public static final int fragment_container_view_tag = 2131296806;
    public static final int fragment_header_icon = 2131296807;
    public static final int fragment_header_location = 2131296808;
    public static final int fragment_header_title = 2131296809;
    public static final int frameContent = 2131296811;
    /**
     * The weekday ids do not follow calendar order. Sorted by value they run friday (2131296813),
     * monday (2131297010), saturday (2131297281), sunday (2131297416), thursday (2131297479),
     * tuesday (2131297542), wednesday (2131297594), which is plain alphabetical order. A day-to-id
     * mapping has to list the fields one by one.
     */
    public static final int friday = 2131296813;
    public static final int gallery = 2131296816;
    public static final int ghost_view = 2131296817;
    public static final int go = 2131296818;
    public static final int group_comment = 2131296821;
    public static final int group_divider = 2131296822;
    public static final int group_track = 2131296823;
    public static final int guide_progress = 2131296824;
    public static final int guide_state_btn = 2131296825;
    public static final int guide_zone_btn = 2131296826;
    public static final int halal_btn = 2131296827;
    public static final int head = 2131296828;
    public static final int hierarchy = 2131296829;
    public static final int hmmyouwantidsohereisone = 2131296830;
    public static final int home = 2131296831;
    public static final int homeAsUp = 2131296832;
    public static final int home_background = 2131296833;
    /**
     * home_background is 2131296833 but home_card_place_holder is 2131296840, so the home_ prefix
     * has holes. home_group (2131296846) and home_mins_to_tv (2131296848) also skip a value.
     */
    public static final int home_card_place_holder = 2131296840;
    public static final int home_container = 2131296841;
    public static final int home_date_tv = 2131296842;
    public static final int home_grid = 2131296843;
    public static final int home_grid_icon = 2131296844;
    public static final int home_grid_text = 2131296845;
    public static final int home_group = 2131296846;
    public static final int home_mins_to_tv = 2131296848;
    public static final int home_pager_container = 2131296850;
    /**
     * home_pray_time_name, _pager and _value are consecutive at 2131296852 to 2131296854. They are
     * separate from the pray_time_ ids that start at 2131297129.
     */
    public static final int home_pray_time_name = 2131296852;
    public static final int home_pray_time_pager = 2131296853;
    public static final int home_pray_time_value = 2131296854;
    public static final int home_provider = 2131296855;
    public static final int home_provider_icon = 2131296856;
    public static final int home_provider_text = 2131296857;
    public static final int home_scrollView = 2131296858;
    public static final int home_sound_icon = 2131296859;
    public static final int hub_place_holder = 2131296860;
    public static final int hybrid = 2131296861;
    public static final int icon = 2131296863;
    public static final int icon_flag = 2131296864;
    public static final int icon_group = 2131296865;
    public static final int icon_info = 2131296866;
    public static final int icon_only = 2131296867;
    public static final int icon_qilbat = 2131296869;
    public static final int icon_sound = 2131296870;
    public static final int ifRoom = 2131296871;
    public static final int image = 2131296872;
    public static final int imageView = 2131296873;
    /**
     * imageViewAlbum (2131296874) and image_view_album (2131296878) are distinct fields four
     * apart; only the exact spelling matches a given view.
     */
    public static final int imageViewAlbum = 2131296874;
    public static final int image_pager = 2131296876;
    public static final int image_view_album = 2131296878;
    public static final int image_view_close = 2131296879;
    /**
     * image_view_play_last and image_view_play_next are 2131296880 and 2131296881.
     * button_play_last and button_play_next are 2131296533 and 2131296534, so each pair keeps its
     * own ids.
     */
    public static final int image_view_play_last = 2131296880;
    public static final int image_view_play_next = 2131296881;
    public static final int image_view_play_toggle = 2131296882;
    public static final int img = 2131296883;
    public static final int indicator = 2131296885;
    public static final int info = 2131296887;
    public static final int inline = 2131296888;
    public static final int input_code = 2131296889;
    public static final int isexpand = 2131296895;
    public static final int italic = 2131296896;
    public static final int item_bottom_menu_icon = 2131296897;
    public static final int item_bottom_menu_label = 2131296898;
    public static final int item_doa_head_bg = 2131296899;
    public static final int item_doa_head_icon = 2131296900;
    public static final int item_doa_head_label = 2131296901;
    public static final int item_touch_helper_previous_elevation = 2131296902;
    public static final int labeled = 2131296908;
    public static final int large = 2131296910;
    public static final int largeLabel = 2131296911;
    public static final int lastRead = 2131296912;
    public static final int layout_content = 2131296915;
    public static final int layout_foreground_notification = 2131296916;
    public static final int layout_guide = 2131296917;
    public static final int layout_hint = 2131296918;
    public static final int layout_play_controls = 2131296921;
    public static final int layout_progress = 2131296922;
    public static final int layout_root = 2131296923;
    public static final int left = 2131296925;
    public static final int light = 2131296926;
    public static final int line = 2131296927;
    public static final int line1 = 2131296928;
    public static final int line3 = 2131296929;
    public static final int line_bottom = 2131296930;
    public static final int line_top = 2131296931;
    public static final int link_et = 2131296932;
    public static final int listMode = 2131296933;
    public static final int list_item = 2131296934;
    public static final int ll_week = 2131296936;
    /**
     * load_failure_view (2131296937) and the three load_more_ ids (2131296938 to 2131296940) are
     * one run of four. loadingLyt follows at 2131296942 after a gap of one.
     */
    public static final int load_failure_view = 2131296937;
    public static final int load_more_load_end_view = 2131296938;
    public static final int load_more_load_fail_view = 2131296939;
    public static final int load_more_loading_view = 2131296940;
    public static final int loadingLyt = 2131296942;
    public static final int loading_progress = 2131296943;
    public static final int loading_text = 2131296944;
    public static final int loading_view = 2131296945;
    public static final int locate_me = 2131296946;
    public static final int login_progress_view = 2131296949;
    public static final int login_skip_tv = 2131296950;
    public static final int magicIndicator = 2131296953;
    public static final int mainDateTv = 2131296956;
    public static final int map = 2131296957;
    public static final int masked = 2131296958;
    public static final int mcv_pager = 2131296959;
    /**
     * mdActiveViewPosition, mdContent and mdMenu (2131296960 to 2131296962) sort before
     * md__content, md__drawer and md__menu (2131296963 to 2131296965) because "M" is below "_".
     * mdContent and md__content are therefore different values.
     */
    public static final int mdActiveViewPosition = 2131296960;
    public static final int mdContent = 2131296961;
    public static final int mdMenu = 2131296962;
    public static final int md__content = 2131296963;
    public static final int md__drawer = 2131296964;
    public static final int md__menu = 2131296965;
    public static final int md__translationX = 2131296966;
    public static final int md__translationY = 2131296967;
    public static final int media_actions = 2131296976;
    public static final int menu = 2131296977;
    public static final int menu_account = 2131296978;
    public static final int menu_btn = 2131296979;
    public static final int menu_buttons = 2131296981;
    /**
     * menu_daily_verse (2131296984) and menu_daily_verse_count (2131296985) are adjacent, but
     * menu_buttons (2131296981) and menu_daily_verse leave two numbers unused between them.
     */
    public static final int menu_daily_verse = 2131296984;
    public static final int menu_daily_verse_count = 2131296985;
    public static final int menu_favorite = 2131296986;
    public static final int menu_group = 2131296987;
    public static final int menu_items = 2131296988;
    public static final int menu_juz = 2131296989;
    public static final int menu_note = 2131296990;
    public static final int menu_search_input = 2131296993;
    public static final int message = 2131296996;
    public static final int messenger_send_button = 2131296997;
    public static final int methodList = 2131296998;
    public static final int method_list = 2131296999;
    public static final int middle = 2131297000;
    public static final int mini = 2131297001;
    public static final int mirror = 2131297002;
    /**
     * mode_all, mode_fix and mode_only_current step by two (2131297003, 2131297005, 2131297007),
     * so no mode id equals another plus one.
     */
    public static final int mode_all = 2131297003;
    public static final int mode_fix = 2131297005;
    public static final int mode_only_current = 2131297007;
    /**
     * mon (2131297009) and monday (2131297010) are separate values, as are sat and saturday
     * (2131297279, 2131297281) and sun and sunday (2131297415, 2131297416). A short form never
     * resolves to its long form.
     */
    public static final int mon = 2131297009;
    public static final int monday = 2131297010;
    public static final int month = 2131297011;
    public static final int msg = 2131297014;
    public static final int mtrl_child_content_container = 2131297015;
    public static final int mtrl_internal_children_alpha_tag = 2131297016;
    public static final int multi_mode = 2131297017;
    public static final int multiply = 2131297018;
    public static final int name = 2131297019;
    public static final int navigation_header_container = 2131297021;
    public static final int negative_btn = 2131297022;
    public static final int never = 2131297023;
    public static final int never_display = 2131297024;
    public static final int newsView = 2131297026;
    /**
     * The three news_imagenews_text_detail_ ids are consecutive at 2131297044 to 2131297046.
     * news_place_holder at 2131297048 skips one.
     */
    public static final int news_imagenews_text_detail_layout = 2131297044;
    public static final int news_imagenews_text_detail_pagenumber = 2131297045;
    public static final int news_imagenews_text_detail_title = 2131297046;
    public static final int news_place_holder = 2131297048;
    public static final int next_day = 2131297050;
    public static final int none = 2131297052;
    public static final int normal = 2131297053;
    /**
     * The four note_item_ ids fill 2131297054 to 2131297057, and note_list follows directly at
     * 2131297058.
     */
    public static final int note_item_arabic = 2131297054;
    public static final int note_item_index = 2131297055;
    public static final int note_item_sub = 2131297056;
    public static final int note_item_title = 2131297057;
    public static final int note_list = 2131297058;
    public static final int nothing = 2131297059;
    /**
     * nothing_container, nothing_image_icon and nothing_text_label step by two (2131297061,
     * 2131297063, 2131297065), like the mode_ ids.
     */
    public static final int nothing_container = 2131297061;
    public static final int nothing_image_icon = 2131297063;
    public static final int nothing_text_label = 2131297065;
    public static final int notification_background = 2131297067;
    public static final int notification_main_column = 2131297069;
    public static final int notification_main_column_container = 2131297070;
    /**
     * The three ntnn_ ids are consecutive at 2131297077 to 2131297079.
     */
    public static final int ntnn_arabic = 2131297077;
    public static final int ntnn_romaji = 2131297078;
    public static final int ntnn_translate = 2131297079;
    public static final int off = 2131297080;
    public static final int on = 2131297081;
    public static final int only_month_view = 2131297082;
    public static final int only_week_view = 2131297083;
    public static final int open_graph = 2131297084;
    public static final int open_hour = 2131297085;
    public static final int other_months = 2131297086;
    public static final int out_of_range = 2131297087;
    public static final int outline = 2131297088;
    public static final int overlay = 2131297089;
    public static final int page = 2131297090;
    public static final int pager = 2131297091;
    public static final int parallax = 2131297093;
    public static final int parentPanel = 2131297094;
    public static final int parent_matrix = 2131297095;
    public static final int phone = 2131297099;
    public static final int photoView = 2131297100;
    /**
     * picker_chapter and picker_verse are 2131297101 and 2131297102, and pickers follows at
     * 2131297103.
     */
    public static final int picker_chapter = 2131297101;
    public static final int picker_verse = 2131297102;
    public static final int pickers = 2131297103;
    public static final int pin = 2131297104;
    public static final int place_holder = 2131297105;
    public static final int player_placeholder = 2131297107;
    public static final int player_sub = 2131297108;
    public static final int player_title = 2131297109;
    public static final int popular_pager = 2131297123;
    public static final int positive_btn = 2131297124;
    public static final int postcard_list_place_holder = 2131297128;
    /**
     * The 23 pray_time_ fields span 2131297129 to 2131297152, a range of 24. The single unused
     * value is 2131297147, between pray_time_switch (2131297146) and pray_time_time (2131297148).
     */
    public static final int pray_time_area = 2131297129;
    public static final int pray_time_bcg = 2131297130;
    public static final int pray_time_board_icon = 2131297131;
    public static final int pray_time_board_time = 2131297132;
    public static final int pray_time_bottom = 2131297133;
    public static final int pray_time_cb = 2131297134;
    public static final int pray_time_date_tv = 2131297135;
    public static final int pray_time_group = 2131297136;
    public static final int pray_time_icon = 2131297137;
    public static final int pray_time_info_tv = 2131297138;
    public static final int pray_time_key = 2131297139;
    public static final int pray_time_list = 2131297140;
    public static final int pray_time_name = 2131297141;
    public static final int pray_time_name_tv = 2131297142;
    public static final int pray_time_settings = 2131297143;
    public static final int pray_time_sound_ic = 2131297144;
    public static final int pray_time_sounds = 2131297145;
    public static final int pray_time_switch = 2131297146;
    public static final int pray_time_time = 2131297148;
    public static final int pray_time_time_tv = 2131297149;
    public static final int pray_time_track_group = 2131297150;
    public static final int pray_time_value_tv = 2131297151;
    public static final int pray_time_vp = 2131297152;
    /**
     * prayer_item_index and prayer_item_title (2131297153, 2131297154) continue right after
     * pray_time_vp. "prayer" sorts after "pray_", so the two prefixes do not interleave.
     */
    public static final int prayer_item_index = 2131297153;
    public static final int prayer_item_title = 2131297154;
    public static final int prayer_list = 2131297155;
    public static final int premium_place_holder = 2131297166;
    public static final int previous_day = 2131297175;
    /**
     * The twelve profile_ ids fill 2131297178 to 2131297189. Each field with a _btn twin is
     * exactly one below it, for example profile_name at 2131297185 and profile_name_btn at
     * 2131297186.
     */
    public static final int profile_birthday = 2131297178;
    public static final int profile_birthday_btn = 2131297179;
    public static final int profile_country = 2131297180;
    public static final int profile_country_btn = 2131297181;
    public static final int profile_gender = 2131297182;
    public static final int profile_gender_btn = 2131297183;
    public static final int profile_log_out_btn = 2131297184;
    public static final int profile_name = 2131297185;
    public static final int profile_name_btn = 2131297186;
    public static final int profile_portrait = 2131297187;
    public static final int profile_premium = 2131297188;
    public static final int profile_premium_btn = 2131297189;
    public static final int programmatic_viewpager = 2131297190;
    /**
     * The eight progress ids run from 2131297191 to 2131297198. progressBar (2131297192) and
     * progress_bar (2131297193) are neighbours but different ids.
     */
    public static final int progress = 2131297191;
    public static final int progressBar = 2131297192;
    public static final int progress_bar = 2131297193;
    public static final int progress_circular = 2131297194;
    public static final int progress_horizontal = 2131297195;
    public static final int progress_info = 2131297196;
    public static final int progress_sb = 2131297197;
    public static final int progress_text = 2131297198;
    /**
     * The seven qiblat_ ids are consecutive at 2131297201 to 2131297207, directly before quran at
     * 2131297208.
     */
    public static final int qiblat_base = 2131297201;
    public static final int qiblat_direction = 2131297202;
    public static final int qiblat_distance = 2131297203;
    public static final int qiblat_group = 2131297204;
    public static final int qiblat_location = 2131297205;
    public static final int qiblat_pointer = 2131297206;
    public static final int qiblat_theme = 2131297207;
    /**
     * quran and quranHolder (2131297208, 2131297209) are followed by quran_area at 2131297211,
     * leaving 2131297210 unused within the quran names.
     */
    public static final int quran = 2131297208;
    public static final int quranHolder = 2131297209;
    public static final int quran_area = 2131297211;
    public static final int quran_buttons = 2131297212;
    public static final int quran_content = 2131297213;
    public static final int quran_detail_item_chapter_tv = 2131297214;
    public static final int quran_detail_list = 2131297215;
    public static final int quran_head = 2131297216;
    public static final int quran_head_title = 2131297217;
    /**
     * quran_item_arabic through quran_item_latin fill 2131297218 to 2131297222. They differ from
     * base_quran_item_arabic_tv (2131296395) and note_item_arabic (2131297054).
     */
    public static final int quran_item_arabic = 2131297218;
    public static final int quran_item_contents = 2131297219;
    public static final int quran_item_english = 2131297220;
    public static final int quran_item_index = 2131297221;
    public static final int quran_item_latin = 2131297222;
    public static final int quran_list = 2131297223;
    /**
     * The five quran_menu_ ids run from 2131297224 to 2131297228, and the four quran_status_ ids
     * from 2131297231 to 2131297234.
     */
    public static final int quran_menu_next = 2131297224;
    public static final int quran_menu_play = 2131297225;
    public static final int quran_menu_prev = 2131297226;
    public static final int quran_menu_text = 2131297227;
    public static final int quran_menu_theme = 2131297228;
    public static final int quran_pager = 2131297229;
    public static final int quran_source = 2131297230;
    public static final int quran_status_fav = 2131297231;
    public static final int quran_status_note = 2131297232;
    public static final int quran_status_play = 2131297233;
    public static final int quran_status_tick = 2131297234;
    public static final int radio = 2131297235;
    public static final int range = 2131297236;
    public static final int range_mode = 2131297237;
    public static final int rating = 2131297238;
    /**
     * recyclerView (2131297249) and recycler_view (2131297250) are adjacent distinct ids.
     * search_result_recycler (2131297308) is a third, unrelated one.
     */
    public static final int recyclerView = 2131297249;
    public static final int recycler_view = 2131297250;
    public static final int release_next = 2131297254;
    public static final int release_previous = 2131297255;
    public static final int remind_time = 2131297256;
    /**
     * reminder_btn_negative and reminder_btn_positive are 2131297257 and 2131297258.
     * track_btn_negative and track_btn_positive are 2131297524 and 2131297525, so the two pairs
     * never collide.
     */
    public static final int reminder_btn_negative = 2131297257;
    public static final int reminder_btn_positive = 2131297258;
    public static final int reminder_list = 2131297259;
    public static final int repeat = 2131297260;
    public static final int result = 2131297267;
    public static final int right = 2131297271;
    public static final int right_icon = 2131297273;
    public static final int right_side = 2131297274;
    public static final int root = 2131297275;
    public static final int rootView = 2131297276;
    public static final int route_btn = 2131297277;
    public static final int row_code = 2131297278;
    public static final int sat = 2131297279;
    public static final int satellite = 2131297280;
    public static final int saturday = 2131297281;
    public static final int save = 2131297282;
    public static final int save_image_matrix = 2131297283;
    public static final int save_non_transition_alpha = 2131297284;
    public static final int save_scale_type = 2131297285;
    public static final int screen = 2131297286;
    public static final int screenshot = 2131297287;
    public static final int scrollIndicatorDown = 2131297289;
    public static final int scrollIndicatorUp = 2131297290;
    public static final int scrollView = 2131297291;
    public static final int scrollable = 2131297293;
    /**
     * The search_ names span 2131297294 to 2131297311 with holes at 2131297297, 2131297307 and
     * 2131297310.
     */
    public static final int search_badge = 2131297294;
    public static final int search_bar = 2131297295;
    public static final int search_button = 2131297296;
    public static final int search_close_btn = 2131297298;
    public static final int search_edit_frame = 2131297299;
    public static final int search_go_btn = 2131297300;
    public static final int search_input = 2131297301;
    public static final int search_lyt = 2131297302;
    public static final int search_mag_icon = 2131297303;
    public static final int search_plate = 2131297304;
    public static final int search_result_loading = 2131297305;
    public static final int search_result_nothing = 2131297306;
    public static final int search_result_recycler = 2131297308;
    public static final int search_src_text = 2131297309;
    public static final int search_voice_btn = 2131297311;
    /**
     * secondary_place_holder, secondary_toolbar and secondary_toolbar_content (2131297312 to
     * 2131297314) parallel the terminal_ trio at 2131297437 to 2131297439. Both runs are
     * consecutive.
     */
    public static final int secondary_place_holder = 2131297312;
    public static final int secondary_toolbar = 2131297313;
    public static final int secondary_toolbar_content = 2131297314;
    public static final int seekBar = 2131297315;
    public static final int seekBarProgress = 2131297316;
    public static final int selectLayout = 2131297317;
    public static final int select_dialog_listview = 2131297318;
    public static final int selected = 2131297319;
    /**
     * The share_ names range from 2131297356 to 2131297372 with several gaps. For example,
     * share_ins is 2131297362 and share_more jumps to 2131297369.
     */
    public static final int share_btn = 2131297356;
    public static final int share_fb = 2131297358;
    public static final int share_icon_fb = 2131297359;
    public static final int share_icon_more = 2131297360;
    public static final int share_icon_whatsapp = 2131297361;
    public static final int share_ins = 2131297362;
    public static final int share_more = 2131297369;
    public static final int share_whatsapp = 2131297372;
    public static final int shortcut = 2131297377;
    public static final int showCustom = 2131297378;
    public static final int showHome = 2131297379;
    public static final int showTitle = 2131297380;
    public static final int shrink = 2131297381;
    public static final int single_mode = 2131297382;
    public static final int skip = 2131297383;
    public static final int small = 2131297385;
    public static final int smallLabel = 2131297386;
    public static final int snackbar_action = 2131297387;
    public static final int snackbar_text = 2131297388;
    public static final int soyouneedanidsohereisyourid = 2131297391;
    public static final int spacer = 2131297392;
    public static final int special_effects_controller_view_tag = 2131297397;
    public static final int split_action_bar = 2131297398;
    public static final int src_atop = 2131297399;
    public static final int src_in = 2131297400;
    public static final int src_over = 2131297401;
    public static final int stackView = 2131297402;
    public static final int standard = 2131297403;
    public static final int start = 2131297404;
    public static final int status_bar_latest_event_content = 2131297406;
    public static final int stretch = 2131297409;
    public static final int sub = 2131297410;
    public static final int subDateTv = 2131297411;
    public static final int submenuarrow = 2131297412;
    public static final int submit_area = 2131297413;
    public static final int sun = 2131297415;
    public static final int sunday = 2131297416;
    public static final int swipeRefreshLyt = 2131297418;
    public static final int switch_foreground_notification = 2131297419;
    public static final int switch_share_to_mg = 2131297420;
    public static final int tabMode = 2131297422;
    /**
     * The four tag_accessibility_ ids fill 2131297423 to 2131297426, then
     * tag_screen_reader_focusable sits at 2131297430 after three unused numbers.
     */
    public static final int tag_accessibility_actions = 2131297423;
    public static final int tag_accessibility_clickable_spans = 2131297424;
    public static final int tag_accessibility_heading = 2131297425;
    public static final int tag_accessibility_pane_title = 2131297426;
    public static final int tag_screen_reader_focusable = 2131297430;
    public static final int tag_state_description = 2131297431;
    public static final int tag_transition_group = 2131297432;
    public static final int tag_unhandled_key_event_manager = 2131297433;
    public static final int tag_unhandled_key_listeners = 2131297434;
    public static final int terminal_place_holder = 2131297437;
    public static final int terminal_toolbar = 2131297438;
    public static final int terminal_toolbar_content = 2131297439;
    public static final int terrain = 2131297440;
    public static final int test = 2131297441;
    public static final int text = 2131297442;
    public static final int text2 = 2131297443;
    public static final int textSpacerNoButtons = 2131297446;
    public static final int textSpacerNoTitle = 2131297447;
    /**
     * textViewArtist (2131297449) and text_view_artist (2131297467) differ, as do textViewName
     * (2131297451) and text_view_name (2131297469). The naming style decides which id a view
     * carries.
     */
    public static final int textViewArtist = 2131297449;
    public static final int textViewDuration = 2131297450;
    public static final int textViewName = 2131297451;
    public static final int textViewProgress = 2131297452;
    public static final int text_currency = 2131297453;
    public static final int text_input_password_toggle = 2131297456;
    public static final int text_language = 2131297457;
    public static final int text_language_from = 2131297458;
    public static final int text_later = 2131297459;
    public static final int text_location = 2131297460;
    public static final int text_loop = 2131297461;
    public static final int text_more = 2131297462;
    public static final int text_next = 2131297463;
    public static final int text_pray_time = 2131297464;
    public static final int text_reminder_time = 2131297465;
    public static final int text_time = 2131297466;
    public static final int text_view_artist = 2131297467;
    public static final int text_view_empty = 2131297468;
    public static final int text_view_name = 2131297469;
    public static final int text_view_summary = 2131297470;
    public static final int text_wait = 2131297471;
    /**
     * The textinput_ ids (2131297472 to 2131297474) are separate from text_input_password_toggle
     * (2131297456), whose extra underscore places it earlier.
     */
    public static final int textinput_counter = 2131297472;
    public static final int textinput_error = 2131297473;
    public static final int textinput_helper_text = 2131297474;
    public static final int theme = 2131297475;
    public static final int thursday = 2131297479;
    public static final int tick = 2131297480;
    public static final int time = 2131297481;
    /**
     * time_left_1 and time_left_2 (2131297482, 2131297483) sort before time_left_hour (2131297484)
     * because digits are below letters. The time_right_ ids continue at 2131297488 to 2131297490.
     */
    public static final int time_left_1 = 2131297482;
    public static final int time_left_2 = 2131297483;
    public static final int time_left_hour = 2131297484;
    public static final int time_left_hour_tag = 2131297485;
    public static final int time_left_min = 2131297486;
    public static final int time_left_min_tag = 2131297487;
    public static final int time_right_1 = 2131297488;
    public static final int time_right_2 = 2131297489;
    public static final int time_right_3 = 2131297490;
    public static final int title = 2131297491;
    public static final int titleDividerNoCustom = 2131297492;
    public static final int titleTv = 2131297493;
    public static final int title_area = 2131297494;
    /**
     * The title_bar_ ids span 2131297496 to 2131297503 with 2131297499 unused, between
     * title_bar_content_place_holder (2131297498) and title_bar_menu (2131297500).
     */
    public static final int title_bar_back_btn = 2131297496;
    public static final int title_bar_close_btn = 2131297497;
    public static final int title_bar_content_place_holder = 2131297498;
    public static final int title_bar_menu = 2131297500;
    public static final int title_bar_menu_btn = 2131297501;
    public static final int title_bar_search_et = 2131297502;
    public static final int title_bar_title = 2131297503;
    public static final int title_group = 2131297505;
    public static final int title_icon = 2131297506;
    public static final int title_name = 2131297509;
    public static final int title_template = 2131297510;
    public static final int toolbar = 2131297511;
    public static final int top = 2131297512;
    public static final int topPanel = 2131297513;
    /**
     * The five top_up_ ids are consecutive at 2131297514 to 2131297518, and differ from btn_top_up
     * (2131296522).
     */
    public static final int top_up_desc = 2131297514;
    public static final int top_up_icon = 2131297515;
    public static final int top_up_name = 2131297516;
    public static final int top_up_pricing = 2131297517;
    public static final int top_up_value = 2131297518;
    public static final int totalTime = 2131297520;
    public static final int total_count_tv = 2131297521;
    public static final int total_tv = 2131297522;
    public static final int touch_outside = 2131297523;
    /**
     * The nine track_ fields fill 2131297524 to 2131297532 contiguously, including the track_pt_
     * ids.
     */
    public static final int track_btn_negative = 2131297524;
    public static final int track_btn_positive = 2131297525;
    public static final int track_name = 2131297526;
    public static final int track_pt_icon = 2131297527;
    public static final int track_pt_left = 2131297528;
    public static final int track_pt_right = 2131297529;
    public static final int track_pt_title = 2131297530;
    public static final int track_tick = 2131297531;
    public static final int track_title = 2131297532;
    /**
     * The transaction_ ids (2131297533 to 2131297535) and transition_ ids (2131297536 to
     * 2131297540) touch. They differ only in spelling, so a typo between the two prefixes still
     * yields a valid but different id.
     */
    public static final int transaction_time_tv = 2131297533;
    public static final int transaction_type_tv = 2131297534;
    public static final int transaction_value_tv = 2131297535;
    public static final int transition_current_scene = 2131297536;
    public static final int transition_layout_save = 2131297537;
    public static final int transition_position = 2131297538;
    public static final int transition_scene_layoutid_cache = 2131297539;
    public static final int transition_transform = 2131297540;
    public static final int tuesday = 2131297542;
    public static final int tvPlace = 2131297543;
    public static final int tv_lastRead = 2131297547;
    public static final int tv_prompt = 2131297548;
    public static final int unchecked = 2131297553;
    public static final int uniform = 2131297555;
    public static final int unit = 2131297556;
    public static final int unknown = 2131297557;
    public static final int unlabeled = 2131297558;
    public static final int up = 2131297559;
    /**
     * The four update_ ids are consecutive at 2131297560 to 2131297563. upgrate follows at
     * 2131297564 and must be used as spelled.
     */
    public static final int update_btn = 2131297560;
    public static final int update_img = 2131297561;
    public static final int update_subtitle = 2131297562;
    public static final int update_title = 2131297563;
    public static final int upgrate = 2131297564;
    public static final int useLogo = 2131297565;
    public static final int user_id = 2131297566;
    public static final int value = 2131297567;
    public static final int verse_content = 2131297568;
    public static final int verse_place_holder = 2131297570;
    public static final int verse_title = 2131297573;
    /**
     * viewPager (2131297580) is unrelated to vp_month and vp_week (2131297590, 2131297591) and to
     * the many _pager fields elsewhere.
     */
    public static final int viewPager = 2131297580;
    public static final int view_offset_helper = 2131297581;
    /**
     * The three view_tree_ ids are consecutive at 2131297582 to 2131297584.
     */
    public static final int view_tree_lifecycle_owner = 2131297582;
    public static final int view_tree_saved_state_registry_owner = 2131297583;
    public static final int view_tree_view_model_store_owner = 2131297584;
    public static final int visible = 2131297585;
    public static final int visible_removing_fragment_view_tag = 2131297586;
    public static final int volume_sb = 2131297589;
    public static final int vp_month = 2131297590;
    public static final int vp_week = 2131297591;
    public static final int webView = 2131297593;
    public static final int wednesday = 2131297594;
    public static final int week = 2131297595;
    public static final int wide = 2131297596;
    public static final int widget_day = 2131297597;
    public static final int withText = 2131297598;
    public static final int wrap_content = 2131297599;
    public static final int year = 2131297600;
    /**
     * The zakat_ ids (2131297606 to 2131297608) are consecutive. zone_list at 2131297611 holds the
     * largest value in the class.
     */
    public static final int zakat_date = 2131297606;
    public static final int zakat_due = 2131297607;
    public static final int zakat_total = 2131297608;
    /**
     * The 877 fields span 2131296257 to 2131297611, that is 1355 possible values. So 478 numbers
     * inside that range belong to no field here, and a value found in none of these fields is not
     * an id from this class.
     */
    public static final int zone_list = 2131297611;

    /**
     * The only constructor is private and empty, so no instance can be created from outside. None
     * is needed, because every member is static.
     */
    private R$id() {
    }
}
