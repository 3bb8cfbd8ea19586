/*
 * Maps drawable resource names to fixed int ids that the Android resource APIs accept when loading
 * images, shapes and state selectors. Most fields get their number from a literal initializer.
 * Nineteen fields are declared blank and receive their numbers in the static block at the end, so
 * these behave differently under Java's constant rules. Nothing here has behaviour beyond holding
 * numbers, and each number has to match the id of the same-named drawable in the app's packaged
 * resources, or calls that take it will load a different drawable or fail to find one.
 */
package galvinex.com.news;

/**
 * Callers read a field as R$drawable.name and pass the int to calls such as
 * ImageView.setImageResource or Resources.getDrawable. Declaring the class final means no subclass
 * can add or shadow ids.
 */
public final class R$drawable
{
  /**
   * The private constructor means code outside the class cannot write new R$drawable(). Every
   * member is static, so no instance is ever needed.
   */
  private R$drawable()
  {
  }
  
  /**
   * Each field with a literal initializer is a constant variable under Java rules. The compiler
   * copies its number into every class that reads it. So if this value changed from 2131230727 to
   * 2131230730, a caller compiled earlier would keep passing 2131230727 until it is recompiled
   * too.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  public static final int abc_action_bar_item_background_material = 2131230728;
  public static final int abc_btn_borderless_material = 2131230729;
  public static final int abc_btn_check_material = 2131230730;
  public static final int abc_btn_check_material_anim = 2131230731;
  /**
   * The suffixes _000 and _015 do not measure distance between ids. These two ids are 2131230732
   * and 2131230733, one apart, so adding a suffix number to an id never reaches a sibling
   * drawable.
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
   * The same holds for _00001 and _00012, whose ids are 2131230740 and 2131230741. Look each
   * drawable up by its own field rather than deriving it from a neighbour.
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
   * Numbering is not dense. abc_vector_test is 2131230812, but the next field, ads_section_bg, is
   * 2131230816. A loop that steps by one from one id to another would pass through 2131230813 to
   * 2131230815, which no field in this class names.
   */
  public static final int abc_vector_test = 2131230812;
  public static final int ads_section_bg = 2131230816;
  public static final int avd_hide_password = 2131230818;
  public static final int avd_show_password = 2131230819;
  /**
   * These ayp_ entries run from 2131230820 to 2131230829, ten fields with ten consecutive ids.
   * That range still cannot be walked blindly, because background_hot follows at 2131230831 and
   * skips 2131230830.
   */
  public static final int ayp_background_item_selected = 2131230820;
  public static final int ayp_drop_shadow_bottom = 2131230821;
  public static final int ayp_drop_shadow_top = 2131230822;
  public static final int ayp_ic_fullscreen_24dp = 2131230823;
  public static final int ayp_ic_fullscreen_exit_24dp = 2131230824;
  public static final int ayp_ic_menu_24dp = 2131230825;
  public static final int ayp_ic_pause_36dp = 2131230826;
  public static final int ayp_ic_play_36dp = 2131230827;
  public static final int ayp_ic_youtube_24dp = 2131230828;
  public static final int ayp_shape_rounded_corners = 2131230829;
  public static final int background_hot = 2131230831;
  public static final int background_wallet = 2131230832;
  public static final int base_button_background = 2131230834;
  public static final int bcg_category_top = 2131230839;
  public static final int bcg_close_btn = 2131230841;
  public static final int bcg_comment = 2131230842;
  public static final int bcg_comment_content = 2131230843;
  public static final int bcg_comment_night = 2131230844;
  public static final int bcg_dialog_normal = 2131230846;
  public static final int bcg_input_round = 2131230853;
  public static final int bcg_login_facebook = 2131230861;
  public static final int bcg_login_google = 2131230862;
  public static final int bcg_me_board = 2131230864;
  public static final int bcg_recommend = 2131230875;
  public static final int bcg_stroke_black = 2131230883;
  public static final int bcg_user = 2131230886;
  /**
   * This field has no initializer, so it is a blank static final and not a constant expression.
   * The static block sets it to 2131230889, and callers read it at run time instead of having the
   * number copied in. Because it is not a constant, it cannot serve as a case label in a switch.
   * Code that dispatches on it has to use if/else comparisons.
   */
  public static final int bg_doa;
  public static final int bg_pay_per_view_article = 2131230892;
  public static final int bg_pay_per_view_video = 2131230893;
  public static final int btn_arrow_down = 2131230913;
  public static final int btn_arrow_down_light = 2131230914;
  public static final int btn_arrow_up = 2131230915;
  public static final int btn_arrow_up_light = 2131230916;
  public static final int btn_base = 2131230919;
  public static final int btn_checkbox_checked_mtrl = 2131230925;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230926;
  public static final int btn_checkbox_unchecked_mtrl = 2131230927;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230928;
  public static final int btn_follow = 2131230946;
  public static final int btn_gray = 2131230948;
  public static final int btn_green = 2131230949;
  public static final int btn_post_comment = 2131230966;
  public static final int btn_radio_off_mtrl = 2131230988;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230989;
  public static final int btn_radio_on_mtrl = 2131230990;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230991;
  /**
   * These four ids are consecutive in name order, with the base name first: btn_red_large
   * 2131230995, _clicked 2131230996, _disabled 2131230997 and _normal 2131230998. The state
   * suffixes only sort this way alphabetically; the code gives them no other meaning.
   */
  public static final int btn_red_large = 2131230995;
  public static final int btn_red_large_clicked = 2131230996;
  public static final int btn_red_large_disabled = 2131230997;
  public static final int btn_red_large_normal = 2131230998;
  /**
   * The same four-name pattern repeats here with 2131231016 to 2131231019. Its first id is 18
   * above btn_red_large_normal, because unrelated entries fall between them.
   */
  public static final int btn_theme_large = 2131231016;
  public static final int btn_theme_large_clicked = 2131231017;
  public static final int btn_theme_large_disabled = 2131231018;
  public static final int btn_theme_large_normal = 2131231019;
  public static final int btn_update = 2131231027;
  public static final int btn_white = 2131231028;
  /**
   * btn_white is 2131231028, and this field jumps to 2131231030. The white large group continues
   * with _clicked 2131231031 and _normal 2131231032, so groups with similar names do not share a
   * layout of offsets.
   */
  public static final int btn_white_large = 2131231030;
  public static final int btn_white_large_clicked = 2131231031;
  public static final int btn_white_large_normal = 2131231032;
  public static final int button_follow_empty = 2131231038;
  public static final int button_follow_selected = 2131231039;
  public static final int button_follow_unselected = 2131231040;
  public static final int button_theme_outline = 2131231043;
  public static final int button_theme_outline_clicked = 2131231044;
  public static final int button_theme_outline_disabled = 2131231045;
  public static final int button_theme_outline_gray = 2131231046;
  public static final int button_theme_outline_normal = 2131231047;
  public static final int cancel_bg = 2131231052;
  /**
   * cb_theme_tick and cb_theme_untick are blank finals. The static block sets them to 2131231055
   * and 2131231056, which lie between cancel_bg 2131231052 and channel_selection 2131231058.
   * Assigning them later does not break the rising order of ids by name.
   */
  public static final int cb_theme_tick;
  public static final int cb_theme_untick;
  public static final int channel_selection = 2131231058;
  public static final int checkbox_blank_gray = 2131231059;
  public static final int checkbox_blank_white = 2131231060;
  public static final int checkbox_disable = 2131231061;
  public static final int checkbox_red = 2131231062;
  public static final int checkbox_red_blank = 2131231063;
  public static final int checkbox_theme = 2131231064;
  public static final int checkbox_theme_checked = 2131231065;
  public static final int checkbox_theme_unchecked = 2131231066;
  public static final int cicular_progress_bar = 2131231067;
  public static final int circle = 2131231068;
  public static final int coffee = 2131231071;
  /**
   * The digit in a collect_type name is not an offset. collect_type1 to collect_type3 are
   * 2131231072 to 2131231074, and collect_type6 directly follows at 2131231075, not three further
   * on.
   */
  public static final int collect_type1 = 2131231072;
  public static final int collect_type2 = 2131231073;
  public static final int collect_type3 = 2131231074;
  public static final int collect_type6 = 2131231075;
  /**
   * The com_facebook_ entries take 23 consecutive ids, from 2131231076 through 2131231098.
   * comment_bt_selector then continues at 2131231099.
   */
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
  public static final int comment_bt_selector = 2131231099;
  public static final int comment_dialog_et_selector = 2131231100;
  public static final int common_full_open_on_phone = 2131231101;
  /**
   * The eighteen common_google_signin_btn_ fields take the eighteen ids 2131231102 to 2131231119.
   * Within this group, each _focused, _normal and _normal_background variant comes right after its
   * base name.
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
  /**
   * After the sign-in group ends at 2131231119, this field jumps to 2131231132, a gap of twelve.
   * That is another place where adjacent fields in the file are not adjacent ids.
   */
  public static final int design_bottom_navigation_item_background = 2131231132;
  public static final int design_fab_background = 2131231133;
  public static final int design_ic_visibility = 2131231134;
  public static final int design_ic_visibility_off = 2131231135;
  public static final int design_password_eye = 2131231136;
  public static final int design_snackbar_background = 2131231137;
  public static final int dot_green = 2131231141;
  public static final int dummy_placeholder = 2131231143;
  public static final int googleg_disabled_color_18 = 2131231163;
  public static final int googleg_standard_color_18 = 2131231164;
  public static final int ic2_facebook = 2131231172;
  public static final int ic2_twitter = 2131231173;
  public static final int ic2_whatsapp = 2131231174;
  public static final int ic_add_post = 2131231181;
  public static final int ic_chat = 2131231198;
  public static final int ic_close = 2131231202;
  public static final int ic_close_banner = 2131231203;
  public static final int ic_close_banner_gray = 2131231204;
  public static final int ic_close_gray = 2131231205;
  public static final int ic_close_video_gray = 2131231207;
  public static final int ic_comment_delete = 2131231226;
  public static final int ic_comment_edit = 2131231227;
  public static final int ic_contribute_succeed = 2131231228;
  public static final int ic_doa_made = 2131231241;
  public static final int ic_expandable = 2131231246;
  public static final int ic_facebook_raw = 2131231249;
  public static final int ic_google_raw = 2131231266;
  /**
   * Another blank final, set to 2131231274 in the static block. Its neighbours ic_google_raw
   * 2131231266 and ic_instagram 2131231278 are compile-time constants, so only this one can change
   * without recompiling its callers.
   */
  public static final int ic_icon_back;
  public static final int ic_instagram = 2131231278;
  public static final int ic_insufficient_gold = 2131231279;
  public static final int ic_live_view = 2131231291;
  public static final int ic_live_view_gray = 2131231292;
  public static final int ic_make_doa = 2131231300;
  public static final int ic_mg_followers = 2131231311;
  public static final int ic_mg_posts = 2131231312;
  public static final int ic_more_theme = 2131231315;
  public static final int ic_mtrl_chip_checked_black = 2131231317;
  public static final int ic_mtrl_chip_checked_circle = 2131231318;
  public static final int ic_mtrl_chip_close_circle = 2131231319;
  /**
   * This family mixes the two kinds of field. ic_news_collect, _collect_white and _collected are
   * blank finals set to 2131231324, 2131231325 and 2131231326. ic_news_collected_white is a
   * literal constant at 2131231327. A switch can use only the last one as a case label, so code
   * handling all four states must compare them with if/else.
   */
  public static final int ic_news_collect;
  public static final int ic_news_collect_white;
  public static final int ic_news_collected;
  public static final int ic_news_collected_white = 2131231327;
  public static final int ic_news_comment = 2131231328;
  public static final int ic_news_comment_white = 2131231329;
  public static final int ic_news_hub = 2131231330;
  public static final int ic_news_icon = 2131231331;
  /**
   * The like icons follow the same split. The three blank finals become 2131231332, 2131231333 and
   * 2131231334 in the static block, while ic_news_liked_white is the literal 2131231335.
   */
  public static final int ic_news_like;
  public static final int ic_news_like_white;
  public static final int ic_news_liked;
  public static final int ic_news_liked_white = 2131231335;
  public static final int ic_news_share = 2131231336;
  public static final int ic_news_share_white = 2131231337;
  /**
   * Notification icons interleave both kinds. ic_no_notification is blank and set to 2131231340,
   * ic_notification_loading_failed is the literal 2131231344, and the next three blank finals
   * become 2131231345, 2131231346 and 2131231347. ic_pinned, also blank, becomes 2131231352.
   */
  public static final int ic_no_notification;
  public static final int ic_notification_loading_failed = 2131231344;
  public static final int ic_notification_not_signed_in;
  public static final int ic_notification_off;
  public static final int ic_notification_on;
  public static final int ic_pinned;
  public static final int ic_pointer_right_up = 2131231356;
  public static final int ic_post = 2131231357;
  public static final int ic_post_comment = 2131231358;
  public static final int ic_post_comment_disabled = 2131231359;
  public static final int ic_post_grey = 2131231360;
  public static final int ic_post_like = 2131231361;
  public static final int ic_postcard_new = 2131231362;
  public static final int ic_question_mark = 2131231376;
  public static final int ic_read_alquran = 2131231395;
  public static final int ic_refresh = 2131231397;
  public static final int ic_right = 2131231406;
  public static final int ic_settings_24dp = 2131231414;
  public static final int ic_share_green = 2131231419;
  public static final int ic_share_white = 2131231423;
  public static final int ic_topup_succeed = 2131231459;
  /**
   * A blank final set to 2131231462 in the static block, sitting between ic_topup_succeed
   * 2131231459 and ic_write_btn 2131231466.
   */
  public static final int ic_verified;
  public static final int ic_write_btn = 2131231466;
  public static final int icon_ads = 2131231469;
  public static final int icon_back_white = 2131231470;
  public static final int icon_back_white_rlt = 2131231471;
  public static final int icon_blank_page_news = 2131231472;
  public static final int icon_collect = 2131231473;
  public static final int icon_comment_like = 2131231474;
  public static final int icon_focus = 2131231475;
  public static final int icon_work_like = 2131231490;
  public static final int indicator_selected = 2131231497;
  public static final int indicator_selector = 2131231498;
  public static final int indicator_unselected = 2131231499;
  public static final int input_default = 2131231501;
  public static final int input_default_small = 2131231502;
  public static final int item_title_strip = 2131231504;
  public static final int jz_add_volume = 2131231505;
  public static final int jz_back_normal = 2131231506;
  public static final int jz_back_pressed = 2131231507;
  public static final int jz_back_tiny_normal = 2131231508;
  public static final int jz_back_tiny_pressed = 2131231509;
  public static final int jz_backward_icon = 2131231510;
  /**
   * The battery ids follow the text order of the names, not the numeric level. Level 10 is
   * 2131231511, 100 is 2131231512, 30 is 2131231513, 50 is 2131231514, 70 is 2131231515 and 90 is
   * 2131231516. Code that picks an icon from a battery percentage needs an explicit mapping; it
   * cannot compute an id from the level.
   */
  public static final int jz_battery_level_10 = 2131231511;
  public static final int jz_battery_level_100 = 2131231512;
  public static final int jz_battery_level_30 = 2131231513;
  public static final int jz_battery_level_50 = 2131231514;
  public static final int jz_battery_level_70 = 2131231515;
  public static final int jz_battery_level_90 = 2131231516;
  public static final int jz_bottom_bg = 2131231517;
  public static final int jz_bottom_progress = 2131231518;
  public static final int jz_bottom_seek_progress = 2131231519;
  public static final int jz_bottom_seek_thumb = 2131231520;
  public static final int jz_brightness_video = 2131231521;
  public static final int jz_clarity_popwindow_bg = 2131231522;
  public static final int jz_click_back_selector = 2131231523;
  public static final int jz_click_back_tiny_selector = 2131231524;
  public static final int jz_click_pause_selector = 2131231525;
  public static final int jz_click_play_selector = 2131231526;
  public static final int jz_click_replay_selector = 2131231527;
  public static final int jz_click_share_selector = 2131231528;
  public static final int jz_close_volume = 2131231529;
  public static final int jz_dialog_progress = 2131231530;
  public static final int jz_dialog_progress_bg = 2131231531;
  public static final int jz_enlarge = 2131231532;
  public static final int jz_forward_icon = 2131231533;
  public static final int jz_loading = 2131231534;
  public static final int jz_loading_bg = 2131231535;
  public static final int jz_pause_normal = 2131231536;
  public static final int jz_pause_pressed = 2131231537;
  public static final int jz_play_normal = 2131231538;
  public static final int jz_play_pressed = 2131231539;
  public static final int jz_restart_normal = 2131231540;
  public static final int jz_restart_pressed = 2131231541;
  public static final int jz_seek_thumb_normal = 2131231542;
  public static final int jz_seek_thumb_pressed = 2131231543;
  public static final int jz_share_normal = 2131231544;
  public static final int jz_share_pressed = 2131231545;
  public static final int jz_shrink = 2131231546;
  public static final int jz_title_bg = 2131231547;
  public static final int jz_volume_icon = 2131231548;
  public static final int jz_volume_progress_bg = 2131231549;
  public static final int live_detail_more_bkg = 2131231553;
  public static final int live_detail_more_bkg_night = 2131231554;
  public static final int live_schedule_bkg = 2131231555;
  public static final int live_tag_bkg_live = 2131231556;
  public static final int live_tag_bkg_replay = 2131231557;
  public static final int live_view_count_bkg = 2131231558;
  /**
   * The messenger_ entries take nine consecutive ids, 2131231564 to 2131231572. mg_logo_postcard
   * then continues at 2131231573.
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
  public static final int mg_logo_postcard = 2131231573;
  /**
   * A blank final set to 2131231574 in the static block. It falls between mg_logo_postcard
   * 2131231573 and mtrl_snackbar_background 2131231576.
   */
  public static final int mg_qrcode_postcard;
  public static final int mtrl_snackbar_background = 2131231576;
  public static final int mtrl_tabs_default_indicator = 2131231577;
  public static final int navigation_empty_icon = 2131231578;
  public static final int news_detail_comment_user_icon_placeholder = 2131231579;
  public static final int news_item_bigimg = 2131231580;
  /**
   * A blank final set to 2131231581, between the literal constants news_item_bigimg 2131231580 and
   * news_item_replace_postcard 2131231582. Its video sibling, news_item_replace_video, is a
   * literal constant at 2131231583.
   */
  public static final int news_item_replace_photo;
  public static final int news_item_replace_postcard = 2131231582;
  public static final int news_item_replace_video = 2131231583;
  public static final int news_list_item_bg_selector = 2131231584;
  public static final int notification_action_background = 2131231588;
  public static final int notification_bg = 2131231589;
  public static final int notification_bg_low = 2131231590;
  public static final int notification_bg_low_normal = 2131231591;
  public static final int notification_bg_low_pressed = 2131231592;
  public static final int notification_bg_normal = 2131231593;
  public static final int notification_bg_normal_pressed = 2131231594;
  public static final int notification_icon_background = 2131231596;
  public static final int notification_template_icon_bg = 2131231597;
  public static final int notification_template_icon_low_bg = 2131231598;
  public static final int notification_tile_bg = 2131231599;
  public static final int notify_panel_notification_icon_bg = 2131231600;
  public static final int play_btn_onscreen = 2131231603;
  public static final int progress_bar_thin = 2131231617;
  public static final int progressbar_checkin = 2131231618;
  public static final int rect_theme_no_corner = 2131231636;
  public static final int retry_bg = 2131231639;
  public static final int round_green = 2131231640;
  public static final int round_theme = 2131231642;
  public static final int sample_footer_loading = 2131231644;
  public static final int sample_footer_loading_progress = 2131231645;
  public static final int scrollbar = 2131231646;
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
  public static final int tooltip_frame_dark = 2131231691;
  public static final int tooltip_frame_light = 2131231692;
  public static final int totally_transparent = 2131231693;
  public static final int update_bcg = 2131231694;
  /**
   * The last blank final, set to 2131231695, between update_bcg 2131231694 and white_circle
   * 2131231713.
   */
  public static final int user_avatar_holder;
  public static final int white_circle = 2131231713;
  
  /**
   * This block runs once, when the JVM initializes the class, which happens before another class
   * can read any field here. Java requires every blank static final to be assigned exactly once.
   * Leaving one of the nineteen out, or assigning one twice, stops compilation. Statement order
   * inside the block does not matter, because no assignment reads another field.
   */
  static
  {
    // From here on, each statement gives a blank final its id. Values set here reach callers only
    // through run-time reads, so changing one takes effect without recompiling the classes that
    // use it, unlike the literal fields above.
    bg_doa = 2131230889;
    cb_theme_tick = 2131231055;
    cb_theme_untick = 2131231056;
    ic_icon_back = 2131231274;
    ic_news_collect = 2131231324;
    ic_news_collect_white = 2131231325;
    ic_news_collected = 2131231326;
    ic_news_like = 2131231332;
    ic_news_like_white = 2131231333;
    ic_news_liked = 2131231334;
    ic_no_notification = 2131231340;
    ic_notification_not_signed_in = 2131231345;
    ic_notification_off = 2131231346;
    ic_notification_on = 2131231347;
    ic_pinned = 2131231352;
    ic_verified = 2131231462;
    mg_qrcode_postcard = 2131231574;
    news_item_replace_photo = 2131231581;
    // user_avatar_holder is assigned last. Once this line runs, class initialization is complete,
    // and every blank final holds its id for the rest of the process.
    user_avatar_holder = 2131231695;
  }
}
