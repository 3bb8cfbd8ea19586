/*
 * Maps each drawable resource name to the int id that Android resource lookups accept, so code can
 * name an image, shape, selector or animation by symbol instead of by raw number. Callers pass
 * these ids to platform calls such as Resources.getDrawable, ContextCompat.getDrawable,
 * ImageView.setImageResource or View.setBackgroundResource, and the platform resolves each id
 * against the resource table packaged with the app. The class holds no mutable state and has no
 * methods to call, so the order of use does not matter. Every field is a static final int
 * initialised from a literal, which makes each one a Java compile-time constant. Each value has to
 * match the packaged resource table exactly, because the id is the only link between Java code and
 * the drawable file.
 */
package com.galvinex.solat;

/**
 * Declared final with a private constructor, so the class serves only as a namespace of constants
 * and can neither be subclassed nor instantiated. Because each field is a compile-time constant,
 * javac copies the literal value into every class that reads it rather than loading this class. A
 * changed value therefore only takes effect in callers that are recompiled; a stale caller keeps
 * the old number and asks for whatever resource now owns it. The same rule lets these fields
 * appear as case labels in a switch over a drawable id.
 */
public final class R$drawable {
    /**
     * Every value in this class starts with 0x7f08, and the low bits identify the entry. Under
     * Android's resource id layout the top byte 0x7f marks the app's own package and the next byte
     * the resource type. A drawable id passed where a string or layout id is expected therefore
     * does not resolve to the intended resource. As a worked number, 0x7f080007 is 2131230727 in
     * decimal. It stays positive in a signed int because the top byte 0x7f is below 0x80, so a
     * check such as id > 0 holds for every field here.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    /**
     * These two fields differ by one and their names differ only in the trailing digits. Code that
     * picks one of them should compare against the named constants and not rely on the names'
     * numeric suffixes.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    /**
     * The ids run in steps of one through this part of the listing: 0x7f080014 here and 0x7f080015
     * on the next line. Incrementing from one of these ids reaches its neighbour only while the
     * listing stays unbroken; several places further down skip values.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    /**
     * Entries with the abc_ prefix follow the naming the AppCompat support library uses for its
     * own drawables. App code rarely references them directly, but they must stay in the table
     * because library widgets look them up by id at runtime. A lookup of an id missing from the
     * packaged table throws Resources.NotFoundException rather than returning null.
     */
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    /**
     * The suffixes _mtrl_mult, _mtrl_alpha and _material appear throughout this range. The fields
     * stay distinct resources with distinct ids, so choosing one over another changes which
     * drawable is loaded.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    /**
     * The text-selection handles come in left, middle and right variants, each with a dark and a
     * light form. The values climb by one from 0x7f080051 to 0x7f080056 across the six fields, and
     * a caller choosing by theme has to select among all six named constants explicitly.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    /**
     * This field ends the unbroken run of ids that started at 0x7f080007. The next field jumps
     * from 0x7f08005c to 0x7f080061, so 0x7f08005d through 0x7f080060 have no field in this class.
     * Arithmetic such as alquran_book - 1 yields 0x7f080060, which names nothing here, and such a
     * number must not be treated as a valid drawable constant.
     */
    public static final int abc_vector_test = 0x7f08005c;
    public static final int alquran_book = 0x7f080061;
    public static final int avd_hide_password = 0x7f080062;
    public static final int avd_show_password = 0x7f080063;
    /**
     * From here on the values jump by more than one at many points; for example background_wallet
     * is 0x7f080070 while the field above ends at 0x7f080063. Each field is only as meaningful as
     * its own literal. The order of fields in the source has no effect on the ids; what matters is
     * the number assigned to each name.
     */
    public static final int background_wallet = 0x7f080070;
    public static final int banner_offline = 0x7f080071;
    public static final int base_button_background = 0x7f080072;
    /**
     * The bcg_ names below cover many screen backgrounds. Several pairs differ only by a suffix,
     * such as bcg_pray_time and bcg_pray_time_night, or bcg_qibla and bcg_qiblat. They hold
     * separate ids (0x7f080093 against 0x7f080097, and 0x7f080099 against 0x7f08009a), so swapping
     * names in a caller swaps the drawable shown.
     */
    public static final int bcg_btn_promotion = 0x7f080075;
    public static final int bcg_btn_rect = 0x7f080076;
    public static final int bcg_checkin_board = 0x7f080078;
    public static final int bcg_dialog_normal = 0x7f08007e;
    public static final int bcg_dialog_offline = 0x7f08007f;
    public static final int bcg_dialog_premium = 0x7f080080;
    public static final int bcg_guide_board = 0x7f080082;
    public static final int bcg_input_email = 0x7f080083;
    public static final int bcg_input_feedback = 0x7f080084;
    public static final int bcg_input_white = 0x7f080086;
    public static final int bcg_language_guide = 0x7f080089;
    public static final int bcg_locker_card = 0x7f08008b;
    public static final int bcg_login = 0x7f08008c;
    public static final int bcg_login_facebook = 0x7f08008d;
    public static final int bcg_login_google = 0x7f08008e;
    public static final int bcg_me_board = 0x7f080090;
    public static final int bcg_menu = 0x7f080091;
    public static final int bcg_menu_rounder = 0x7f080092;
    public static final int bcg_pray_time = 0x7f080093;
    public static final int bcg_pray_time_night = 0x7f080097;
    public static final int bcg_progress_checkin = 0x7f080098;
    public static final int bcg_qibla = 0x7f080099;
    public static final int bcg_qiblat = 0x7f08009a;
    public static final int bcg_round_blur = 0x7f08009c;
    public static final int bcg_round_theme = 0x7f08009d;
    public static final int bcg_round_white = 0x7f08009e;
    public static final int bcg_secondary_progress_checkin = 0x7f08009f;
    public static final int bcg_splash = 0x7f0800a2;
    public static final int bcg_stroke_black = 0x7f0800a3;
    public static final int bcg_update = 0x7f0800a5;
    public static final int bg_guide = 0x7f0800aa;
    public static final int bg_notification = 0x7f0800ab;
    /**
     * The six bg_pray_time_N fields hold consecutive ids, 0x7f0800ae through 0x7f0800b3. Within
     * this listing bg_pray_time_1 + (n - 1) therefore equals bg_pray_time_N for n from 1 to 6. For
     * example, n = 4 gives 0xae + 3 = 0xb1, the value of bg_pray_time_4. For n = 7 the same
     * formula gives 0xb4, which is bg_segmented_left_checked and not a prayer-time background, so
     * any index has to be bounded to 1..6.
     */
    public static final int bg_pray_time_1 = 0x7f0800ae;
    public static final int bg_pray_time_2 = 0x7f0800af;
    public static final int bg_pray_time_3 = 0x7f0800b0;
    public static final int bg_pray_time_4 = 0x7f0800b1;
    public static final int bg_pray_time_5 = 0x7f0800b2;
    public static final int bg_pray_time_6 = 0x7f0800b3;
    /**
     * The segmented-control backgrounds come as left and right pairs with checked and default
     * states. They sit in four consecutive ids from 0x7f0800b4 to 0x7f0800b7, and the combined
     * forms selector_segmented_left and selector_segmented_right appear much further down.
     */
    public static final int bg_segmented_left_checked = 0x7f0800b4;
    public static final int bg_segmented_left_default = 0x7f0800b5;
    public static final int bg_segmented_right_checked = 0x7f0800b6;
    public static final int bg_segmented_right_default = 0x7f0800b7;
    public static final int bg_syahadatain = 0x7f0800b9;
    public static final int bismillah = 0x7f0800ba;
    public static final int blue_mosque = 0x7f0800bb;
    public static final int book_empty = 0x7f0800bc;
    public static final int btn_arrow_down = 0x7f0800c1;
    public static final int btn_back = 0x7f0800c5;
    public static final int btn_back_rlt = 0x7f0800c6;
    public static final int btn_base = 0x7f0800c7;
    public static final int btn_book = 0x7f0800ca;
    public static final int btn_check_in_login = 0x7f0800cb;
    public static final int btn_check_in_redeem = 0x7f0800cc;
    /**
     * Checkbox and radio graphics each come as a static checked and unchecked form plus an
     * animation for each direction of change. A caller that swaps between these ids by hand must
     * pick the animation that matches the direction of the state change.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800cd;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ce;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800cf;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d0;
    public static final int btn_daily_verse_radio_left = 0x7f0800d5;
    public static final int btn_daily_verse_radio_right = 0x7f0800d6;
    public static final int btn_fav = 0x7f0800e0;
    public static final int btn_fav1 = 0x7f0800e1;
    public static final int btn_go = 0x7f0800e3;
    public static final int btn_green = 0x7f0800e5;
    public static final int btn_guide = 0x7f0800e6;
    public static final int btn_language = 0x7f0800eb;
    public static final int btn_like_us = 0x7f0800ec;
    public static final int btn_more = 0x7f0800ed;
    public static final int btn_mute_all = 0x7f0800ee;
    /**
     * Several buttons have a normal and a _disabled id, for example btn_next at 0x7f0800ef and
     * btn_next_disabled at 0x7f0800f0. Code that toggles enabled state by swapping images has to
     * switch between both constants explicitly; these fields do not tie the two together.
     */
    public static final int btn_next = 0x7f0800ef;
    public static final int btn_next_disabled = 0x7f0800f0;
    public static final int btn_note = 0x7f0800f1;
    public static final int btn_note1 = 0x7f0800f2;
    public static final int btn_pause = 0x7f0800f3;
    public static final int btn_play = 0x7f0800f4;
    public static final int btn_play1 = 0x7f0800f5;
    public static final int btn_prayer = 0x7f0800f7;
    public static final int btn_prayer_time = 0x7f0800fc;
    public static final int btn_previous = 0x7f0800fd;
    public static final int btn_previous_disabled = 0x7f0800fe;
    public static final int btn_promotion = 0x7f0800ff;
    public static final int btn_promotion_clicked = 0x7f080100;
    public static final int btn_promotion_disabled = 0x7f080101;
    public static final int btn_qiblat = 0x7f080106;
    public static final int btn_quran = 0x7f080107;
    public static final int btn_radio_off_mtrl = 0x7f08010c;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08010d;
    public static final int btn_radio_on_mtrl = 0x7f08010e;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08010f;
    public static final int btn_rect = 0x7f080110;
    public static final int btn_rect_clicked = 0x7f080111;
    public static final int btn_rect_disabled = 0x7f080112;
    /**
     * The large red and theme buttons come in groups of four: a base id followed by _clicked,
     * _disabled and _normal. For btn_red_large the four ids are 0x7f080113 to 0x7f080116, and for
     * btn_theme_large they are 0x7f080128 to 0x7f08012b. The white large group has only three
     * members and no _disabled, so code written for the four-member groups cannot reuse the same
     * suffix set for it.
     */
    public static final int btn_red_large = 0x7f080113;
    public static final int btn_red_large_clicked = 0x7f080114;
    public static final int btn_red_large_disabled = 0x7f080115;
    public static final int btn_red_large_normal = 0x7f080116;
    public static final int btn_red_round = 0x7f080117;
    public static final int btn_refresh = 0x7f080118;
    public static final int btn_refresh_theme = 0x7f080119;
    public static final int btn_sentence = 0x7f08011a;
    public static final int btn_share = 0x7f08011f;
    public static final int btn_share1 = 0x7f080120;
    public static final int btn_sound_off_theme = 0x7f080121;
    public static final int btn_sound_on_theme = 0x7f080122;
    public static final int btn_theme = 0x7f080127;
    public static final int btn_theme_large = 0x7f080128;
    public static final int btn_theme_large_clicked = 0x7f080129;
    public static final int btn_theme_large_disabled = 0x7f08012a;
    public static final int btn_theme_large_normal = 0x7f08012b;
    public static final int btn_theme_round = 0x7f08012c;
    public static final int btn_txt = 0x7f080131;
    public static final int btn_txt_gray = 0x7f080132;
    public static final int btn_update = 0x7f080133;
    public static final int btn_white = 0x7f080134;
    public static final int btn_white_empty = 0x7f080135;
    public static final int btn_white_large = 0x7f080136;
    public static final int btn_white_large_clicked = 0x7f080137;
    public static final int btn_white_large_normal = 0x7f080138;
    public static final int btn_white_round = 0x7f080139;
    public static final int button_tasbih = 0x7f080141;
    public static final int button_theme_empty = 0x7f080142;
    public static final int button_theme_selected = 0x7f080148;
    public static final int button_theme_unselected = 0x7f080149;
    /**
     * The calendar and default checked or selected drawables are separate ids even where the names
     * are parallel. A view that swaps between calendar_checked_drawable and
     * default_checked_drawable receives different resources, 0x7f08014a against 0x7f080199.
     */
    public static final int calendar_checked_drawable = 0x7f08014a;
    public static final int calendar_selected_drawable = 0x7f08014b;
    public static final int cb_theme_tick = 0x7f08014f;
    public static final int cb_theme_untick = 0x7f080150;
    public static final int certificate = 0x7f080151;
    public static final int checkbox_theme = 0x7f080158;
    public static final int checkbox_theme_checked = 0x7f080159;
    public static final int checkbox_theme_unchecked = 0x7f08015a;
    public static final int circle = 0x7f08015c;
    public static final int cm_close = 0x7f08015d;
    public static final int cm_menu = 0x7f08015e;
    public static final int coffee = 0x7f08015f;
    /**
     * Entries prefixed com_facebook_ match the naming the Facebook SDK uses for its login, like,
     * send and tooltip graphics. The tooltip set has black and blue variants, each with a
     * background, bottom nub, top nub and close mark. The black ones occupy 0x7f080173 to
     * 0x7f080176 and the blue ones 0x7f080177 to 0x7f08017a, so each colour has four ids in the
     * same order.
     */
    public static final int com_facebook_auth_dialog_background = 0x7f080164;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f080165;
    public static final int com_facebook_auth_dialog_header_background = 0x7f080166;
    public static final int com_facebook_button_background = 0x7f080167;
    public static final int com_facebook_button_icon = 0x7f080168;
    public static final int com_facebook_button_like_background = 0x7f080169;
    public static final int com_facebook_button_like_icon_selected = 0x7f08016a;
    public static final int com_facebook_button_send_background = 0x7f08016b;
    public static final int com_facebook_button_send_icon_blue = 0x7f08016c;
    public static final int com_facebook_button_send_icon_white = 0x7f08016d;
    public static final int com_facebook_close = 0x7f08016e;
    public static final int com_facebook_favicon_blue = 0x7f08016f;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f080170;
    public static final int com_facebook_profile_picture_blank_square = 0x7f080171;
    public static final int com_facebook_send_button_icon = 0x7f080172;
    public static final int com_facebook_tooltip_black_background = 0x7f080173;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f080174;
    public static final int com_facebook_tooltip_black_topnub = 0x7f080175;
    public static final int com_facebook_tooltip_black_xout = 0x7f080176;
    public static final int com_facebook_tooltip_blue_background = 0x7f080177;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080178;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f080179;
    public static final int com_facebook_tooltip_blue_xout = 0x7f08017a;
    /**
     * The common_google_signin_btn_ entries follow the Google Play services sign-in button naming.
     * They vary along icon or text, dark or light, and focused, normal, normal_background or
     * disabled. The disabled forms have no dark or light split, which is why one id sits between
     * the dark and light groups in both the icon and the text ranges.
     */
    public static final int common_full_open_on_phone = 0x7f08017d;
    public static final int common_google_signin_btn_icon_dark = 0x7f08017e;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f08017f;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f080180;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080181;
    public static final int common_google_signin_btn_icon_disabled = 0x7f080182;
    public static final int common_google_signin_btn_icon_light = 0x7f080183;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f080184;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f080185;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080186;
    public static final int common_google_signin_btn_text_dark = 0x7f080187;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f080188;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f080189;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f08018a;
    public static final int common_google_signin_btn_text_disabled = 0x7f08018b;
    public static final int common_google_signin_btn_text_light = 0x7f08018c;
    public static final int common_google_signin_btn_text_light_focused = 0x7f08018d;
    public static final int common_google_signin_btn_text_light_normal = 0x7f08018e;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f08018f;
    public static final int compass_base_default = 0x7f080190;
    public static final int compass_pointer_default = 0x7f080191;
    public static final int cv_bg_material = 0x7f080194;
    public static final int daily_verse_left_selected = 0x7f080195;
    public static final int daily_verse_left_unselected = 0x7f080196;
    public static final int daily_verse_right_selected = 0x7f080197;
    public static final int daily_verse_right_unselected = 0x7f080198;
    public static final int default_checked_drawable = 0x7f080199;
    public static final int default_record_album = 0x7f08019a;
    public static final int default_selected_drawable = 0x7f08019b;
    /**
     * The design_ and mtrl_ prefixes match Material Components drawables for bottom navigation,
     * floating action buttons, password visibility toggles, snackbars and tabs. The
     * design_password_eye id is separate from both design_ic_visibility and
     * design_ic_visibility_off, so code that sets one of the three does not affect the others.
     */
    public static final int design_bottom_navigation_item_background = 0x7f08019c;
    public static final int design_fab_background = 0x7f08019d;
    public static final int design_ic_visibility = 0x7f08019e;
    public static final int design_ic_visibility_off = 0x7f08019f;
    public static final int design_password_eye = 0x7f0801a0;
    public static final int design_snackbar_background = 0x7f0801a1;
    public static final int directory_btn = 0x7f0801a2;
    public static final int directory_fav = 0x7f0801a3;
    public static final int directory_input_bkg = 0x7f0801a4;
    public static final int dot_green = 0x7f0801a5;
    public static final int dot_white = 0x7f0801a6;
    public static final int dummy_placeholder = 0x7f0801a7;
    public static final int fast_scroller_bubble = 0x7f0801a8;
    public static final int fav_off = 0x7f0801a9;
    public static final int fav_on = 0x7f0801aa;
    public static final int finger = 0x7f0801ab;
    /**
     * The flag_ fields are six separate ids from 0x7f0801ac to 0x7f0801b1. A caller that maps a
     * language setting to a flag needs its own table from setting to constant, because nothing in
     * this class links a name suffix to a locale.
     */
    public static final int flag_arabic = 0x7f0801ac;
    public static final int flag_hi = 0x7f0801ad;
    public static final int flag_id = 0x7f0801ae;
    public static final int flag_my = 0x7f0801af;
    public static final int flag_urdu = 0x7f0801b0;
    public static final int flag_usa = 0x7f0801b1;
    public static final int gcard_logo_muslimgo = 0x7f0801b9;
    public static final int googleg_disabled_color_18 = 0x7f0801bb;
    public static final int googleg_standard_color_18 = 0x7f0801bc;
    public static final int guide_call_show = 0x7f0801bd;
    public static final int guide_strip = 0x7f0801be;
    public static final int half_cloud = 0x7f0801bf;
    public static final int hide_comment = 0x7f0801c0;
    public static final int hint_close = 0x7f0801c1;
    public static final int hint_dialog = 0x7f0801c2;
    public static final int ic2_facebook = 0x7f0801c4;
    public static final int ic2_twitter = 0x7f0801c5;
    public static final int ic2_whatsapp = 0x7f0801c6;
    public static final int ic_about = 0x7f0801c8;
    public static final int ic_account = 0x7f0801c9;
    public static final int ic_add = 0x7f0801ca;
    public static final int ic_add_gray = 0x7f0801cb;
    public static final int ic_add_white = 0x7f0801ce;
    public static final int ic_all = 0x7f0801cf;
    public static final int ic_all_feature = 0x7f0801d0;
    public static final int ic_arrow_upward = 0x7f0801d1;
    public static final int ic_asar = 0x7f0801d2;
    public static final int ic_azan_pause = 0x7f0801d3;
    public static final int ic_azan_play = 0x7f0801d4;
    public static final int ic_back = 0x7f0801d5;
    public static final int ic_book = 0x7f0801d9;
    public static final int ic_book_feed = 0x7f0801da;
    public static final int ic_book_white = 0x7f0801db;
    public static final int ic_bright = 0x7f0801dc;
    public static final int ic_check = 0x7f0801df;
    public static final int ic_clock_hour = 0x7f0801e0;
    public static final int ic_clock_min = 0x7f0801e1;
    public static final int ic_close = 0x7f0801e2;
    public static final int ic_close_gray = 0x7f0801e5;
    public static final int ic_close_white = 0x7f0801e8;
    /**
     * This field sits above the ic_cms_music_ block in the source, yet its value 0x7f0801f7 is
     * higher than all of theirs (0x7f0801ea to 0x7f0801f6). Value order and source order therefore
     * differ at this point, so this listing cannot be scanned in source order and assumed to run
     * in ascending value order.
     */
    public static final int ic_collapsed = 0x7f0801f7;
    /**
     * The ic_cms_music_ entries are thirteen consecutive ids covering playback controls, repeat
     * modes, shuffle and stop. The repeat, repeatagain, repeatlist and repeatplaylist ids are four
     * distinct resources, so a mode switch must map each mode to its own constant.
     */
    public static final int ic_cms_music_info = 0x7f0801ea;
    public static final int ic_cms_music_next = 0x7f0801eb;
    public static final int ic_cms_music_pause = 0x7f0801ec;
    public static final int ic_cms_music_play = 0x7f0801ed;
    public static final int ic_cms_music_playlist = 0x7f0801ee;
    public static final int ic_cms_music_previous = 0x7f0801ef;
    public static final int ic_cms_music_repeat = 0x7f0801f0;
    public static final int ic_cms_music_repeatagain = 0x7f0801f1;
    public static final int ic_cms_music_repeatlist = 0x7f0801f2;
    public static final int ic_cms_music_repeatplaylist = 0x7f0801f3;
    public static final int ic_cms_music_replay = 0x7f0801f4;
    public static final int ic_cms_music_shuffle = 0x7f0801f5;
    public static final int ic_cms_music_stop = 0x7f0801f6;
    public static final int ic_contribute_succeed = 0x7f0801fc;
    public static final int ic_daily = 0x7f080200;
    public static final int ic_daily_vere = 0x7f080201;
    public static final int ic_delete = 0x7f080202;
    public static final int ic_directory_faved = 0x7f080204;
    public static final int ic_disable_dark = 0x7f080205;
    public static final int ic_disable_gray = 0x7f080206;
    public static final int ic_disable_white = 0x7f080207;
    public static final int ic_download_feed = 0x7f08020a;
    public static final int ic_enable_location = 0x7f08020c;
    public static final int ic_event = 0x7f08020d;
    public static final int ic_expandable = 0x7f08020e;
    public static final int ic_fab_close = 0x7f08020f;
    public static final int ic_fab_features = 0x7f080210;
    public static final int ic_facebook_raw = 0x7f080211;
    public static final int ic_facebook_round = 0x7f080212;
    public static final int ic_fajr = 0x7f080213;
    public static final int ic_family = 0x7f080214;
    public static final int ic_fav = 0x7f080215;
    public static final int ic_gift = 0x7f080220;
    public static final int ic_google_raw = 0x7f080222;
    public static final int ic_google_round = 0x7f080223;
    public static final int ic_guide_pointer_down = 0x7f080224;
    public static final int ic_hide_gray = 0x7f080225;
    public static final int ic_hijri = 0x7f080226;
    public static final int ic_home_postcard = 0x7f080228;
    public static final int ic_home_video = 0x7f080229;
    public static final int ic_icon_back = 0x7f08022a;
    public static final int ic_icon_back_white = 0x7f08022b;
    public static final int ic_icon_more = 0x7f08022c;
    public static final int ic_info_white = 0x7f08022d;
    public static final int ic_instagram = 0x7f08022e;
    public static final int ic_insufficient_gold = 0x7f08022f;
    public static final int ic_isha = 0x7f080232;
    public static final int ic_juz = 0x7f080233;
    public static final int ic_kaab = 0x7f080234;
    public static final int ic_lang_new = 0x7f080235;
    public static final int ic_launch = 0x7f080236;
    public static final int ic_locate = 0x7f08023d;
    public static final int ic_locate_me = 0x7f08023e;
    public static final int ic_location = 0x7f08023f;
    public static final int ic_locker = 0x7f080241;
    public static final int ic_locker_dialog = 0x7f080242;
    public static final int ic_maghrib = 0x7f080243;
    public static final int ic_mcv_action_next = 0x7f080245;
    public static final int ic_mcv_action_previous = 0x7f080246;
    public static final int ic_mecca = 0x7f08024c;
    public static final int ic_menu = 0x7f08024d;
    public static final int ic_more = 0x7f080251;
    public static final int ic_more_horizontal = 0x7f080252;
    public static final int ic_mosque = 0x7f080254;
    public static final int ic_mtrl_chip_checked_black = 0x7f080255;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080256;
    public static final int ic_mtrl_chip_close_circle = 0x7f080257;
    public static final int ic_muslim_go_lite = 0x7f080258;
    public static final int ic_mute_gray = 0x7f080259;
    public static final int ic_nearby = 0x7f08025a;
    public static final int ic_news = 0x7f08025b;
    public static final int ic_news_hub = 0x7f080262;
    public static final int ic_next = 0x7f08026a;
    public static final int ic_notes = 0x7f08026e;
    public static final int ic_notification = 0x7f08026f;
    public static final int ic_numberic = 0x7f080275;
    public static final int ic_play = 0x7f080279;
    public static final int ic_pointer_left_up = 0x7f08027a;
    public static final int ic_pointer_right_up = 0x7f08027c;
    /**
     * The Quran reader icons from ic_quran to ic_quran_tick2 are a dense block with each id one
     * above the last from 0x7f080291 to 0x7f0802a1. Paired controls such as ic_quran_play and
     * ic_quran_pause, or ic_quran_enable_scroll and ic_quran_disable_scroll, are separate ids that
     * a caller swaps between when the state flips.
     */
    public static final int ic_prayer_setting = 0x7f080284;
    public static final int ic_previous = 0x7f080287;
    public static final int ic_privacy = 0x7f080288;
    public static final int ic_qibla_location = 0x7f08028a;
    public static final int ic_qiblat_loading = 0x7f08028b;
    public static final int ic_qiblat_red = 0x7f08028c;
    public static final int ic_qiblat_theme = 0x7f08028d;
    public static final int ic_qilbat_white = 0x7f08028e;
    public static final int ic_question = 0x7f08028f;
    public static final int ic_quran = 0x7f080291;
    public static final int ic_quran_disable_scroll = 0x7f080292;
    public static final int ic_quran_enable_scroll = 0x7f080293;
    public static final int ic_quran_like = 0x7f080294;
    public static final int ic_quran_menu = 0x7f080295;
    public static final int ic_quran_new_tick = 0x7f080296;
    public static final int ic_quran_next = 0x7f080297;
    public static final int ic_quran_note = 0x7f080298;
    public static final int ic_quran_pause = 0x7f080299;
    public static final int ic_quran_play = 0x7f08029a;
    public static final int ic_quran_previous = 0x7f08029b;
    public static final int ic_quran_repeat = 0x7f08029c;
    public static final int ic_quran_share = 0x7f08029d;
    public static final int ic_quran_text_size = 0x7f08029e;
    public static final int ic_quran_theme = 0x7f08029f;
    public static final int ic_quran_tick = 0x7f0802a0;
    public static final int ic_quran_tick2 = 0x7f0802a1;
    public static final int ic_read = 0x7f0802a2;
    public static final int ic_reciter = 0x7f0802a4;
    public static final int ic_refresh = 0x7f0802a5;
    /**
     * The ic_remote_view_ ids form a group of five controls, close, pause, play, play_last and
     * play_next, from 0x7f0802a6 to 0x7f0802aa. They are plain drawable ids like every other field
     * and carry no action of their own; a caller has to attach behaviour to the views that show
     * them.
     */
    public static final int ic_remote_view_close = 0x7f0802a6;
    public static final int ic_remote_view_pause = 0x7f0802a7;
    public static final int ic_remote_view_play = 0x7f0802a8;
    public static final int ic_remote_view_play_last = 0x7f0802a9;
    public static final int ic_remote_view_play_next = 0x7f0802aa;
    public static final int ic_report_black = 0x7f0802ab;
    public static final int ic_report_white = 0x7f0802ac;
    public static final int ic_restaurant = 0x7f0802ad;
    public static final int ic_right = 0x7f0802ae;
    public static final int ic_search = 0x7f0802af;
    public static final int ic_search_gray = 0x7f0802b0;
    public static final int ic_search_white = 0x7f0802b1;
    public static final int ic_setting = 0x7f0802b3;
    public static final int ic_setting_logo = 0x7f0802b4;
    public static final int ic_setting_quran = 0x7f0802b5;
    public static final int ic_share_fb_black = 0x7f0802b8;
    public static final int ic_share_fb_green = 0x7f0802b9;
    public static final int ic_share_fb_white = 0x7f0802ba;
    public static final int ic_share_new = 0x7f0802bc;
    public static final int ic_share_new2 = 0x7f0802bd;
    public static final int ic_share_new3 = 0x7f0802be;
    public static final int ic_shop = 0x7f0802c0;
    public static final int ic_soul = 0x7f0802c1;
    public static final int ic_sound = 0x7f0802c2;
    public static final int ic_sound_off = 0x7f0802c3;
    public static final int ic_sound_off_gray = 0x7f0802c4;
    public static final int ic_sound_off_white = 0x7f0802c5;
    public static final int ic_sound_on = 0x7f0802c6;
    public static final int ic_sound_on_white = 0x7f0802c7;
    public static final int ic_special = 0x7f0802c8;
    public static final int ic_status_fav = 0x7f0802c9;
    public static final int ic_status_note = 0x7f0802ca;
    public static final int ic_sunrise = 0x7f0802cc;
    public static final int ic_text = 0x7f0802dd;
    public static final int ic_text_clear = 0x7f0802de;
    public static final int ic_theme = 0x7f0802df;
    public static final int ic_tick2 = 0x7f0802e0;
    public static final int ic_tick_green = 0x7f0802e1;
    public static final int ic_to_collapse = 0x7f0802e2;
    public static final int ic_topup_succeed = 0x7f0802e3;
    public static final int ic_twitter_round = 0x7f0802e4;
    public static final int ic_verse_new = 0x7f0802e7;
    public static final int ic_volume_gray = 0x7f0802e8;
    public static final int ic_zuhr = 0x7f0802ec;
    public static final int icon_ads = 0x7f0802ed;
    public static final int icon_back_white = 0x7f0802ee;
    public static final int icon_back_white_rlt = 0x7f0802ef;
    public static final int icon_guide = 0x7f0802f4;
    public static final int icon_jakim = 0x7f0802f5;
    public static final int icon_location = 0x7f0802f6;
    public static final int icon_muis = 0x7f0802f7;
    public static final int icon_news = 0x7f0802f8;
    public static final int icon_note_added = 0x7f0802f9;
    public static final int icon_rate_us = 0x7f0802fa;
    /**
     * The icon_replacement_N fields are consecutive, 0x7f0802fb for N = 1 through 0x7f0802fe for N
     * = 4. So icon_replacement_1 + (N - 1) reproduces them for N from 1 to 4 only; N = 5 would
     * give 0x7f0802ff, which is icon_sihat.
     */
    public static final int icon_replacement_1 = 0x7f0802fb;
    public static final int icon_replacement_2 = 0x7f0802fc;
    public static final int icon_replacement_3 = 0x7f0802fd;
    public static final int icon_replacement_4 = 0x7f0802fe;
    public static final int icon_sihat = 0x7f0802ff;
    public static final int icon_tag = 0x7f080300;
    public static final int icon_update = 0x7f080301;
    public static final int if_verse_of_day = 0x7f080304;
    public static final int input_board = 0x7f08030c;
    public static final int input_theme = 0x7f08030f;
    public static final int item_title_strip = 0x7f080310;
    public static final int lang_tick = 0x7f08033f;
    public static final int lang_untick = 0x7f080340;
    public static final int login_btn_facebook = 0x7f080347;
    public static final int login_btn_google = 0x7f080348;
    public static final int login_btn_twitter = 0x7f080349;
    public static final int logo_splash = 0x7f08034a;
    public static final int logo_syahadatain = 0x7f08034b;
    /**
     * The messenger_ entries cover bubbles in two sizes and two colours plus round and selector
     * button backgrounds. Each pairing of size, colour and shape has its own id, so none of them
     * can be derived from another by adding an offset without checking the listed value.
     */
    public static final int messenger_bubble_large_blue = 0x7f08034c;
    public static final int messenger_bubble_large_white = 0x7f08034d;
    public static final int messenger_bubble_small_blue = 0x7f08034e;
    public static final int messenger_bubble_small_white = 0x7f08034f;
    public static final int messenger_button_blue_bg_round = 0x7f080350;
    public static final int messenger_button_blue_bg_selector = 0x7f080351;
    public static final int messenger_button_send_round_shadow = 0x7f080352;
    public static final int messenger_button_white_bg_round = 0x7f080353;
    public static final int messenger_button_white_bg_selector = 0x7f080354;
    public static final int mosque = 0x7f080357;
    public static final int mtrl_snackbar_background = 0x7f080358;
    public static final int mtrl_tabs_default_indicator = 0x7f080359;
    public static final int navigation_empty_icon = 0x7f08035a;
    public static final int news_item_replace_video = 0x7f08035f;
    public static final int no_user = 0x7f080361;
    public static final int note_blank = 0x7f080362;
    public static final int note_written = 0x7f080363;
    /**
     * The notification_ ids follow the naming of the notification template backgrounds in the
     * AndroidX core library. Several come as normal, low and pressed variants, and
     * notification_guide_screenshot, whose prefix matches, sits in the same run at 0x7f08036b.
     * Using the wrong one in a notification layout changes its look without raising any error.
     */
    public static final int notification_action_background = 0x7f080364;
    public static final int notification_bg = 0x7f080365;
    public static final int notification_bg_low = 0x7f080366;
    public static final int notification_bg_low_normal = 0x7f080367;
    public static final int notification_bg_low_pressed = 0x7f080368;
    public static final int notification_bg_normal = 0x7f080369;
    public static final int notification_bg_normal_pressed = 0x7f08036a;
    public static final int notification_guide_screenshot = 0x7f08036b;
    public static final int notification_icon_background = 0x7f08036c;
    public static final int notification_template_icon_bg = 0x7f08036d;
    public static final int notification_template_icon_low_bg = 0x7f08036e;
    public static final int notification_tile_bg = 0x7f08036f;
    public static final int notify_panel_notification_icon_bg = 0x7f080370;
    public static final int pause_btn = 0x7f080371;
    public static final int play_btn = 0x7f080372;
    public static final int postcard_place_holder = 0x7f080375;
    /**
     * Each prayer_bg_ time of day has a base drawable and a _layer drawable on the next id, for
     * example prayer_bg_evening at 0x7f080376 and prayer_bg_evening_layer at 0x7f080377. Code that
     * draws a base with its matching layer has to keep both constants from the same time-of-day
     * pair.
     */
    public static final int prayer_bg_evening = 0x7f080376;
    public static final int prayer_bg_evening_layer = 0x7f080377;
    public static final int prayer_bg_morning = 0x7f080378;
    public static final int prayer_bg_morning_layer = 0x7f080379;
    public static final int prayer_bg_noon = 0x7f08037a;
    public static final int prayer_bg_noon_layer = 0x7f08037b;
    public static final int progressbar_checkin = 0x7f080382;
    public static final int qiblat_base_default = 0x7f080383;
    public static final int qiblat_pointer_default = 0x7f080384;
    public static final int quran_islamic_fav = 0x7f080385;
    public static final int quran_islamic_note = 0x7f080386;
    public static final int quran_islamic_pause = 0x7f080387;
    public static final int quran_islamic_play = 0x7f080388;
    public static final int quran_islamic_read = 0x7f080389;
    public static final int quran_islamic_share = 0x7f08038a;
    public static final int quran_theme_1 = 0x7f08038b;
    public static final int quran_title = 0x7f08038c;
    public static final int quran_title_strip = 0x7f08038d;
    /**
     * The radio_ios_ fields form left and right groups, each with a combined id followed by
     * selected and unselected ids. The ids run consecutively from 0x7f08038e to 0x7f080393, with
     * the left group first.
     */
    public static final int radio_ios_left = 0x7f08038e;
    public static final int radio_ios_left_selected = 0x7f08038f;
    public static final int radio_ios_left_unselected = 0x7f080390;
    public static final int radio_ios_right = 0x7f080391;
    public static final int radio_ios_right_selected = 0x7f080392;
    public static final int radio_ios_right_unselected = 0x7f080393;
    public static final int restaurant = 0x7f080396;
    public static final int round_green = 0x7f080398;
    public static final int round_rect_white = 0x7f080399;
    public static final int round_theme = 0x7f08039a;
    public static final int rsz_logo_splash = 0x7f08039b;
    public static final int sample_footer_loading = 0x7f08039c;
    public static final int sample_footer_loading_progress = 0x7f08039d;
    public static final int scrollbar = 0x7f08039e;
    /**
     * The selector_ ids are separate resources from the plain drawables that share their names,
     * for example selector_tasbih at 0x7f0803a5 against button_tasbih at 0x7f080141. Setting one
     * in place of the other changes which drawable the view receives.
     */
    public static final int selector_pray_time_fb = 0x7f08039f;
    public static final int selector_quran_next = 0x7f0803a0;
    public static final int selector_quran_prev = 0x7f0803a1;
    public static final int selector_remote_views_action_background = 0x7f0803a2;
    public static final int selector_segmented_left = 0x7f0803a3;
    public static final int selector_segmented_right = 0x7f0803a4;
    public static final int selector_tasbih = 0x7f0803a5;
    public static final int shadow_bottom = 0x7f0803a6;
    public static final int shadow_left = 0x7f0803a7;
    public static final int shadow_right = 0x7f0803a8;
    public static final int share = 0x7f0803a9;
    /**
     * The share_bg_ and share_icon_ ids share the same target suffixes, fb, more, twitter and
     * whatsapp, but only the background set has an extra white entry. A loop that pairs
     * backgrounds with icons by position would be off by one after whatsapp.
     */
    public static final int share_bg_fb = 0x7f0803aa;
    public static final int share_bg_more = 0x7f0803ab;
    public static final int share_bg_twitter = 0x7f0803ac;
    public static final int share_bg_whatsapp = 0x7f0803ad;
    public static final int share_bg_white = 0x7f0803ae;
    public static final int share_icon_fb = 0x7f0803af;
    public static final int share_icon_more = 0x7f0803b0;
    public static final int share_icon_twitter = 0x7f0803b1;
    public static final int share_icon_whatsapp = 0x7f0803b2;
    public static final int side_bar_icon_day_ios = 0x7f0803b3;
    public static final int side_bar_icon_favorite_ios = 0x7f0803b4;
    public static final int side_bar_icon_lang_ios = 0x7f0803b5;
    public static final int side_bar_icon_news_ios = 0x7f0803b6;
    public static final int side_bar_icon_night_ios = 0x7f0803b7;
    public static final int signin_icon = 0x7f0803b8;
    public static final int small_news = 0x7f0803b9;
    public static final int small_quran = 0x7f0803ba;
    public static final int splash_drawable = 0x7f0803bb;
    public static final int strope_vertical = 0x7f0803c1;
    public static final int tab_item_title = 0x7f0803c2;
    public static final int tab_news = 0x7f0803c3;
    public static final int tab_news_selected = 0x7f0803c4;
    public static final int tasbeeh_1 = 0x7f0803c5;
    public static final int tasbih_mute_theme = 0x7f0803c6;
    public static final int tasbih_unmute_theme = 0x7f0803c7;
    /**
     * The tooltip frames come as a dark and a light variant on adjacent ids, 0x7f0803cb and
     * 0x7f0803cc. Picking between them by theme has to name each constant directly.
     */
    public static final int tooltip_frame_dark = 0x7f0803cb;
    public static final int tooltip_frame_light = 0x7f0803cc;
    public static final int totally_transparent = 0x7f0803cd;
    public static final int update_bcg = 0x7f0803ce;
    public static final int user_avatar_holder = 0x7f0803cf;
    /**
     * This is the highest value in the class, 0x7f0803e1. Drawable ids above it, or in the gaps
     * between listed values, have no field here, so code that iterates from the lowest to the
     * highest drawable id would pass through numbers that name nothing in this class.
     */
    public static final int white_circle = 0x7f0803e1;

    /**
     * The private constructor stops instantiation; every field is static, so an instance would
     * carry no data. Access goes through the class name, for example R$drawable.ic_quran.
     */
    private R$drawable() {}
}
