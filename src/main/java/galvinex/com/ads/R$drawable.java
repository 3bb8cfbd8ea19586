/*
 * Holds the integer identifiers of the app's drawable resources, one public static final int per
 * drawable name, so other code can name an image, shape or selector instead of writing a raw
 * number. Each value has the form 0x7f08EEEE. The high byte 0x7f marks the app's own resource
 * package, the next byte 0x08 is the resource type shared by all fields here, and the low sixteen
 * bits are the entry index within that type. The class keeps no state beyond these constants and
 * needs no call order; it cannot be instantiated and is used only through its static fields.
 * Because the fields are compile-time constants, their values are copied into any class that reads
 * them when that class is compiled, so callers and these numbers must come from the same build.
 */
package galvinex.com.ads;

/**
 * Marked final, so no subclass can exist. Together with the private constructor at the end, this
 * leaves the class as a plain namespace of int values that is never instantiated.
 */
public final class R$drawable {
  /**
   * Worked split of the first value 0x7f080007: package byte 0x7f, type byte 0x08, entry 0x0007 =
   * 7. No field in this class has an entry below 7. An entry index therefore says nothing about a
   * field's position in this list, and code should never turn a list position into an ID or an ID
   * into a position.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  
  public static final int abc_btn_borderless_material = 0x7f080009;
  
  public static final int abc_btn_check_material = 0x7f08000a;
  
  public static final int abc_btn_check_material_anim = 0x7f08000b;
  
  /**
   * The _000 and _015 pair has adjacent values, 0x7f08000c and 0x7f08000d, yet each is its own
   * drawable. Reference each by name; computing one from the other by adding or subtracting 1
   * relies on an ordering that the next resource build is free to change.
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
   * The numeric suffix in a name has no link to the ID. 00001 and 00012 differ by 11, but their
   * values 0x7f080014 and 0x7f080015 differ by only 1. Parsing digits out of a field name
   * therefore cannot produce or predict its resource number.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
  
  public static final int abc_cab_background_internal_bg = 0x7f080016;
  
  public static final int abc_cab_background_top_material = 0x7f080017;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
  
  public static final int abc_control_background_material = 0x7f080019;
  
  public static final int abc_dialog_material_background = 0x7f08001a;
  
  public static final int abc_edit_text_material = 0x7f08001b;
  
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
  
  public static final int abc_vector_test = 0x7f08005c;
  
  /**
   * Entry 0x5d = 93. Values in this class rise in step with the field names sorted by character
   * code. For example, abc_vector_test at 0x5c is followed directly by ad_choices at 0x5d, and the
   * admob_ names take 0x5e and 0x5f. Someone matching a name to a neighbouring value should
   * therefore sort names the same way.
   */
  public static final int ad_choices = 0x7f08005d;
  
  /**
   * A value read here is only meaningful against the resource table packaged with the same build.
   * Passing it to an Android Resources lookup from a mismatched build can resolve to a different
   * drawable or throw Resources.NotFoundException, rather than failing at compile time.
   */
  public static final int admob_close_button_black_circle_white_cross = 0x7f08005e;
  
  public static final int admob_close_button_white_circle_black_cross = 0x7f08005f;
  
  /**
   * After 0x7f08005f the next value here is 0x7f080062, so entries 0x60 and 0x61 have no field in
   * this class. The IDs are not contiguous. Any loop or range test over these values cannot assume
   * that every number between two fields names a drawable here.
   */
  public static final int avd_hide_password = 0x7f080062;
  
  public static final int avd_show_password = 0x7f080063;
  
  /**
   * The jump from avd_show_password at 0x63 to background_wallet at 0x70 skips twelve entries,
   * 0x64 through 0x6f. Gaps like this are normal in this class. Code that stores these IDs should
   * keep them as opaque ints and never pack them by their differences.
   */
  public static final int background_wallet = 0x7f080070;
  
  public static final int base_button_background = 0x7f080072;
  
  public static final int bcg_btn_blue = 0x7f080074;
  
  public static final int bcg_dialog_normal = 0x7f08007e;
  
  public static final int bcg_login_facebook = 0x7f08008d;
  
  public static final int bcg_login_google = 0x7f08008e;
  
  public static final int bcg_me_board = 0x7f080090;
  
  public static final int bcg_stroke_black = 0x7f0800a3;
  
  public static final int btn_base = 0x7f0800c7;
  
  public static final int btn_blue = 0x7f0800c8;
  
  public static final int btn_blue_clicked = 0x7f0800c9;
  
  /**
   * Every field shares the type byte 0x08. An int from another resource type, such as a string or
   * layout ID, therefore never equals any value here. Passing such an int where a drawable is
   * expected resolves a different kind of resource or fails, even if its low bits match one of
   * these entries.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800cd;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800ce;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800cf;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800d0;
  
  public static final int btn_disabled = 0x7f0800db;
  
  public static final int btn_green = 0x7f0800e5;
  
  public static final int btn_radio_off_mtrl = 0x7f08010c;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08010d;
  
  public static final int btn_radio_on_mtrl = 0x7f08010e;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08010f;
  
  /**
   * Being constant expressions, these fields can serve as case labels in a switch statement. Two
   * case labels with the same value would fail to compile, but every value in this class is
   * distinct because the values strictly increase, so any combination of them is accepted as
   * labels.
   */
  public static final int btn_red_large = 0x7f080113;
  
  public static final int btn_red_large_clicked = 0x7f080114;
  
  public static final int btn_red_large_disabled = 0x7f080115;
  
  public static final int btn_red_large_normal = 0x7f080116;
  
  /**
   * The btn_theme_large group runs from 0x7f080128 to 0x7f08012b with no gap. That contiguity
   * still does not license arithmetic over the group, because renaming or adding one of these
   * drawables moves the numbers in the next build.
   */
  public static final int btn_theme_large = 0x7f080128;
  
  public static final int btn_theme_large_clicked = 0x7f080129;
  
  public static final int btn_theme_large_disabled = 0x7f08012a;
  
  public static final int btn_theme_large_normal = 0x7f08012b;
  
  public static final int btn_update = 0x7f080133;
  
  public static final int btn_white = 0x7f080134;
  
  public static final int btn_white_large = 0x7f080136;
  
  public static final int btn_white_large_clicked = 0x7f080137;
  
  public static final int btn_white_large_normal = 0x7f080138;
  
  public static final int checkbox_theme = 0x7f080158;
  
  public static final int checkbox_theme_checked = 0x7f080159;
  
  public static final int checkbox_theme_unchecked = 0x7f08015a;
  
  public static final int circle = 0x7f08015c;
  
  public static final int coffee = 0x7f08015f;
  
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
   * Changing a value here without recompiling every class that reads it leaves those classes
   * holding the old number. The copied constant is not re-read from this class at run time, so a
   * partial rebuild can show the wrong image or fail the lookup.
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
  
  public static final int design_bottom_navigation_item_background = 0x7f08019c;
  
  public static final int design_fab_background = 0x7f08019d;
  
  public static final int design_ic_visibility = 0x7f08019e;
  
  public static final int design_ic_visibility_off = 0x7f08019f;
  
  public static final int design_password_eye = 0x7f0801a0;
  
  public static final int design_snackbar_background = 0x7f0801a1;
  
  public static final int dummy_placeholder = 0x7f0801a7;
  
  public static final int googleg_disabled_color_18 = 0x7f0801bb;
  
  public static final int googleg_standard_color_18 = 0x7f0801bc;
  
  /**
   * The ic2_ names come before ic_close because '2' (0x32) sorts before '_' (0x5f). That is why
   * ic2_whatsapp at 0x7f0801c6 precedes ic_close at 0x7f0801e2, even though ic_ may look like the
   * shorter prefix.
   */
  public static final int ic2_facebook = 0x7f0801c4;
  
  public static final int ic2_twitter = 0x7f0801c5;
  
  public static final int ic2_whatsapp = 0x7f0801c6;
  
  public static final int ic_close = 0x7f0801e2;
  
  public static final int ic_contribute_succeed = 0x7f0801fc;
  
  public static final int ic_expandable = 0x7f08020e;
  
  public static final int ic_facebook_raw = 0x7f080211;
  
  public static final int ic_google_raw = 0x7f080222;
  
  public static final int ic_icon_back = 0x7f08022a;
  
  public static final int ic_instagram = 0x7f08022e;
  
  public static final int ic_insufficient_gold = 0x7f08022f;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f080255;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f080256;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f080257;
  
  public static final int ic_right = 0x7f0802ae;
  
  public static final int ic_topup_succeed = 0x7f0802e3;
  
  public static final int icon_ads = 0x7f0802ed;
  
  public static final int icon_back_white = 0x7f0802ee;
  
  public static final int icon_back_white_rlt = 0x7f0802ef;
  
  public static final int item_title_strip = 0x7f080310;
  
  public static final int ksw_md_thumb = 0x7f08033e;
  
  public static final int messenger_bubble_large_blue = 0x7f08034c;
  
  public static final int messenger_bubble_large_white = 0x7f08034d;
  
  public static final int messenger_bubble_small_blue = 0x7f08034e;
  
  public static final int messenger_bubble_small_white = 0x7f08034f;
  
  public static final int messenger_button_blue_bg_round = 0x7f080350;
  
  public static final int messenger_button_blue_bg_selector = 0x7f080351;
  
  public static final int messenger_button_send_round_shadow = 0x7f080352;
  
  public static final int messenger_button_white_bg_round = 0x7f080353;
  
  public static final int messenger_button_white_bg_selector = 0x7f080354;
  
  public static final int mtrl_snackbar_background = 0x7f080358;
  
  public static final int mtrl_tabs_default_indicator = 0x7f080359;
  
  /**
   * No value in this class is 0, since each begins with 0x7f. Android treats 0 as "no resource",
   * so an int variable holding 0 where one of these IDs is expected means no drawable was chosen;
   * it cannot collide with any field here.
   */
  public static final int navigation_empty_icon = 0x7f08035a;
  
  public static final int news_item_replace_photo = 0x7f08035d;
  
  public static final int news_item_replace_video = 0x7f08035f;
  
  public static final int notification_action_background = 0x7f080364;
  
  public static final int notification_bg = 0x7f080365;
  
  public static final int notification_bg_low = 0x7f080366;
  
  public static final int notification_bg_low_normal = 0x7f080367;
  
  public static final int notification_bg_low_pressed = 0x7f080368;
  
  public static final int notification_bg_normal = 0x7f080369;
  
  public static final int notification_bg_normal_pressed = 0x7f08036a;
  
  public static final int notification_icon_background = 0x7f08036c;
  
  public static final int notification_template_icon_bg = 0x7f08036d;
  
  public static final int notification_template_icon_low_bg = 0x7f08036e;
  
  public static final int notification_tile_bg = 0x7f08036f;
  
  public static final int notify_panel_notification_icon_bg = 0x7f080370;
  
  public static final int round_green = 0x7f080398;
  
  public static final int round_theme = 0x7f08039a;
  
  public static final int sample_footer_loading = 0x7f08039c;
  
  public static final int sample_footer_loading_progress = 0x7f08039d;
  
  public static final int shadow_bottom = 0x7f0803a6;
  
  public static final int shadow_left = 0x7f0803a7;
  
  public static final int shadow_right = 0x7f0803a8;
  
  public static final int share_bg_fb = 0x7f0803aa;
  
  public static final int share_bg_more = 0x7f0803ab;
  
  public static final int share_bg_twitter = 0x7f0803ac;
  
  public static final int share_bg_whatsapp = 0x7f0803ad;
  
  public static final int share_bg_white = 0x7f0803ae;
  
  public static final int share_icon_fb = 0x7f0803af;
  
  public static final int share_icon_more = 0x7f0803b0;
  
  public static final int share_icon_twitter = 0x7f0803b1;
  
  public static final int share_icon_whatsapp = 0x7f0803b2;
  
  /**
   * The side_bar_icon_ fields hold five consecutive values, 0x7f0803b3 through 0x7f0803b7, sorted
   * by the word after the prefix: day, favorite, lang, news, night. Code choosing among them by a
   * runtime key should map each key to its field by name, not by offset from the first.
   */
  public static final int side_bar_icon_day_ios = 0x7f0803b3;
  
  public static final int side_bar_icon_favorite_ios = 0x7f0803b4;
  
  public static final int side_bar_icon_lang_ios = 0x7f0803b5;
  
  public static final int side_bar_icon_news_ios = 0x7f0803b6;
  
  public static final int side_bar_icon_night_ios = 0x7f0803b7;
  
  public static final int tab_item_title = 0x7f0803c2;
  
  public static final int tooltip_frame_dark = 0x7f0803cb;
  
  public static final int tooltip_frame_light = 0x7f0803cc;
  
  /**
   * 0x7f0803cd is followed by update_bcg at 0x7f0803ce and user_avatar_holder at 0x7f0803cf. These
   * three are adjacent only because of their names' sort order, and no behaviour in this class
   * depends on that adjacency.
   */
  public static final int totally_transparent = 0x7f0803cd;
  
  public static final int update_bcg = 0x7f0803ce;
  
  public static final int user_avatar_holder = 0x7f0803cf;
  
  /**
   * This is the last and highest value, with entry 0x3e1 = 3×256 + 14×16 + 1 = 993. The class has
   * 256 fields spread over entries 7 to 993, a span of 987 numbers, so about a quarter of that
   * range is used here. Any table indexed by entry would be mostly empty.
   */
  public static final int white_circle = 0x7f0803e1;
  
  /**
   * Private, so other classes cannot call new on this type. No instance is ever needed to read the
   * static constants, and adding instance members would have no effect because no object of this
   * class can be made outside it.
   */
  private R$drawable() {}
}
