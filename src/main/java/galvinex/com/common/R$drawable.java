/*
 * Maps drawable resource names to fixed int IDs that code can hand to Android resource APIs to
 * load images, selectors, animations and backgrounds. Each field is a public static final int set
 * from a literal, so it is a compile-time constant. The compiler copies its value into every class
 * that reads it rather than reading this class at run time. The class holds no state, needs no
 * setup or call order, and cannot be instantiated.
 */
package galvinex.com.common;

/**
 * Being final, the class cannot be subclassed, so no other type can add to or shadow these names.
 * Every member is static and read by name, for example R$drawable.circle, without an instance.
 */
public final class R$drawable {
    /**
     * Values rise strictly in declaration order, from 2131230727 here to 2131231713 on the last
     * field, and no two fields share a value. All the names can therefore appear together as case
     * labels in one switch with no duplicate-label error. Because the values are inlined into
     * callers, changing one here only takes effect in classes that are recompiled afterwards; an
     * older class keeps the number it was built with.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * The numeric suffixes 000 and 015 are only part of the names. The IDs 2131230732 and
     * 2131230733 differ by 1 whatever the suffixes say, so no frame number can be worked out from
     * an ID.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    /**
     * The suffixes 00001 and 00012 also do not show up in the values. 2131230740 and 2131230741
     * are simply the next two integers after the radio entries above.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    /**
     * This entry ends an unbroken run that starts on the first field: 2131230727 to 2131230812 is
     * 86 consecutive values with no gap. Code that walks that span by adding 1 stays inside it
     * only up to here.
     */
    public static final int abc_vector_test = 2131230812;
    /**
     * The gap starts here: 2131230818 − 2131230812 = 6, so 2131230813 through 2131230817 belong to
     * none of these names. An ID must never be computed from a neighbour's value plus an offset;
     * always read the named field.
     */
    public static final int avd_hide_password = 2131230818;
    public static final int avd_show_password = 2131230819;
    public static final int background_wallet = 2131230832;
    public static final int base_button_background = 2131230834;
    public static final int bcg_dialog_normal = 2131230846;
    public static final int bcg_login_facebook = 2131230861;
    public static final int bcg_login_google = 2131230862;
    public static final int bcg_me_board = 2131230864;
    public static final int bcg_stroke_black = 2131230883;
    public static final int btn_base = 2131230919;
    /**
     * These four checkbox IDs run from 2131230925 to 2131230928 in a block. They follow the
     * earlier btn_base at 2131230919 by 6, so adjacent names in the list still need not have
     * adjacent values.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230925;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230926;
    public static final int btn_checkbox_unchecked_mtrl = 2131230927;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230928;
    public static final int btn_green = 2131230949;
    public static final int btn_radio_off_mtrl = 2131230988;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230989;
    public static final int btn_radio_on_mtrl = 2131230990;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230991;
    /**
     * Only the name prefix groups this ID with the clicked, disabled and normal variants on the
     * next three lines (2131230995 to 2131230998). Nothing in this class ties them together, so
     * renaming or removing one leaves the others untouched.
     */
    public static final int btn_red_large = 2131230995;
    public static final int btn_red_large_clicked = 2131230996;
    public static final int btn_red_large_disabled = 2131230997;
    public static final int btn_red_large_normal = 2131230998;
    /**
     * The theme variants copy the red block's pattern, four consecutive values 2131231016 to
     * 2131231019, but start 18 above btn_red_large_normal. Shared suffixes do not imply a fixed
     * distance between groups.
     */
    public static final int btn_theme_large = 2131231016;
    public static final int btn_theme_large_clicked = 2131231017;
    public static final int btn_theme_large_disabled = 2131231018;
    public static final int btn_theme_large_normal = 2131231019;
    public static final int btn_update = 2131231027;
    /**
     * btn_white at 2131231028 and btn_white_large at 2131231030 differ by 2, not 1. Alphabetical
     * neighbours do not always receive consecutive numbers.
     */
    public static final int btn_white = 2131231028;
    public static final int btn_white_large = 2131231030;
    public static final int btn_white_large_clicked = 2131231031;
    public static final int btn_white_large_normal = 2131231032;
    public static final int checkbox_theme = 2131231064;
    public static final int checkbox_theme_checked = 2131231065;
    public static final int checkbox_theme_unchecked = 2131231066;
    public static final int circle = 2131231068;
    public static final int coffee = 2131231071;
    public static final int com_facebook_auth_dialog_background = 2131231076;
    public static final int com_facebook_auth_dialog_cancel_background = 2131231077;
    public static final int com_facebook_auth_dialog_header_background = 2131231078;
    public static final int com_facebook_button_background = 2131231079;
    public static final int com_facebook_button_icon = 2131231080;
    public static final int com_facebook_button_like_background = 2131231081;
    public static final int com_facebook_button_like_icon_selected = 2131231082;
    public static final int com_facebook_button_send_background = 2131231083;
    public static final int com_facebook_button_send_icon_blue = 2131231084;
    public static final int com_facebook_button_send_icon_white = 2131231085;
    public static final int com_facebook_close = 2131231086;
    public static final int com_facebook_favicon_blue = 2131231087;
    public static final int com_facebook_profile_picture_blank_portrait = 2131231088;
    public static final int com_facebook_profile_picture_blank_square = 2131231089;
    public static final int com_facebook_send_button_icon = 2131231090;
    public static final int com_facebook_tooltip_black_background = 2131231091;
    public static final int com_facebook_tooltip_black_bottomnub = 2131231092;
    public static final int com_facebook_tooltip_black_topnub = 2131231093;
    public static final int com_facebook_tooltip_black_xout = 2131231094;
    public static final int com_facebook_tooltip_blue_background = 2131231095;
    public static final int com_facebook_tooltip_blue_bottomnub = 2131231096;
    public static final int com_facebook_tooltip_blue_topnub = 2131231097;
    public static final int com_facebook_tooltip_blue_xout = 2131231098;
    public static final int common_full_open_on_phone = 2131231101;
    /**
     * The next prefixed run, 2131231102 through 2131231119, holds 18 consecutive values. It begins
     * 3 after common_full_open_on_phone at 2131231101, so that field sits just outside the run.
     */
    public static final int common_google_signin_btn_icon_dark = 2131231102;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231103;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231104;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231105;
    public static final int common_google_signin_btn_icon_disabled = 2131231106;
    public static final int common_google_signin_btn_icon_light = 2131231107;
    public static final int common_google_signin_btn_icon_light_focused = 2131231108;
    public static final int common_google_signin_btn_icon_light_normal = 2131231109;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231110;
    public static final int common_google_signin_btn_text_dark = 2131231111;
    public static final int common_google_signin_btn_text_dark_focused = 2131231112;
    public static final int common_google_signin_btn_text_dark_normal = 2131231113;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231114;
    public static final int common_google_signin_btn_text_disabled = 2131231115;
    public static final int common_google_signin_btn_text_light = 2131231116;
    public static final int common_google_signin_btn_text_light_focused = 2131231117;
    public static final int common_google_signin_btn_text_light_normal = 2131231118;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231119;
    public static final int design_bottom_navigation_item_background = 2131231132;
    public static final int design_fab_background = 2131231133;
    public static final int design_ic_visibility = 2131231134;
    public static final int design_ic_visibility_off = 2131231135;
    public static final int design_password_eye = 2131231136;
    public static final int design_snackbar_background = 2131231137;
    public static final int dummy_placeholder = 2131231143;
    public static final int googleg_disabled_color_18 = 2131231163;
    public static final int googleg_standard_color_18 = 2131231164;
    /**
     * The three ic2_ values 2131231172 to 2131231174 are consecutive. The following ic_ entries
     * jump by 54 to 2131231228, so the two name families do not interleave in value order.
     */
    public static final int ic2_facebook = 2131231172;
    public static final int ic2_twitter = 2131231173;
    public static final int ic2_whatsapp = 2131231174;
    public static final int ic_contribute_succeed = 2131231228;
    public static final int ic_expandable = 2131231246;
    public static final int ic_facebook_raw = 2131231249;
    public static final int ic_google_raw = 2131231266;
    public static final int ic_icon_back = 2131231274;
    public static final int ic_instagram = 2131231278;
    public static final int ic_insufficient_gold = 2131231279;
    /**
     * The three chip icons at 2131231317 to 2131231319 are followed by ic_right at 2131231406, a
     * gap of 87. That is the widest jump between any two neighbouring fields before
     * ic_topup_succeed, which is 53 further on at 2131231459.
     */
    public static final int ic_mtrl_chip_checked_black = 2131231317;
    public static final int ic_mtrl_chip_checked_circle = 2131231318;
    public static final int ic_mtrl_chip_close_circle = 2131231319;
    public static final int ic_right = 2131231406;
    public static final int ic_topup_succeed = 2131231459;
    public static final int icon_back_white = 2131231470;
    public static final int icon_back_white_rlt = 2131231471;
    public static final int item_title_strip = 2131231504;
    /**
     * These nine fields take 2131231564 through 2131231572 with no gap, matching the nine lines of
     * the block. A new name added between them would shift the expected order but not these
     * literal values.
     */
    public static final int messenger_bubble_large_blue = 2131231564;
    public static final int messenger_bubble_large_white = 2131231565;
    public static final int messenger_bubble_small_blue = 2131231566;
    public static final int messenger_bubble_small_white = 2131231567;
    public static final int messenger_button_blue_bg_round = 2131231568;
    public static final int messenger_button_blue_bg_selector = 2131231569;
    public static final int messenger_button_send_round_shadow = 2131231570;
    public static final int messenger_button_white_bg_round = 2131231571;
    public static final int messenger_button_white_bg_selector = 2131231572;
    public static final int mtrl_snackbar_background = 2131231576;
    public static final int mtrl_tabs_default_indicator = 2131231577;
    public static final int navigation_empty_icon = 2131231578;
    public static final int news_item_replace_video = 2131231583;
    public static final int notification_action_background = 2131231588;
    public static final int notification_bg = 2131231589;
    public static final int notification_bg_low = 2131231590;
    public static final int notification_bg_low_normal = 2131231591;
    public static final int notification_bg_low_pressed = 2131231592;
    public static final int notification_bg_normal = 2131231593;
    /**
     * notification_bg_normal_pressed at 2131231594 and notification_icon_background at 2131231596
     * skip 2131231595. The notification block is therefore two runs, 2131231588 to 2131231594 and
     * 2131231596 to 2131231600, not one.
     */
    public static final int notification_bg_normal_pressed = 2131231594;
    public static final int notification_icon_background = 2131231596;
    public static final int notification_template_icon_bg = 2131231597;
    public static final int notification_template_icon_low_bg = 2131231598;
    public static final int notification_tile_bg = 2131231599;
    public static final int notify_panel_notification_icon_bg = 2131231600;
    public static final int round_green = 2131231640;
    public static final int round_theme = 2131231642;
    public static final int sample_footer_loading = 2131231644;
    public static final int sample_footer_loading_progress = 2131231645;
    public static final int shadow_bottom = 2131231654;
    public static final int shadow_left = 2131231655;
    public static final int shadow_right = 2131231656;
    public static final int share_bg_fb = 2131231658;
    public static final int share_bg_more = 2131231659;
    public static final int share_bg_twitter = 2131231660;
    public static final int share_bg_whatsapp = 2131231661;
    public static final int share_bg_white = 2131231662;
    public static final int share_icon_fb = 2131231663;
    public static final int share_icon_more = 2131231664;
    public static final int share_icon_twitter = 2131231665;
    public static final int share_icon_whatsapp = 2131231666;
    public static final int side_bar_icon_day_ios = 2131231667;
    public static final int side_bar_icon_favorite_ios = 2131231668;
    public static final int side_bar_icon_lang_ios = 2131231669;
    public static final int side_bar_icon_news_ios = 2131231670;
    public static final int side_bar_icon_night_ios = 2131231671;
    public static final int tab_item_title = 2131231682;
    /**
     * tooltip_frame_dark starts a five-value run, 2131231691 to 2131231695, that continues through
     * user_avatar_holder. The run is unrelated to the tab_item_title value 9 below it.
     */
    public static final int tooltip_frame_dark = 2131231691;
    public static final int tooltip_frame_light = 2131231692;
    public static final int totally_transparent = 2131231693;
    public static final int update_bcg = 2131231694;
    public static final int user_avatar_holder = 2131231695;
    /**
     * At 2131231713 this is the largest value in the class. It is still below Integer.MAX_VALUE,
     * 2147483647, by 16251934, so every literal here compiles as a plain int without an L suffix.
     */
    public static final int white_circle = 2131231713;

    /**
     * The only constructor is private, so code outside this class cannot use new to make an
     * instance. No instance is ever needed, because every member is a static constant read
     * straight from the class.
     */
    private R$drawable() {
    }
}
