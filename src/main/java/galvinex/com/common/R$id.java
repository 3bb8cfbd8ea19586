/*
 * Maps a fixed set of names to distinct int values, held as static fields of a final class whose
 * only constructor is private. Most fields get their value inline, so they are compile-time
 * constants that javac copies into any class that reads them. The rest are blank finals set by the
 * static initializer, so readers fetch them from this class at run time. Every value shares the
 * high half 0x7f09, and values rise in the ASCII order of the field names: capitals sort before
 * the underscore, which sorts before lowercase letters. Class initialization runs the static block
 * before outside code can read any blank field.
 */
package galvinex.com.common;

/** @noinspection all*/
public final class R$id {
  /**
   * The four BaseQuickAdapter_ ids take consecutive values 0x7f090001 to 0x7f090004. Because they
   * have inline initializers, javac copies each literal into the classes that use it, so a new
   * value reaches a user of the field only after that user is recompiled.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090001;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090002;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090003;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090004;

  /**
   * CENTER and the lowercase center further down are separate fields with different values,
   * 0x7f090005 and 0x7f090136, because Java names are case-sensitive. The uppercase one sorts
   * first because capital letters come before lowercase letters in ASCII.
   */
  public static final int CENTER = 0x7f090005;

  public static final int CENTER_CROP = 0x7f090006;

  public static final int CENTER_INSIDE = 0x7f090007;

  public static final int FIT_CENTER = 0x7f09000a;

  public static final int FIT_END = 0x7f09000b;

  public static final int FIT_START = 0x7f09000c;

  public static final int FIT_XY = 0x7f09000d;

  public static final int MATRIX = 0x7f090010;

  public static final int accessibility_action_clickable_span = 0x7f090015;

  /**
   * The numeric suffixes sort as text, not as numbers: _0 is 0x7f090016, _1 is 0x7f090017 and _10
   * is 0x7f090018. So accessibility_custom_action_0 + 2 gives the value of _10, not _2, and suffix
   * n cannot be reached by adding n to _0.
   */
  public static final int accessibility_custom_action_0 = 0x7f090016;

  public static final int accessibility_custom_action_1 = 0x7f090017;

  public static final int accessibility_custom_action_10 = 0x7f090018;

  public static final int accessibility_custom_action_11 = 0x7f090019;

  public static final int accessibility_custom_action_12 = 0x7f09001a;

  public static final int accessibility_custom_action_13 = 0x7f09001b;

  public static final int accessibility_custom_action_14 = 0x7f09001c;

  public static final int accessibility_custom_action_15 = 0x7f09001d;

  public static final int accessibility_custom_action_16 = 0x7f09001e;

  public static final int accessibility_custom_action_17 = 0x7f09001f;

  public static final int accessibility_custom_action_18 = 0x7f090020;

  public static final int accessibility_custom_action_19 = 0x7f090021;

  /**
   * Suffix _2 gets 0x7f090022, right after _19 at 0x7f090021, because the string "2" sorts after
   * "19"; _3 likewise follows _29.
   */
  public static final int accessibility_custom_action_2 = 0x7f090022;

  public static final int accessibility_custom_action_20 = 0x7f090023;

  public static final int accessibility_custom_action_21 = 0x7f090024;

  public static final int accessibility_custom_action_22 = 0x7f090025;

  public static final int accessibility_custom_action_23 = 0x7f090026;

  public static final int accessibility_custom_action_24 = 0x7f090027;

  public static final int accessibility_custom_action_25 = 0x7f090028;

  public static final int accessibility_custom_action_26 = 0x7f090029;

  public static final int accessibility_custom_action_27 = 0x7f09002a;

  public static final int accessibility_custom_action_28 = 0x7f09002b;

  public static final int accessibility_custom_action_29 = 0x7f09002c;

  public static final int accessibility_custom_action_3 = 0x7f09002d;

  public static final int accessibility_custom_action_30 = 0x7f09002e;

  public static final int accessibility_custom_action_31 = 0x7f09002f;

  public static final int accessibility_custom_action_4 = 0x7f090030;

  public static final int accessibility_custom_action_5 = 0x7f090031;

  public static final int accessibility_custom_action_6 = 0x7f090032;

  public static final int accessibility_custom_action_7 = 0x7f090033;

  public static final int accessibility_custom_action_8 = 0x7f090034;

  public static final int accessibility_custom_action_9 = 0x7f090035;

  /**
   * action0 comes before action_bar, 0x7f09003b against 0x7f09003c, because the digit '0' (0x30)
   * is lower than '_' (0x5F).
   */
  public static final int action0 = 0x7f09003b;

  public static final int action_bar = 0x7f09003c;

  public static final int action_bar_activity_content = 0x7f09003d;

  public static final int action_bar_container = 0x7f09003e;

  public static final int action_bar_root = 0x7f09003f;

  public static final int action_bar_spinner = 0x7f090040;

  public static final int action_bar_subtitle = 0x7f090041;

  public static final int action_bar_title = 0x7f090042;

  public static final int action_container = 0x7f090043;

  public static final int action_context_bar = 0x7f090044;

  public static final int action_divider = 0x7f090045;

  public static final int action_image = 0x7f090046;

  public static final int action_menu_divider = 0x7f090047;

  public static final int action_menu_presenter = 0x7f090048;

  public static final int action_mode_bar = 0x7f090049;

  public static final int action_mode_bar_stub = 0x7f09004a;

  public static final int action_mode_close_button = 0x7f09004b;

  public static final int action_text = 0x7f09004c;

  public static final int actions = 0x7f09004d;

  public static final int activity_chooser_view_content = 0x7f09004e;

  public static final int ad_banner_place_holder = 0x7f09004f;

  public static final int add = 0x7f090053;

  public static final int adjust_height = 0x7f09005b;

  public static final int adjust_width = 0x7f09005c;

  public static final int alertTitle = 0x7f09005d;

  public static final int all = 0x7f09005e;

  /**
   * appbar is declared without an initializer, so it is a blank final that the static block must
   * assign exactly once; the compiler rejects the class if that assignment is absent or repeated.
   * Its value, 0x7f090069, still keeps the name order, falling between all and async.
   */
  public static final int appbar;

  public static final int async = 0x7f09006a;

  public static final int auto = 0x7f090076;

  public static final int automatic = 0x7f09007a;

  /**
   * The value assigned below, 0x7f090087, falls between automatic (0x7f09007a) and blocking
   * (0x7f09009f), the same place the name takes.
   */
  public static final int balanceTv;

  public static final int blocking = 0x7f09009f;

  public static final int bottom = 0x7f0900a3;

  public static final int box_count = 0x7f0900c2;

  public static final int browser_actions_header_text = 0x7f0900c4;

  public static final int browser_actions_menu_item_icon = 0x7f0900c5;

  public static final int browser_actions_menu_item_text = 0x7f0900c6;

  public static final int browser_actions_menu_items = 0x7f0900c7;

  public static final int browser_actions_menu_view = 0x7f0900c8;

  /**
   * A blank final is not a constant expression, so btn_balance, btn_cancel and btn_contribute
   * cannot be case labels in a switch. Code that branches on them has to compare with if-else
   * instead.
   */
  public static final int btn_balance;

  public static final int btn_cancel;

  public static final int btn_contribute;

  public static final int btn_facebook = 0x7f0900df;

  public static final int btn_google = 0x7f0900e5;

  public static final int btn_ok = 0x7f0900ef;

  public static final int btn_secondary = 0x7f0900fe;

  /**
   * btn_top_up and btn_transaction_history are blank, while btn_twitter right after them is
   * inline. The two kinds of field mix freely in name order, so a field's neighbours don't tell
   * how it is initialized.
   */
  public static final int btn_top_up;

  public static final int btn_transaction_history;

  public static final int btn_twitter = 0x7f09010c;

  /**
   * button (0x7f09010d) follows the btn_ group because "bu" sorts after "bt".
   */
  public static final int button = 0x7f09010d;

  public static final int buttonPanel = 0x7f09010e;

  public static final int cancel_action = 0x7f09012b;

  public static final int cancel_btn = 0x7f09012c;

  public static final int cancel_button = 0x7f09012d;

  public static final int center = 0x7f090136;

  public static final int center_horizontal = 0x7f090137;

  public static final int center_vertical = 0x7f090138;

  public static final int checkbox = 0x7f09013d;

  public static final int checked = 0x7f09013e;

  public static final int chronometer = 0x7f09013f;

  public static final int clamp = 0x7f090141;

  public static final int clip_horizontal = 0x7f090143;

  public static final int clip_vertical = 0x7f090144;

  public static final int com_facebook_body_frame = 0x7f09014a;

  public static final int com_facebook_button_xout = 0x7f09014b;

  public static final int com_facebook_device_auth_instructions = 0x7f09014c;

  public static final int com_facebook_fragment_container = 0x7f09014d;

  public static final int com_facebook_login_fragment_progress_bar = 0x7f09014e;

  public static final int com_facebook_smart_instructions_0 = 0x7f09014f;

  public static final int com_facebook_smart_instructions_or = 0x7f090150;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f090151;

  public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f090152;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f090153;

  public static final int confirmation_code = 0x7f09016f;

  public static final int container = 0x7f090170;

  public static final int content = 0x7f090171;

  public static final int contentPanel = 0x7f090172;

  /**
   * The three contribute_ fields are read from this class each time they are used rather than
   * copied as literals. A change to their assignments in the static block therefore reaches code
   * compiled separately against this class without recompiling that code.
   */
  public static final int contribute_desc;

  public static final int contribute_value;

  public static final int contribute_value_input;

  public static final int coordinator = 0x7f09017c;

  public static final int custom = 0x7f090184;

  public static final int customPanel = 0x7f090185;

  public static final int dark = 0x7f09018c;

  public static final int decor_content_parent = 0x7f09018f;

  public static final int default_activity_button = 0x7f090191;

  public static final int design_bottom_sheet = 0x7f090197;

  public static final int design_menu_item_action_area = 0x7f090198;

  public static final int design_menu_item_action_area_stub = 0x7f090199;

  public static final int design_menu_item_text = 0x7f09019a;

  public static final int design_navigation_view = 0x7f09019b;

  public static final int dialog_background = 0x7f09019d;

  /**
   * dialog_button (0x7f09019e) directly follows the inline dialog_background (0x7f09019d), so
   * blank and inline fields share one numbering sequence.
   */
  public static final int dialog_button;

  public static final int dialog_content;

  public static final int dialog_icon;

  public static final int dialog_title;

  public static final int display_always = 0x7f0901b1;

  /**
   * done is assigned 0x7f0901b9 in the static block, between display_always and edit_query.
   */
  public static final int done;

  public static final int edit_query = 0x7f0901c5;

  public static final int end = 0x7f0901c7;

  public static final int end_padder = 0x7f0901c8;

  /**
   * error_container gets 0x7f0901cb, after end_padder (0x7f0901c8) and before
   * expand_activities_button (0x7f0901d6).
   */
  public static final int error_container;

  public static final int expand_activities_button = 0x7f0901d6;

  public static final int expanded_menu = 0x7f0901d7;

  public static final int fill = 0x7f09021a;

  public static final int fill_horizontal = 0x7f09021b;

  public static final int fill_vertical = 0x7f09021c;

  public static final int filled = 0x7f09021d;

  public static final int fixed = 0x7f09021e;

  public static final int forever = 0x7f090225;

  public static final int fragment_container_view_tag = 0x7f090226;

  public static final int ghost_view = 0x7f090231;

  public static final int group_divider = 0x7f090236;

  public static final int hierarchy = 0x7f09023d;

  public static final int home = 0x7f09023f;

  public static final int icon = 0x7f09025f;

  public static final int icon_group = 0x7f090261;

  public static final int icon_only = 0x7f090263;

  public static final int image = 0x7f090268;

  public static final int info = 0x7f090277;

  public static final int inline = 0x7f090278;

  public static final int input_code = 0x7f090279;

  public static final int isexpand = 0x7f09027f;

  public static final int italic = 0x7f090280;

  public static final int item_touch_helper_previous_elevation = 0x7f090286;

  public static final int labeled = 0x7f09028c;

  public static final int large = 0x7f09028e;

  public static final int largeLabel = 0x7f09028f;

  public static final int left = 0x7f09029d;

  public static final int light = 0x7f09029e;

  public static final int line1 = 0x7f0902a0;

  public static final int line3 = 0x7f0902a1;

  public static final int link_et = 0x7f0902a4;

  public static final int listMode = 0x7f0902a5;

  public static final int list_item = 0x7f0902a6;

  /**
   * The three load_more_ ids sort before loadingLyt because '_' comes before 'i', so they take
   * 0x7f0902aa to 0x7f0902ac, ahead of 0x7f0902ae.
   */
  public static final int load_more_load_end_view;

  public static final int load_more_load_fail_view;

  public static final int load_more_loading_view;

  /**
   * loadingLyt (0x7f0902ae) precedes loading_progress (0x7f0902af) because 'L' comes before '_'.
   */
  public static final int loadingLyt;

  public static final int loading_progress = 0x7f0902af;

  public static final int loading_text = 0x7f0902b0;

  public static final int loading_view = 0x7f0902b1;

  public static final int masked = 0x7f0902be;

  public static final int media_actions = 0x7f0902d0;

  public static final int message = 0x7f0902e4;

  public static final int messenger_send_button = 0x7f0902e5;

  public static final int mini = 0x7f0902e9;

  public static final int mirror = 0x7f0902ea;

  public static final int mtrl_child_content_container = 0x7f0902f7;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0902f8;

  public static final int multiply = 0x7f0902fa;

  public static final int navigation_header_container = 0x7f0902fd;

  public static final int negative_btn = 0x7f0902fe;

  public static final int never_display = 0x7f090300;

  public static final int none = 0x7f09031c;

  public static final int normal = 0x7f09031d;

  public static final int nothing = 0x7f090323;

  /**
   * nothing_container, set to 0x7f090325, lies between the inline nothing (0x7f090323) and
   * nothing_image_icon (0x7f090327).
   */
  public static final int nothing_container;

  public static final int nothing_image_icon = 0x7f090327;

  public static final int nothing_text_label = 0x7f090329;

  public static final int notification_background = 0x7f09032b;

  public static final int notification_main_column = 0x7f09032d;

  public static final int notification_main_column_container = 0x7f09032e;

  public static final int off = 0x7f090338;

  public static final int on = 0x7f090339;

  public static final int open_graph = 0x7f09033c;

  public static final int outline = 0x7f090340;

  public static final int page = 0x7f090342;

  /**
   * pager, set to 0x7f090343, is one above page (0x7f090342) because a name sorts right after its
   * own prefix.
   */
  public static final int pager;

  public static final int parallax = 0x7f090345;

  public static final int parentPanel = 0x7f090346;

  public static final int parent_matrix = 0x7f090347;

  public static final int pin = 0x7f090350;

  public static final int positive_btn = 0x7f090364;

  /**
   * The profile_ fields run in order from 0x7f09039a to 0x7f0903a5. Each name is next to its _btn
   * partner, for example profile_birthday at 0x7f09039a and profile_birthday_btn at 0x7f09039b.
   */
  public static final int profile_birthday;

  public static final int profile_birthday_btn;

  public static final int profile_country;

  public static final int profile_country_btn;

  public static final int profile_gender;

  public static final int profile_gender_btn;

  public static final int profile_log_out_btn;

  public static final int profile_name;

  public static final int profile_name_btn;

  public static final int profile_portrait;

  public static final int profile_premium;

  public static final int profile_premium_btn;

  /**
   * programmatic_viewpager (0x7f0903a6) sorts before progress_bar (0x7f0903a9) because "progra"
   * comes before "progre".
   */
  public static final int programmatic_viewpager;

  public static final int progress_bar = 0x7f0903a9;

  public static final int progress_circular = 0x7f0903aa;

  public static final int progress_horizontal = 0x7f0903ab;

  public static final int radio = 0x7f0903d3;

  /**
   * recyclerView, set to 0x7f0903e1, sits between radio and repeat.
   */
  public static final int recyclerView;

  public static final int repeat = 0x7f0903ec;

  public static final int right = 0x7f0903f7;

  public static final int right_icon = 0x7f0903f9;

  public static final int right_side = 0x7f0903fa;

  public static final int row_code = 0x7f0903fe;

  public static final int save_image_matrix = 0x7f090403;

  public static final int save_non_transition_alpha = 0x7f090404;

  public static final int save_scale_type = 0x7f090405;

  public static final int screen = 0x7f090406;

  public static final int scrollIndicatorDown = 0x7f090409;

  public static final int scrollIndicatorUp = 0x7f09040a;

  /**
   * scrollView (0x7f09040b) precedes scrollable (0x7f09040d) because 'V' (0x56) is lower than 'a'
   * (0x61).
   */
  public static final int scrollView = 0x7f09040b;

  public static final int scrollable = 0x7f09040d;

  public static final int search_badge = 0x7f09040e;

  public static final int search_bar = 0x7f09040f;

  public static final int search_button = 0x7f090410;

  public static final int search_close_btn = 0x7f090412;

  public static final int search_edit_frame = 0x7f090413;

  public static final int search_go_btn = 0x7f090414;

  public static final int search_mag_icon = 0x7f090417;

  public static final int search_plate = 0x7f090418;

  public static final int search_src_text = 0x7f09041d;

  public static final int search_voice_btn = 0x7f09041f;

  public static final int select_dialog_listview = 0x7f090426;

  public static final int selected = 0x7f090427;

  /**
   * share_fb (0x7f09044e) sorts before share_icon_fb (0x7f09044f) because 'f' precedes 'i'.
   * share_ins follows share_icon_whatsapp at 0x7f090452.
   */
  public static final int share_fb;

  public static final int share_icon_fb = 0x7f09044f;

  public static final int share_icon_more = 0x7f090450;

  public static final int share_icon_whatsapp = 0x7f090451;

  public static final int share_ins;

  public static final int share_more;

  public static final int share_whatsapp;

  public static final int shortcut = 0x7f090461;

  public static final int small = 0x7f090469;

  public static final int smallLabel = 0x7f09046a;

  public static final int snackbar_action = 0x7f09046b;

  public static final int snackbar_text = 0x7f09046c;

  public static final int spacer = 0x7f090470;

  public static final int special_effects_controller_view_tag = 0x7f090475;

  public static final int split_action_bar = 0x7f090476;

  public static final int src_atop = 0x7f090477;

  public static final int src_in = 0x7f090478;

  public static final int src_over = 0x7f090479;

  public static final int standard = 0x7f09047b;

  public static final int start = 0x7f09047c;

  public static final int status_bar_latest_event_content = 0x7f09047e;

  public static final int stretch = 0x7f090481;

  public static final int submenuarrow = 0x7f090484;

  public static final int submit_area = 0x7f090485;

  /**
   * swipeRefreshLyt (0x7f09048a) and switch_share_to_mg (0x7f09048c) are both blank and are
   * ordered by "swip" before "swit".
   */
  public static final int swipeRefreshLyt;

  public static final int switch_share_to_mg;

  public static final int tabMode = 0x7f09048e;

  public static final int tag_accessibility_actions = 0x7f09048f;

  public static final int tag_accessibility_clickable_spans = 0x7f090490;

  public static final int tag_accessibility_heading = 0x7f090491;

  public static final int tag_accessibility_pane_title = 0x7f090492;

  public static final int tag_screen_reader_focusable = 0x7f090496;

  public static final int tag_state_description = 0x7f090497;

  public static final int tag_transition_group = 0x7f090498;

  public static final int tag_unhandled_key_event_manager = 0x7f090499;

  public static final int tag_unhandled_key_listeners = 0x7f09049a;

  /**
   * The three terminal_ fields take consecutive values, 0x7f09049d to 0x7f09049f.
   */
  public static final int terminal_place_holder;

  public static final int terminal_toolbar;

  public static final int terminal_toolbar_content;

  public static final int text = 0x7f0904a2;

  public static final int text2 = 0x7f0904a3;

  /**
   * text, text2 and textSpacerNoButtons come before text_input_password_toggle, which comes before
   * textinput_counter, because '2' and 'S' come before '_', which comes before 'i'.
   */
  public static final int textSpacerNoButtons = 0x7f0904a6;

  public static final int textSpacerNoTitle = 0x7f0904a7;

  public static final int text_input_password_toggle = 0x7f0904b0;

  public static final int text_wait = 0x7f0904bf;

  public static final int textinput_counter = 0x7f0904c0;

  public static final int textinput_error = 0x7f0904c1;

  public static final int textinput_helper_text = 0x7f0904c2;

  public static final int time = 0x7f0904c9;

  public static final int title = 0x7f0904d3;

  public static final int titleDividerNoCustom = 0x7f0904d4;

  /**
   * title_template (0x7f0904e6) follows titleDividerNoCustom (0x7f0904d4) because 'D' comes before
   * '_'.
   */
  public static final int title_template = 0x7f0904e6;

  public static final int top = 0x7f0904e8;

  public static final int topPanel = 0x7f0904e9;

  /**
   * The five top_up_ fields take consecutive values, 0x7f0904ea to 0x7f0904ee, just after
   * topPanel.
   */
  public static final int top_up_desc;

  public static final int top_up_icon;

  public static final int top_up_name;

  public static final int top_up_pricing;

  public static final int top_up_value;

  public static final int touch_outside = 0x7f0904f3;

  /**
   * The three transaction_ fields take 0x7f0904fd to 0x7f0904ff, right before
   * transition_current_scene at 0x7f090500, because "transa" sorts before "transi".
   */
  public static final int transaction_time_tv;

  public static final int transaction_type_tv;

  public static final int transaction_value_tv;

  public static final int transition_current_scene = 0x7f090500;

  public static final int transition_layout_save = 0x7f090501;

  public static final int transition_position = 0x7f090502;

  public static final int transition_scene_layoutid_cache = 0x7f090503;

  public static final int transition_transform = 0x7f090504;

  public static final int tv_prompt = 0x7f09050c;

  public static final int unchecked = 0x7f090511;

  public static final int uniform = 0x7f090513;

  public static final int unknown = 0x7f090515;

  public static final int unlabeled = 0x7f090516;

  public static final int up = 0x7f090517;

  /**
   * The four update_ fields take consecutive values, 0x7f090518 to 0x7f09051b, right after up.
   */
  public static final int update_btn;

  public static final int update_img;

  public static final int update_subtitle;

  public static final int update_title;

  public static final int view_offset_helper = 0x7f09052d;

  public static final int view_tree_lifecycle_owner = 0x7f09052e;

  public static final int view_tree_saved_state_registry_owner = 0x7f09052f;

  public static final int view_tree_view_model_store_owner = 0x7f090530;

  public static final int visible = 0x7f090531;

  public static final int visible_removing_fragment_view_tag = 0x7f090532;

  /**
   * webView, set to 0x7f090539, falls between visible_removing_fragment_view_tag and wide.
   */
  public static final int webView;

  public static final int wide = 0x7f09053c;

  public static final int wrap_content = 0x7f09053f;

  // Assigned here rather than inline so that these ids are not compile-time constants.
  static {
    // Each assignment runs once, during class initialization, before an outside read of these
    // fields can complete. None of the statements reads another field, so their order has no
    // effect on the result.
    appbar = 0x7f090069;
    balanceTv = 0x7f090087;
    btn_balance = 0x7f0900cc;
    btn_cancel = 0x7f0900ce;
    btn_contribute = 0x7f0900d6;
    btn_top_up = 0x7f09010a;
    btn_transaction_history = 0x7f09010b;
    contribute_desc = 0x7f090175;
    contribute_value = 0x7f090179;
    contribute_value_input = 0x7f09017a;
    dialog_button = 0x7f09019e;
    dialog_content = 0x7f0901a0;
    dialog_icon = 0x7f0901aa;
    dialog_title = 0x7f0901ae;
    done = 0x7f0901b9;
    error_container = 0x7f0901cb;
    load_more_load_end_view = 0x7f0902aa;
    load_more_load_fail_view = 0x7f0902ab;
    load_more_loading_view = 0x7f0902ac;
    loadingLyt = 0x7f0902ae;
    nothing_container = 0x7f090325;
    // Each blank final declared above is assigned exactly once in this block; removing a line or
    // adding a second assignment to the same field is a compile error.
    pager = 0x7f090343;
    profile_birthday = 0x7f09039a;
    profile_birthday_btn = 0x7f09039b;
    profile_country = 0x7f09039c;
    profile_country_btn = 0x7f09039d;
    profile_gender = 0x7f09039e;
    profile_gender_btn = 0x7f09039f;
    profile_log_out_btn = 0x7f0903a0;
    profile_name = 0x7f0903a1;
    profile_name_btn = 0x7f0903a2;
    profile_portrait = 0x7f0903a3;
    profile_premium = 0x7f0903a4;
    profile_premium_btn = 0x7f0903a5;
    programmatic_viewpager = 0x7f0903a6;
    // Like the other assignments here, this value is a plain int literal. Because the field is
    // blank, it is not inlined at use sites, unlike the inline-initialized fields above.
    recyclerView = 0x7f0903e1;
    share_fb = 0x7f09044e;
    share_ins = 0x7f090452;
    share_more = 0x7f090459;
    share_whatsapp = 0x7f09045c;
    swipeRefreshLyt = 0x7f09048a;
    switch_share_to_mg = 0x7f09048c;
    terminal_place_holder = 0x7f09049d;
    terminal_toolbar = 0x7f09049e;
    terminal_toolbar_content = 0x7f09049f;
    top_up_desc = 0x7f0904ea;
    top_up_icon = 0x7f0904eb;
    top_up_name = 0x7f0904ec;
    top_up_pricing = 0x7f0904ed;
    top_up_value = 0x7f0904ee;
    transaction_time_tv = 0x7f0904fd;
    transaction_type_tv = 0x7f0904fe;
    transaction_value_tv = 0x7f0904ff;
    update_btn = 0x7f090518;
    update_img = 0x7f090519;
    update_subtitle = 0x7f09051a;
    update_title = 0x7f09051b;
    // webView is the last blank final in name order, so the block ends here.
    webView = 0x7f090539;
  }

  /**
   * The private constructor and the final class leave the static fields as the only way to use
   * this class; nothing in the class calls the constructor.
   */
  private R$id() {}
}
