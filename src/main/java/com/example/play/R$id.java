/*
 * Defines a fixed table of named int identifiers in package com.example.play, one public static
 * final field per name, with no behaviour beyond holding the numbers. Every initializer is an int
 * literal, so each field is a Java compile-time constant that gets copied into any class reading
 * it; such callers keep the old number until they are recompiled. Values rise strictly in
 * declaration order, and declaration order follows the character codes of the names, so no two
 * fields share a value. The class is final and cannot be instantiated from outside, so the fields
 * are only ever read statically.
 */
package com.example.play;

/**
 * Holds nothing but static constants. Being final, no subclass can declare a same-named static
 * field that would hide one of these under a subtype.
 */
public final class R$id {
  /**
   * This is the lowest value in the table. The four fields with this prefix take the consecutive
   * values 2131296257 through 2131296260, one per field in name order.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296257;
  
  /**
   * Because these fields are constant variables, they may serve directly as case labels in a
   * switch. Since the values are all distinct, a switch over several of them never hits a
   * duplicate-label error.
   */
  public static final int BaseQuickAdapter_dragging_support = 2131296258;
  
  public static final int BaseQuickAdapter_swiping_support = 2131296259;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131296260;
  
  /**
   * Names that begin with an uppercase letter sort before every lowercase name, because uppercase
   * code points (65 to 90) are below lowercase ones (97 to 122). That is why this group comes
   * first. CENTER (2131296261) and the lowercase center (2131296566) are separate constants, and
   * neither matches the other.
   */
  public static final int CENTER = 2131296261;
  
  public static final int CENTER_CROP = 2131296262;
  
  public static final int CENTER_INSIDE = 2131296263;
  
  /**
   * No field in this table holds 2131296264 or 2131296265, which lie between CENTER_INSIDE and
   * FIT_CENTER. The numbering has gaps, so the value after a field is not always its value plus
   * one.
   */
  public static final int FIT_CENTER = 2131296266;
  
  public static final int FIT_END = 2131296267;
  
  public static final int FIT_START = 2131296268;
  
  public static final int FIT_XY = 2131296269;
  
  /**
   * MATRIX, parent_matrix and save_image_matrix hold three distinct values (2131296272, 2131297095
   * and 2131297283). A comparison against one of them never matches the others.
   */
  public static final int MATRIX = 2131296272;
  
  /**
   * Sits at 2131296277, one below accessibility_custom_action_0. A range check written as "at
   * least action_0" would therefore exclude this field.
   */
  public static final int accessibility_action_clickable_span = 2131296277;
  
  /**
   * The 32 numbered fields from here on take the contiguous values 2131296278 through 2131296309.
   * They are assigned in string order of their names, not numeric order. So _0 is 278, _1 is 279,
   * _10 is 280 and _2 is 290, and computing _0 + n gives the wrong field for most n: _0 + 2 equals
   * _10, not _2.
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
  
  /**
   * Placed after _19 (2131296289) because the string "2" sorts after "19". Its value 2131296290 is
   * twelve above _0, not two.
   */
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
  
  /**
   * _3 follows _29 (2131296300) and holds 2131296301. Each single-digit suffix from 2 to 9 sits
   * after the whole block of two-digit suffixes that begin with a smaller digit.
   */
  public static final int accessibility_custom_action_3 = 2131296301;
  
  public static final int accessibility_custom_action_30 = 2131296302;
  
  public static final int accessibility_custom_action_31 = 2131296303;
  
  public static final int accessibility_custom_action_4 = 2131296304;
  
  public static final int accessibility_custom_action_5 = 2131296305;
  
  public static final int accessibility_custom_action_6 = 2131296306;
  
  public static final int accessibility_custom_action_7 = 2131296307;
  
  public static final int accessibility_custom_action_8 = 2131296308;
  
  /**
   * This field closes the block at 2131296309, so the block's numeric maximum belongs to _9, not
   * _31 (2131296303). A loop from the value of _0 through the value of _9 visits all 32 fields
   * exactly once, but in string order of suffix.
   */
  public static final int accessibility_custom_action_9 = 2131296309;
  
  /**
   * Values 2131296310 through 2131296314 are unused here, so action0 starts at 2131296315 rather
   * than directly after the accessibility block.
   */
  public static final int action0 = 2131296315;
  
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
  
  public static final int ad_banner_place_holder = 2131296335;
  
  public static final int add = 2131296339;
  
  public static final int adjust_height = 2131296347;
  
  public static final int adjust_width = 2131296348;
  
  public static final int alertTitle = 2131296349;
  
  public static final int all = 2131296350;
  
  public static final int appbar = 2131296361;
  
  public static final int async = 2131296362;
  
  public static final int auto = 2131296374;
  
  public static final int automatic = 2131296378;
  
  public static final int background = 2131296386;
  
  /**
   * balanceTv (2131296391) and btn_balance (2131296460) are separate constants with different
   * values, despite their related names.
   */
  public static final int balanceTv = 2131296391;
  
  public static final int blocking = 2131296415;
  
  public static final int bottom = 2131296419;
  
  public static final int box_count = 2131296450;
  
  public static final int browser_actions_header_text = 2131296452;
  
  public static final int browser_actions_menu_item_icon = 2131296453;
  
  public static final int browser_actions_menu_item_text = 2131296454;
  
  public static final int browser_actions_menu_items = 2131296455;
  
  public static final int browser_actions_menu_view = 2131296456;
  
  public static final int btn_balance = 2131296460;
  
  public static final int btn_cancel = 2131296462;
  
  public static final int btn_contribute = 2131296470;
  
  public static final int btn_facebook = 2131296479;
  
  public static final int btn_google = 2131296485;
  
  public static final int btn_ok = 2131296495;
  
  public static final int btn_secondary = 2131296510;
  
  /**
   * btn_top_up (2131296522) is unrelated numerically to the top_up_ group further down (2131297514
   * onward). Its position comes from the "btn_" prefix.
   */
  public static final int btn_top_up = 2131296522;
  
  public static final int btn_transaction_history = 2131296523;
  
  public static final int btn_twitter = 2131296524;
  
  public static final int button = 2131296525;
  
  public static final int buttonPanel = 2131296526;
  
  /**
   * The camel-case button names sort before the underscore names such as button_close, because 'P'
   * (80) comes before '_' (95).
   */
  public static final int buttonPlayList = 2131296527;
  
  public static final int buttonPlayModeToggle = 2131296528;
  
  public static final int buttonPlayNext = 2131296529;
  
  public static final int buttonPlayPrevious = 2131296530;
  
  /**
   * buttonPlayToggle (2131296531), button_play_toggle (2131296535) and image_view_play_toggle
   * (2131296882) are three distinct values. Code that checks one spelling will not match the
   * others.
   */
  public static final int buttonPlayToggle = 2131296531;
  
  public static final int button_close = 2131296532;
  
  /**
   * button_play_last is paired in name with image_view_play_last (2131296880), but the values
   * differ by 347, so the two are not interchangeable.
   */
  public static final int button_play_last = 2131296533;
  
  public static final int button_play_next = 2131296534;
  
  public static final int button_play_toggle = 2131296535;
  
  public static final int cancel_action = 2131296555;
  
  public static final int cancel_btn = 2131296556;
  
  public static final int cancel_button = 2131296557;
  
  /**
   * This lowercase center is 2131296566, distinct from uppercase CENTER at 2131296261.
   */
  public static final int center = 2131296566;
  
  public static final int center_horizontal = 2131296567;
  
  public static final int center_vertical = 2131296568;
  
  public static final int checkbox = 2131296573;
  
  public static final int checked = 2131296574;
  
  public static final int chronometer = 2131296575;
  
  public static final int clamp = 2131296577;
  
  public static final int clip_horizontal = 2131296579;
  
  public static final int clip_vertical = 2131296580;
  
  /**
   * The ten fields with this prefix occupy the consecutive values 2131296586 through 2131296595,
   * with no gaps inside the run.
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
   * Values 2131296596 through 2131296622 are not assigned to any field here, so confirmation_code
   * begins a new run at 2131296623.
   */
  public static final int confirmation_code = 2131296623;
  
  public static final int container = 2131296624;
  
  public static final int content = 2131296625;
  
  public static final int contentPanel = 2131296626;
  
  public static final int contribute_desc = 2131296629;
  
  public static final int contribute_value = 2131296633;
  
  public static final int contribute_value_input = 2131296634;
  
  public static final int coordinator = 2131296636;
  
  public static final int custom = 2131296644;
  
  public static final int customPanel = 2131296645;
  
  public static final int dark = 2131296652;
  
  public static final int decor_content_parent = 2131296655;
  
  public static final int default_activity_button = 2131296657;
  
  public static final int design_bottom_sheet = 2131296663;
  
  public static final int design_menu_item_action_area = 2131296664;
  
  public static final int design_menu_item_action_area_stub = 2131296665;
  
  public static final int design_menu_item_text = 2131296666;
  
  public static final int design_navigation_view = 2131296667;
  
  public static final int dialog_background = 2131296669;
  
  public static final int dialog_button = 2131296670;
  
  public static final int dialog_content = 2131296672;
  
  public static final int dialog_icon = 2131296682;
  
  public static final int dialog_title = 2131296686;
  
  public static final int display_always = 2131296689;
  
  public static final int done = 2131296697;
  
  public static final int edit_query = 2131296709;
  
  public static final int end = 2131296711;
  
  public static final int end_padder = 2131296712;
  
  public static final int error_container = 2131296715;
  
  public static final int expand_activities_button = 2131296726;
  
  public static final int expanded_menu = 2131296727;
  
  /**
   * The table jumps from 2131296727 to 2131296794 here, the widest gap so far, at 66 unused
   * values.
   */
  public static final int fill = 2131296794;
  
  public static final int fill_horizontal = 2131296795;
  
  public static final int fill_vertical = 2131296796;
  
  public static final int filled = 2131296797;
  
  public static final int fixed = 2131296798;
  
  public static final int forever = 2131296805;
  
  public static final int fragment_container_view_tag = 2131296806;
  
  public static final int ghost_view = 2131296817;
  
  public static final int group_divider = 2131296822;
  
  public static final int hierarchy = 2131296829;
  
  public static final int home = 2131296831;
  
  public static final int icon = 2131296863;
  
  public static final int icon_group = 2131296865;
  
  public static final int icon_only = 2131296867;
  
  public static final int image = 2131296872;
  
  /**
   * imageViewAlbum (2131296874) and image_view_album (2131296878) differ by four. The camel-case
   * spelling sorts first because 'V' (86) precedes '_' (95).
   */
  public static final int imageViewAlbum = 2131296874;
  
  public static final int image_view_album = 2131296878;
  
  public static final int image_view_close = 2131296879;
  
  public static final int image_view_play_last = 2131296880;
  
  public static final int image_view_play_next = 2131296881;
  
  public static final int image_view_play_toggle = 2131296882;
  
  public static final int info = 2131296887;
  
  public static final int inline = 2131296888;
  
  public static final int input_code = 2131296889;
  
  public static final int isexpand = 2131296895;
  
  public static final int italic = 2131296896;
  
  public static final int item_touch_helper_previous_elevation = 2131296902;
  
  public static final int labeled = 2131296908;
  
  public static final int large = 2131296910;
  
  public static final int largeLabel = 2131296911;
  
  public static final int layout_play_controls = 2131296921;
  
  public static final int layout_progress = 2131296922;
  
  public static final int layout_root = 2131296923;
  
  public static final int left = 2131296925;
  
  public static final int light = 2131296926;
  
  /**
   * line1 (2131296928) and line3 (2131296929) are adjacent. No field named line2 exists here, so
   * the suffix digits do not track the values.
   */
  public static final int line1 = 2131296928;
  
  public static final int line3 = 2131296929;
  
  public static final int link_et = 2131296932;
  
  public static final int listMode = 2131296933;
  
  public static final int list_item = 2131296934;
  
  /**
   * The three load_more_ fields take the consecutive values 2131296938 to 2131296940. loadingLyt
   * at 2131296942 skips one value before the loading_ names continue.
   */
  public static final int load_more_load_end_view = 2131296938;
  
  public static final int load_more_load_fail_view = 2131296939;
  
  public static final int load_more_loading_view = 2131296940;
  
  public static final int loadingLyt = 2131296942;
  
  public static final int loading_progress = 2131296943;
  
  public static final int loading_text = 2131296944;
  
  public static final int loading_view = 2131296945;
  
  public static final int masked = 2131296958;
  
  public static final int media_actions = 2131296976;
  
  public static final int message = 2131296996;
  
  public static final int messenger_send_button = 2131296997;
  
  public static final int mini = 2131297001;
  
  public static final int mirror = 2131297002;
  
  public static final int mtrl_child_content_container = 2131297015;
  
  public static final int mtrl_internal_children_alpha_tag = 2131297016;
  
  public static final int multiply = 2131297018;
  
  public static final int navigation_header_container = 2131297021;
  
  public static final int negative_btn = 2131297022;
  
  public static final int never_display = 2131297024;
  
  public static final int none = 2131297052;
  
  public static final int normal = 2131297053;
  
  public static final int nothing = 2131297059;
  
  public static final int nothing_container = 2131297061;
  
  public static final int nothing_image_icon = 2131297063;
  
  public static final int nothing_text_label = 2131297065;
  
  public static final int notification_background = 2131297067;
  
  public static final int notification_main_column = 2131297069;
  
  public static final int notification_main_column_container = 2131297070;
  
  public static final int off = 2131297080;
  
  public static final int on = 2131297081;
  
  public static final int open_graph = 2131297084;
  
  public static final int outline = 2131297088;
  
  public static final int page = 2131297090;
  
  public static final int pager = 2131297091;
  
  public static final int parallax = 2131297093;
  
  public static final int parentPanel = 2131297094;
  
  public static final int parent_matrix = 2131297095;
  
  public static final int pin = 2131297104;
  
  public static final int positive_btn = 2131297124;
  
  /**
   * The twelve profile_ fields hold the consecutive values 2131297178 through 2131297189. Each
   * plain name sits directly before its _btn partner, so a field's _btn partner has a value one
   * higher, except profile_log_out_btn, which has no partner.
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
  
  /**
   * programmatic_viewpager (2131297190) and pager (2131297091) are separate values. Neither stands
   * in for the other.
   */
  public static final int programmatic_viewpager = 2131297190;
  
  public static final int progress_bar = 2131297193;
  
  public static final int progress_circular = 2131297194;
  
  public static final int progress_horizontal = 2131297195;
  
  public static final int radio = 2131297235;
  
  /**
   * recyclerView (2131297249) and recycler_view (2131297250) are adjacent but distinct. A lookup
   * keyed by one spelling does not find an entry stored under the other.
   */
  public static final int recyclerView = 2131297249;
  
  public static final int recycler_view = 2131297250;
  
  public static final int repeat = 2131297260;
  
  public static final int right = 2131297271;
  
  public static final int right_icon = 2131297273;
  
  public static final int right_side = 2131297274;
  
  public static final int row_code = 2131297278;
  
  public static final int save_image_matrix = 2131297283;
  
  public static final int save_non_transition_alpha = 2131297284;
  
  public static final int save_scale_type = 2131297285;
  
  public static final int screen = 2131297286;
  
  public static final int scrollIndicatorDown = 2131297289;
  
  public static final int scrollIndicatorUp = 2131297290;
  
  public static final int scrollView = 2131297291;
  
  public static final int scrollable = 2131297293;
  
  public static final int search_badge = 2131297294;
  
  public static final int search_bar = 2131297295;
  
  public static final int search_button = 2131297296;
  
  public static final int search_close_btn = 2131297298;
  
  public static final int search_edit_frame = 2131297299;
  
  public static final int search_go_btn = 2131297300;
  
  public static final int search_mag_icon = 2131297303;
  
  public static final int search_plate = 2131297304;
  
  public static final int search_src_text = 2131297309;
  
  public static final int search_voice_btn = 2131297311;
  
  public static final int seekBarProgress = 2131297316;
  
  public static final int select_dialog_listview = 2131297318;
  
  public static final int selected = 2131297319;
  
  /**
   * The share_ names interleave with the share_icon_ names in string order. For example, share_fb
   * is 2131297358, and the three share_icon_ fields take 2131297359 to 2131297361 before share_ins
   * at 2131297362.
   */
  public static final int share_fb = 2131297358;
  
  public static final int share_icon_fb = 2131297359;
  
  public static final int share_icon_more = 2131297360;
  
  public static final int share_icon_whatsapp = 2131297361;
  
  public static final int share_ins = 2131297362;
  
  public static final int share_more = 2131297369;
  
  public static final int share_whatsapp = 2131297372;
  
  public static final int shortcut = 2131297377;
  
  public static final int small = 2131297385;
  
  public static final int smallLabel = 2131297386;
  
  public static final int snackbar_action = 2131297387;
  
  public static final int snackbar_text = 2131297388;
  
  public static final int spacer = 2131297392;
  
  public static final int special_effects_controller_view_tag = 2131297397;
  
  public static final int split_action_bar = 2131297398;
  
  public static final int src_atop = 2131297399;
  
  public static final int src_in = 2131297400;
  
  public static final int src_over = 2131297401;
  
  public static final int standard = 2131297403;
  
  public static final int start = 2131297404;
  
  public static final int status_bar_latest_event_content = 2131297406;
  
  public static final int stretch = 2131297409;
  
  public static final int submenuarrow = 2131297412;
  
  public static final int submit_area = 2131297413;
  
  public static final int swipeRefreshLyt = 2131297418;
  
  public static final int switch_share_to_mg = 2131297420;
  
  public static final int tabMode = 2131297422;
  
  /**
   * The tag_ fields run consecutively from 2131297423 to 2131297426, then skip to 2131297430 for
   * the remaining five.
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
  
  /**
   * text (2131297442) sorts before text2 (2131297443) because a prefix always sorts before any
   * longer string that extends it.
   */
  public static final int text = 2131297442;
  
  public static final int text2 = 2131297443;
  
  public static final int textSpacerNoButtons = 2131297446;
  
  public static final int textSpacerNoTitle = 2131297447;
  
  /**
   * textViewArtist (2131297449) and text_view_artist (2131297467) are distinct, as are
   * textViewName and text_view_name. The camel-case group comes first because 'V' sorts before
   * '_'.
   */
  public static final int textViewArtist = 2131297449;
  
  public static final int textViewDuration = 2131297450;
  
  public static final int textViewName = 2131297451;
  
  public static final int textViewProgress = 2131297452;
  
  public static final int text_input_password_toggle = 2131297456;
  
  public static final int text_view_artist = 2131297467;
  
  public static final int text_view_empty = 2131297468;
  
  public static final int text_view_name = 2131297469;
  
  public static final int text_view_summary = 2131297470;
  
  public static final int text_wait = 2131297471;
  
  /**
   * textinput_ follows text_wait because '_' (95) sorts before 'i' (105). So the
   * underscore-separated text_ names all come before the textinput_ names.
   */
  public static final int textinput_counter = 2131297472;
  
  public static final int textinput_error = 2131297473;
  
  public static final int textinput_helper_text = 2131297474;
  
  public static final int time = 2131297481;
  
  public static final int title = 2131297491;
  
  public static final int titleDividerNoCustom = 2131297492;
  
  public static final int title_template = 2131297510;
  
  public static final int toolbar = 2131297511;
  
  public static final int top = 2131297512;
  
  public static final int topPanel = 2131297513;
  
  /**
   * The five top_up_ fields take 2131297514 through 2131297518 without gaps, immediately after
   * topPanel at 2131297513.
   */
  public static final int top_up_desc = 2131297514;
  
  public static final int top_up_icon = 2131297515;
  
  public static final int top_up_name = 2131297516;
  
  public static final int top_up_pricing = 2131297517;
  
  public static final int top_up_value = 2131297518;
  
  public static final int touch_outside = 2131297523;
  
  /**
   * The three transaction_*_tv fields are consecutive (2131297533 to 2131297535).
   * btn_transaction_history at 2131296523 lies far below them because it sorts under "btn_".
   */
  public static final int transaction_time_tv = 2131297533;
  
  public static final int transaction_type_tv = 2131297534;
  
  public static final int transaction_value_tv = 2131297535;
  
  public static final int transition_current_scene = 2131297536;
  
  public static final int transition_layout_save = 2131297537;
  
  public static final int transition_position = 2131297538;
  
  public static final int transition_scene_layoutid_cache = 2131297539;
  
  public static final int transition_transform = 2131297540;
  
  public static final int tv_prompt = 2131297548;
  
  public static final int unchecked = 2131297553;
  
  public static final int uniform = 2131297555;
  
  public static final int unknown = 2131297557;
  
  public static final int unlabeled = 2131297558;
  
  public static final int up = 2131297559;
  
  /**
   * The four update_ fields form a gapless run from 2131297560 to 2131297563, following up at
   * 2131297559.
   */
  public static final int update_btn = 2131297560;
  
  public static final int update_img = 2131297561;
  
  public static final int update_subtitle = 2131297562;
  
  public static final int update_title = 2131297563;
  
  /**
   * The four view_ fields and visible_removing_fragment_view_tag run consecutively from 2131297581
   * to 2131297586, with visible (2131297585) inside that run.
   */
  public static final int view_offset_helper = 2131297581;
  
  public static final int view_tree_lifecycle_owner = 2131297582;
  
  public static final int view_tree_saved_state_registry_owner = 2131297583;
  
  public static final int view_tree_view_model_store_owner = 2131297584;
  
  public static final int visible = 2131297585;
  
  public static final int visible_removing_fragment_view_tag = 2131297586;
  
  public static final int webView = 2131297593;
  
  public static final int wide = 2131297596;
  
  /**
   * This is the highest value, 2131297599. It is 1342 above the lowest (2131296257), so 379 fields
   * share a span of 1343 possible values. It is 16186048 below Integer.MAX_VALUE (2147483647), so
   * every value here is a positive int.
   */
  public static final int wrap_content = 2131297599;
  
  /**
   * The private constructor blocks instantiation from outside the class, so an instance carries no
   * state and the constants are read only through the class itself.
   */
  private R$id() {}
}
