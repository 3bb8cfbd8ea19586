/*
 * Gives each view or attribute ID name used by the app one fixed int, so layouts, lookups and view
 * tags can all refer to the same number. The class has only constants and a private constructor,
 * with no state, no methods and no required call order. Fields appear in ASCII order of their
 * names, and their values rise in that same order. Every value starts with the same high bits,
 * 0x7f0a. The values do not run without breaks, so code must take each one by name rather than
 * derive it from a neighbouring field.
 */
package galvinex.com.news;

/**
 * Holds one int constant per view or attribute ID name in package galvinex.com.news. Each value
 * must equal the entry in the app's compiled resource table, because lookups such as findViewById
 * match on the number, not the name. Editing a value here alone makes those lookups return null or
 * the wrong view. The fields are static final ints with constant initializers, so Java inlines
 * them into every class that reads them. A changed value only reaches callers that are compiled
 * again alongside this class. Because they are compile-time constants, the fields are also legal
 * as case labels in a switch.
 */
public final class R$id {
    /**
     * This is the lowest value in the class. Read in the well-known Android resource ID layout,
     * 0x7f0a0001 splits into the package byte 0x7f, the type byte 0x0a and the 16-bit entry index
     * 0x0001. Every field below repeats the 0x7f0a prefix and differs only in the entry index, so
     * comparing two IDs from this class comes down to comparing their last four hex digits.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f0a0001;
    /**
     * The four BaseQuickAdapter_ fields take entries 0x0001 to 0x0004, in ASCII order of their
     * trailing words: databinding, dragging, swiping, viewholder.
     */
    public static final int BaseQuickAdapter_dragging_support = 0x7f0a0002;
    public static final int BaseQuickAdapter_swiping_support = 0x7f0a0003;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0004;
    /**
     * Uppercase names come first because the list follows ASCII order, where 'C' (0x43) is below
     * every lowercase letter, such as 'a' (0x61). That is why CENTER holds entry 0x0005 while
     * accessibility_action_clickable_span, which looks alphabetically earlier, holds 0x0015.
     */
    public static final int CENTER = 0x7f0a0005;
    /**
     * A name that extends another sorts right after it. CENTER is a prefix of CENTER_CROP, so
     * CENTER_CROP takes the next entry, 0x0006. CENTER_INSIDE, whose 'I' is above 'C', takes
     * 0x0007.
     */
    public static final int CENTER_CROP = 0x7f0a0006;
    public static final int CENTER_INSIDE = 0x7f0a0007;
    /**
     * No field in this class holds 0x7f0a0008 or 0x7f0a0009, so FIT_CENTER jumps from
     * CENTER_INSIDE's 0x0007 to 0x000a. Code must never compute an ID by adding an offset to a
     * neighbouring field. For example, 0x7f0a0007 + 1 matches nothing declared here.
     */
    public static final int FIT_CENTER = 0x7f0a000a;
    public static final int FIT_END = 0x7f0a000b;
    public static final int FIT_START = 0x7f0a000c;
    public static final int FIT_XY = 0x7f0a000d;
    /**
     * MATRIX, parent_matrix and save_image_matrix are separate constants with unrelated values:
     * 0x0010, 0x0347 and 0x0403. Java names are case-sensitive, and nothing links these fields
     * beyond their spelling.
     */
    public static final int MATRIX = 0x7f0a0010;
    /**
     * This field comes before the accessibility_custom_action_ block because, after the shared
     * prefix accessibility_, its next letter 'a' is below 'c'.
     */
    public static final int accessibility_action_clickable_span = 0x7f0a0015;
    /**
     * The 32 custom-action fields, suffixes 0 through 31, are in string order, not numeric order:
     * _0, _1, _10 to _19, _2, _20 to _29, _3, _30, _31, then _4 to _9. So a field's suffix does
     * not give its offset from _0. Code that picks one of these by number needs an explicit array
     * of the constants.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0016;
    public static final int accessibility_custom_action_1 = 0x7f0a0017;
    /**
     * Worked case: _10 is 0x7f0a0018, right after _1 at 0x7f0a0017, because _1 is a prefix of _10.
     * The numeric guess 0x7f0a0016 + 10 = 0x7f0a0020 actually lands on _18.
     */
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
    /**
     * _2 holds 0x7f0a0022, twelve entries past _0, because the eleven names _1 and _10 to _19 all
     * sort before it. Every suffix from 2 to 9 is shifted in the same way.
     */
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
    /**
     * _31 ends the thirties at 0x7f0a002f. Suffixes _4 to _9 come after it, so the largest suffix
     * does not carry the largest value.
     */
    public static final int accessibility_custom_action_31 = 0x7f0a002f;
    public static final int accessibility_custom_action_4 = 0x7f0a0030;
    public static final int accessibility_custom_action_5 = 0x7f0a0031;
    public static final int accessibility_custom_action_6 = 0x7f0a0032;
    public static final int accessibility_custom_action_7 = 0x7f0a0033;
    public static final int accessibility_custom_action_8 = 0x7f0a0034;
    /**
     * _9 closes the block at 0x7f0a0035. The block runs without a break from 0x0016 to 0x0035.
     * That is 0x35 − 0x16 + 1 = 53 − 22 + 1 = 32 entries, one per suffix 0 to 31. The next field,
     * account_articles, continues at 0x0036.
     */
    public static final int accessibility_custom_action_9 = 0x7f0a0035;
    /**
     * account_articles opens a run of five account_ fields at 0x0036 to 0x003a. The three
     * account_follow_ names sort by their last word. account_followers comes after them because
     * '_' (0x5f) is below 'e' (0x65).
     */
    public static final int account_articles = 0x7f0a0036;
    public static final int account_follow_btn = 0x7f0a0037;
    public static final int account_follow_more = 0x7f0a0038;
    public static final int account_follow_progress = 0x7f0a0039;
    public static final int account_followers = 0x7f0a003a;
    /**
     * action0 comes before action_bar because the digit '0' (0x30) is below '_' (0x5f) in ASCII.
     * For the same reason, actions, further down, follows every action_ name, since 's' (0x73) is
     * above '_'.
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
    public static final int ad_banner_place_holder = 0x7f0a004f;
    /**
     * add (0x0053) comes four entries after ad_banner_place_holder (0x004f), and 0x0050 to 0x0052
     * belong to no field in this class. Adjacent lines are therefore not adjacent numbers.
     */
    public static final int add = 0x7f0a0053;
    public static final int add_post_input = 0x7f0a0054;
    public static final int add_post_photo = 0x7f0a0055;
    public static final int adjust_height = 0x7f0a005b;
    public static final int adjust_width = 0x7f0a005c;
    public static final int alertTitle = 0x7f0a005d;
    public static final int all = 0x7f0a005e;
    public static final int always = 0x7f0a0066;
    public static final int appbar = 0x7f0a0069;
    public static final int async = 0x7f0a006a;
    public static final int author_bar_back_btn = 0x7f0a006b;
    public static final int author_bar_detail = 0x7f0a006c;
    public static final int author_bar_name = 0x7f0a006d;
    public static final int author_bar_portrait = 0x7f0a006e;
    public static final int author_description = 0x7f0a006f;
    public static final int author_hub_description = 0x7f0a0070;
    public static final int author_hub_name = 0x7f0a0071;
    public static final int author_hub_profile = 0x7f0a0072;
    public static final int author_name = 0x7f0a0073;
    public static final int author_news_place_holder = 0x7f0a0074;
    public static final int author_profile = 0x7f0a0075;
    public static final int auto = 0x7f0a0076;
    /**
     * The auto_play_next_ names sort before automatic because '_' (0x5f) is below 'm' (0x6d).
     * Their values, 0x0078 and 0x0079, and automatic's 0x007a rise in that order.
     */
    public static final int auto_play_next_cancel_btn = 0x7f0a0078;
    public static final int auto_play_next_progress = 0x7f0a0079;
    public static final int automatic = 0x7f0a007a;
    public static final int back = 0x7f0a007e;
    public static final int back_tiny = 0x7f0a0080;
    /**
     * balanceTv, btn_balance and label_credit_balance are three different IDs: 0x0087, 0x00cc and
     * 0x028b. A view declared with one of them cannot be found through another, whatever the names
     * suggest.
     */
    public static final int balanceTv = 0x7f0a0087;
    public static final int battery_level = 0x7f0a009b;
    public static final int battery_time_layout = 0x7f0a009c;
    public static final int beginning = 0x7f0a009e;
    public static final int blocking = 0x7f0a009f;
    public static final int bottom = 0x7f0a00a3;
    public static final int bottom_bar = 0x7f0a00a5;
    public static final int bottom_bar_status = 0x7f0a00a6;
    public static final int bottom_news_collect_icon = 0x7f0a00b2;
    public static final int bottom_news_comment_icon = 0x7f0a00b3;
    public static final int bottom_news_comment_layout = 0x7f0a00b4;
    public static final int bottom_news_comment_text = 0x7f0a00b5;
    public static final int bottom_news_like_icon = 0x7f0a00b6;
    public static final int bottom_news_like_layout = 0x7f0a00b7;
    public static final int bottom_news_like_progress = 0x7f0a00b8;
    public static final int bottom_news_like_text = 0x7f0a00b9;
    public static final int bottom_news_share_icon = 0x7f0a00ba;
    public static final int bottom_progress = 0x7f0a00bd;
    public static final int bottom_seek_progress = 0x7f0a00bf;
    public static final int box_count = 0x7f0a00c2;
    public static final int brightness_progressbar = 0x7f0a00c3;
    public static final int browser_actions_header_text = 0x7f0a00c4;
    public static final int browser_actions_menu_item_icon = 0x7f0a00c5;
    public static final int browser_actions_menu_item_text = 0x7f0a00c6;
    public static final int browser_actions_menu_items = 0x7f0a00c7;
    public static final int browser_actions_menu_view = 0x7f0a00c8;
    public static final int btn_balance = 0x7f0a00cc;
    public static final int btn_cancel = 0x7f0a00ce;
    public static final int btn_close = 0x7f0a00d1;
    public static final int btn_close_pay_per_view = 0x7f0a00d3;
    public static final int btn_contribute = 0x7f0a00d6;
    public static final int btn_facebook = 0x7f0a00df;
    public static final int btn_go_premium = 0x7f0a00e4;
    public static final int btn_google = 0x7f0a00e5;
    public static final int btn_more_comments = 0x7f0a00e8;
    public static final int btn_ok = 0x7f0a00ef;
    public static final int btn_pay = 0x7f0a00f0;
    public static final int btn_pay_per_view = 0x7f0a00f1;
    public static final int btn_secondary = 0x7f0a00fe;
    public static final int btn_submit = 0x7f0a0107;
    public static final int btn_top_up = 0x7f0a010a;
    public static final int btn_transaction_history = 0x7f0a010b;
    public static final int btn_twitter = 0x7f0a010c;
    public static final int button = 0x7f0a010d;
    public static final int buttonPanel = 0x7f0a010e;
    /**
     * cancel_action, cancel_btn and cancel_button are distinct IDs at consecutive entries 0x012b
     * to 0x012d. findViewById compares only the number, so a lookup must use exactly the constant
     * the layout declared, or it returns null.
     */
    public static final int cancel_action = 0x7f0a012b;
    public static final int cancel_btn = 0x7f0a012c;
    public static final int cancel_button = 0x7f0a012d;
    /**
     * center (0x0136) has no link to CENTER (0x0005) at the top of the class. Swapping them
     * compiles without error because both are plain ints, but the lookup then targets a different
     * resource.
     */
    public static final int center = 0x7f0a0136;
    public static final int center_horizontal = 0x7f0a0137;
    public static final int center_vertical = 0x7f0a0138;
    public static final int channel_edit_root = 0x7f0a0139;
    public static final int channel_items_selected = 0x7f0a013a;
    public static final int channel_items_unselected = 0x7f0a013b;
    public static final int checkbox = 0x7f0a013d;
    public static final int checked = 0x7f0a013e;
    public static final int chronometer = 0x7f0a013f;
    public static final int clamp = 0x7f0a0141;
    public static final int clarity = 0x7f0a0142;
    public static final int clip_horizontal = 0x7f0a0143;
    public static final int clip_vertical = 0x7f0a0144;
    public static final int collapseActionView = 0x7f0a0146;
    /**
     * The com_facebook_ fields are plain IDs like the rest. Their prefix only decides where ASCII
     * order puts them, between collapseActionView and commentView.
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
     * commentView sorts before comment_btn_layout because uppercase 'V' (0x56) is below '_'
     * (0x5f). The same rule puts contentPanel before content_web, imageViewPager before
     * image_pager and progressBar before progress_bar.
     */
    public static final int commentView = 0x7f0a0154;
    public static final int comment_btn_layout = 0x7f0a0155;
    public static final int comment_cancel_btn = 0x7f0a0156;
    public static final int comment_input_area = 0x7f0a0157;
    public static final int comment_item_author_tag = 0x7f0a0158;
    public static final int comment_item_content = 0x7f0a0159;
    public static final int comment_item_hot_tag = 0x7f0a015a;
    public static final int comment_item_like = 0x7f0a015b;
    public static final int comment_item_like_img = 0x7f0a015c;
    public static final int comment_item_logo = 0x7f0a015d;
    public static final int comment_item_more = 0x7f0a015e;
    public static final int comment_item_reply = 0x7f0a015f;
    public static final int comment_item_time = 0x7f0a0160;
    public static final int comment_item_userName = 0x7f0a0161;
    public static final int comment_label = 0x7f0a0162;
    /**
     * comment_post_btn, comment_post_progress and the three comment_post_round_ fields are five
     * separate IDs at 0x0163 to 0x0167. A round variant cannot stand in for its plain counterpart
     * in a lookup.
     */
    public static final int comment_post_btn = 0x7f0a0163;
    public static final int comment_post_progress = 0x7f0a0164;
    public static final int comment_post_round_btn = 0x7f0a0165;
    public static final int comment_post_round_layout = 0x7f0a0166;
    public static final int comment_post_round_progress = 0x7f0a0167;
    public static final int comment_reply_bar_close_btn = 0x7f0a0168;
    public static final int comment_reply_bar_label = 0x7f0a0169;
    public static final int comment_title_tv = 0x7f0a016a;
    public static final int confirmation_code = 0x7f0a016f;
    /**
     * Short names such as container, content and root may be declared in many layouts.
     * findViewById returns the first matching view it reaches in the subtree it searches. When
     * such an ID repeats in nested layouts, the lookup has to start from the right parent view.
     */
    public static final int container = 0x7f0a0170;
    public static final int content = 0x7f0a0171;
    public static final int contentPanel = 0x7f0a0172;
    public static final int content_web = 0x7f0a0174;
    public static final int contribute_desc = 0x7f0a0175;
    public static final int contribute_layout = 0x7f0a0176;
    public static final int contribute_recyclerView = 0x7f0a0177;
    public static final int contribute_summary = 0x7f0a0178;
    public static final int contribute_value = 0x7f0a0179;
    public static final int contribute_value_input = 0x7f0a017a;
    public static final int controls_container = 0x7f0a017b;
    public static final int coordinator = 0x7f0a017c;
    /**
     * current (0x0182) and tv_current (0x0509) are separate IDs. The shared word has no effect on
     * lookup.
     */
    public static final int current = 0x7f0a0182;
    public static final int custom = 0x7f0a0184;
    public static final int customPanel = 0x7f0a0185;
    public static final int custom_action_left_button = 0x7f0a0186;
    public static final int custom_action_right_button = 0x7f0a0187;
    public static final int dark = 0x7f0a018c;
    public static final int decor_content_parent = 0x7f0a018f;
    public static final int default_activity_button = 0x7f0a0191;
    public static final int delete = 0x7f0a0194;
    public static final int design_bottom_sheet = 0x7f0a0197;
    public static final int design_menu_item_action_area = 0x7f0a0198;
    public static final int design_menu_item_action_area_stub = 0x7f0a0199;
    public static final int design_menu_item_text = 0x7f0a019a;
    public static final int design_navigation_view = 0x7f0a019b;
    public static final int dialog_background = 0x7f0a019d;
    public static final int dialog_button = 0x7f0a019e;
    public static final int dialog_comment_et = 0x7f0a019f;
    public static final int dialog_content = 0x7f0a01a0;
    public static final int dialog_icon = 0x7f0a01aa;
    public static final int dialog_title = 0x7f0a01ae;
    public static final int disableHome = 0x7f0a01af;
    public static final int display_always = 0x7f0a01b1;
    public static final int done = 0x7f0a01b9;
    public static final int drop_shadow_bottom = 0x7f0a01be;
    public static final int drop_shadow_top = 0x7f0a01bf;
    public static final int duration_image_tip = 0x7f0a01c2;
    public static final int duration_progressbar = 0x7f0a01c3;
    public static final int edit = 0x7f0a01c4;
    public static final int edit_query = 0x7f0a01c5;
    public static final int end = 0x7f0a01c7;
    public static final int end_padder = 0x7f0a01c8;
    public static final int error_container = 0x7f0a01cb;
    public static final int expand_activities_button = 0x7f0a01d6;
    public static final int expanded_menu = 0x7f0a01d7;
    public static final int extra_views_container = 0x7f0a01d8;
    public static final int fav_news_cb = 0x7f0a01dd;
    public static final int fav_news_details = 0x7f0a01de;
    public static final int fav_news_icon = 0x7f0a01df;
    public static final int fav_news_title = 0x7f0a01e0;
    /**
     * The fifteen feed_account_ fields fill 0x01e6 to 0x01f4 without a break: 0x1f4 − 0x1e6 + 1 =
     * 15.
     */
    public static final int feed_account_detail = 0x7f0a01e6;
    public static final int feed_account_dismiss_btn = 0x7f0a01e7;
    public static final int feed_account_follow_btn = 0x7f0a01e8;
    public static final int feed_account_follow_group = 0x7f0a01e9;
    public static final int feed_account_follow_label = 0x7f0a01ea;
    public static final int feed_account_follow_progress = 0x7f0a01eb;
    public static final int feed_account_icon = 0x7f0a01ec;
    public static final int feed_account_layout = 0x7f0a01ed;
    public static final int feed_account_more_btn = 0x7f0a01ee;
    public static final int feed_account_more_group = 0x7f0a01ef;
    public static final int feed_account_name = 0x7f0a01f0;
    public static final int feed_account_notification_icon = 0x7f0a01f1;
    public static final int feed_account_pinned_icon = 0x7f0a01f2;
    public static final int feed_account_unfollow_progress = 0x7f0a01f3;
    public static final int feed_account_verified_icon = 0x7f0a01f4;
    public static final int feed_bottom_layout = 0x7f0a01f5;
    public static final int feed_collect_icon = 0x7f0a01f6;
    public static final int feed_comment_count = 0x7f0a01f7;
    public static final int feed_comment_group = 0x7f0a01f8;
    public static final int feed_comment_icon = 0x7f0a01f9;
    /**
     * Unlike the feed_account_ run, the feed_item_ fields skip numbers. feed_item_content at
     * 0x01fd is followed by feed_item_daily_verse at 0x01ff. Even a block that shares a prefix
     * cannot be walked by incrementing a value.
     */
    public static final int feed_item_brief = 0x7f0a01fb;
    public static final int feed_item_container = 0x7f0a01fc;
    public static final int feed_item_content = 0x7f0a01fd;
    public static final int feed_item_daily_verse = 0x7f0a01ff;
    public static final int feed_item_from = 0x7f0a0201;
    public static final int feed_item_image = 0x7f0a0203;
    public static final int feed_item_like_image = 0x7f0a0204;
    public static final int feed_item_play_btn = 0x7f0a0205;
    public static final int feed_item_quran_text = 0x7f0a0207;
    public static final int feed_item_quran_title = 0x7f0a0208;
    public static final int feed_item_root = 0x7f0a0209;
    public static final int feed_item_time = 0x7f0a020c;
    public static final int feed_item_title = 0x7f0a020d;
    public static final int feed_like_count = 0x7f0a020f;
    public static final int feed_like_group = 0x7f0a0210;
    public static final int feed_like_icon = 0x7f0a0211;
    public static final int feed_like_progress = 0x7f0a0212;
    public static final int feed_share_count = 0x7f0a0213;
    public static final int feed_share_group = 0x7f0a0214;
    public static final int feed_share_icon = 0x7f0a0215;
    public static final int fill = 0x7f0a021a;
    public static final int fill_horizontal = 0x7f0a021b;
    public static final int fill_vertical = 0x7f0a021c;
    public static final int filled = 0x7f0a021d;
    public static final int fixed = 0x7f0a021e;
    public static final int followed_authors = 0x7f0a0223;
    public static final int forever = 0x7f0a0225;
    public static final int fragment_container_view_tag = 0x7f0a0226;
    public static final int fragment_place_holder = 0x7f0a022a;
    public static final int fullscreen = 0x7f0a022e;
    public static final int fullscreen_button = 0x7f0a022f;
    public static final int ghost_view = 0x7f0a0231;
    public static final int goTop = 0x7f0a0233;
    public static final int group_divider = 0x7f0a0236;
    public static final int hierarchy = 0x7f0a023d;
    public static final int home = 0x7f0a023f;
    public static final int homeAsUp = 0x7f0a0240;
    /**
     * icon (0x025f) follows homeAsUp (0x0240) by 0x25f − 0x240 = 31, so thirty entry numbers
     * between them match no field here. This is another case where neighbouring lines say nothing
     * about numeric distance.
     */
    public static final int icon = 0x7f0a025f;
    public static final int icon_group = 0x7f0a0261;
    public static final int icon_only = 0x7f0a0263;
    public static final int ifRoom = 0x7f0a0267;
    public static final int image = 0x7f0a0268;
    public static final int imageViewPager = 0x7f0a026b;
    public static final int image_pager = 0x7f0a026c;
    public static final int indicator = 0x7f0a0275;
    public static final int indicator_container = 0x7f0a0276;
    public static final int info = 0x7f0a0277;
    public static final int inline = 0x7f0a0278;
    public static final int input_code = 0x7f0a0279;
    public static final int interest_check = 0x7f0a027a;
    public static final int interest_img = 0x7f0a027b;
    public static final int interest_name = 0x7f0a027c;
    public static final int interest_root = 0x7f0a027d;
    public static final int interested_rv = 0x7f0a027e;
    public static final int isexpand = 0x7f0a027f;
    public static final int italic = 0x7f0a0280;
    public static final int item_touch_helper_previous_elevation = 0x7f0a0286;
    public static final int jz_fullscreen_id = 0x7f0a0287;
    public static final int jz_tiny_id = 0x7f0a0288;
    public static final int label_credit_balance = 0x7f0a028b;
    public static final int labeled = 0x7f0a028c;
    public static final int large = 0x7f0a028e;
    public static final int largeLabel = 0x7f0a028f;
    public static final int layout_bottom = 0x7f0a0292;
    public static final int layout_guide = 0x7f0a0295;
    public static final int layout_news_feed_comments = 0x7f0a0297;
    public static final int layout_pay_per_view = 0x7f0a0298;
    public static final int layout_top = 0x7f0a029c;
    public static final int left = 0x7f0a029d;
    public static final int light = 0x7f0a029e;
    /**
     * line1 and line3 are consecutive entries, 0x02a0 and 0x02a1, so a digit in a name says
     * nothing about the value. The same holds for text and text2 further down.
     */
    public static final int line1 = 0x7f0a02a0;
    public static final int line3 = 0x7f0a02a1;
    public static final int link_et = 0x7f0a02a4;
    public static final int listMode = 0x7f0a02a5;
    public static final int list_item = 0x7f0a02a6;
    public static final int live_video_indicator = 0x7f0a02a7;
    public static final int load_more_load_end_view = 0x7f0a02aa;
    public static final int load_more_load_fail_view = 0x7f0a02ab;
    public static final int load_more_loading_view = 0x7f0a02ac;
    public static final int loading = 0x7f0a02ad;
    public static final int loadingLyt = 0x7f0a02ae;
    public static final int loading_progress = 0x7f0a02af;
    public static final int loading_text = 0x7f0a02b0;
    public static final int loading_view = 0x7f0a02b1;
    public static final int lv_news_detail_view = 0x7f0a02b8;
    public static final int main_appbar = 0x7f0a02ba;
    public static final int main_collapsing = 0x7f0a02bb;
    public static final int masked = 0x7f0a02be;
    public static final int media_actions = 0x7f0a02d0;
    public static final int menu_button = 0x7f0a02d4;
    public static final int menu_root = 0x7f0a02e0;
    public static final int message = 0x7f0a02e4;
    public static final int messenger_send_button = 0x7f0a02e5;
    public static final int middle = 0x7f0a02e8;
    public static final int mini = 0x7f0a02e9;
    public static final int mirror = 0x7f0a02ea;
    public static final int more_loading = 0x7f0a02f4;
    public static final int more_text = 0x7f0a02f5;
    public static final int mtrl_child_content_container = 0x7f0a02f7;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0a02f8;
    public static final int multiply = 0x7f0a02fa;
    public static final int navigation_header_container = 0x7f0a02fd;
    /**
     * negative_btn (0x02fe) and positive_btn (0x0364) are far apart because placement follows
     * spelling alone. Any pairing between such IDs exists only in the code that uses them.
     */
    public static final int negative_btn = 0x7f0a02fe;
    public static final int never = 0x7f0a02ff;
    public static final int never_display = 0x7f0a0300;
    public static final int news_detail_ad_place_holder = 0x7f0a0303;
    public static final int news_detail_ads_section_stub = 0x7f0a0304;
    public static final int news_detail_author_icon = 0x7f0a0305;
    public static final int news_detail_author_layout = 0x7f0a0306;
    public static final int news_detail_author_name = 0x7f0a0307;
    public static final int news_detail_brief = 0x7f0a0308;
    public static final int news_detail_comments_layout = 0x7f0a0309;
    public static final int news_detail_container_layout = 0x7f0a030a;
    public static final int news_detail_media_layout = 0x7f0a030b;
    public static final int news_detail_progressBar = 0x7f0a030c;
    public static final int news_detail_related_layout = 0x7f0a030d;
    public static final int news_detail_time = 0x7f0a030e;
    public static final int news_detail_title = 0x7f0a030f;
    public static final int news_detail_video_close_btn = 0x7f0a0310;
    public static final int news_detail_video_lyt = 0x7f0a0311;
    public static final int news_detail_video_place_holder = 0x7f0a0312;
    public static final int news_imagenews_text_detail_content = 0x7f0a0313;
    public static final int news_imagenews_text_detail_layout = 0x7f0a0314;
    public static final int news_imagenews_text_detail_pagenumber = 0x7f0a0315;
    public static final int news_imagenews_text_detail_title = 0x7f0a0316;
    public static final int news_item = 0x7f0a0317;
    public static final int news_poll_content = 0x7f0a0319;
    public static final int no_comment_view = 0x7f0a031b;
    public static final int none = 0x7f0a031c;
    public static final int normal = 0x7f0a031d;
    public static final int nothing = 0x7f0a0323;
    public static final int nothingView = 0x7f0a0324;
    public static final int nothing_container = 0x7f0a0325;
    public static final int nothing_image = 0x7f0a0326;
    public static final int nothing_image_icon = 0x7f0a0327;
    public static final int nothing_message = 0x7f0a0328;
    public static final int nothing_text_label = 0x7f0a0329;
    public static final int notification_background = 0x7f0a032b;
    public static final int notification_icon = 0x7f0a032c;
    public static final int notification_main_column = 0x7f0a032d;
    public static final int notification_main_column_container = 0x7f0a032e;
    public static final int notification_more_btn = 0x7f0a032f;
    public static final int notification_time_tv = 0x7f0a0333;
    public static final int notification_title_tv = 0x7f0a0334;
    /**
     * off (0x0338) and on (0x0339) are adjacent only because no other name in this class sorts
     * between them.
     */
    public static final int off = 0x7f0a0338;
    public static final int on = 0x7f0a0339;
    public static final int open_graph = 0x7f0a033c;
    public static final int outline = 0x7f0a0340;
    public static final int page = 0x7f0a0342;
    public static final int pager = 0x7f0a0343;
    public static final int panel = 0x7f0a0344;
    public static final int parallax = 0x7f0a0345;
    public static final int parentPanel = 0x7f0a0346;
    public static final int parent_matrix = 0x7f0a0347;
    public static final int pay_description_tv = 0x7f0a0348;
    public static final int pay_per_view_tag = 0x7f0a0349;
    public static final int pay_price_tv = 0x7f0a034a;
    public static final int pin = 0x7f0a0350;
    public static final int play_pause_button = 0x7f0a0352;
    /**
     * The twelve poll_ fields fill 0x0357 to 0x0362 without a break: 0x362 − 0x357 + 1 = 12.
     */
    public static final int poll_check = 0x7f0a0357;
    public static final int poll_end_at = 0x7f0a0358;
    public static final int poll_img = 0x7f0a0359;
    public static final int poll_results = 0x7f0a035a;
    public static final int poll_right_group = 0x7f0a035b;
    public static final int poll_title = 0x7f0a035c;
    public static final int poll_total = 0x7f0a035d;
    public static final int poll_view_contanier = 0x7f0a035e;
    public static final int poll_view_place_holder = 0x7f0a035f;
    public static final int poll_vote_loading = 0x7f0a0360;
    public static final int poll_vote_progress = 0x7f0a0361;
    public static final int poll_vote_tv = 0x7f0a0362;
    public static final int positive_btn = 0x7f0a0364;
    public static final int post = 0x7f0a0365;
    /**
     * There are 0x39a − 0x365 = 53 entry numbers between post and profile_birthday. The twelve
     * profile_ fields then run unbroken to 0x03a5, and each _btn name directly follows its base
     * name because the base name is its prefix.
     */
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
    /**
     * progress, progressBar, progress_bar, progress_circular and progress_horizontal take five
     * consecutive entries, 0x03a7 to 0x03ab. They are five different IDs, and a view declared with
     * one is not found by another.
     */
    public static final int progress = 0x7f0a03a7;
    public static final int progressBar = 0x7f0a03a8;
    public static final int progress_bar = 0x7f0a03a9;
    public static final int progress_circular = 0x7f0a03aa;
    public static final int progress_horizontal = 0x7f0a03ab;
    public static final int pull_to_refresh_listview = 0x7f0a03af;
    public static final int radio = 0x7f0a03d3;
    public static final int read_quran_layout = 0x7f0a03d7;
    public static final int recommend_close_btn = 0x7f0a03d9;
    public static final int recommend_follow_progress = 0x7f0a03da;
    public static final int recommend_follower_btn = 0x7f0a03db;
    public static final int recommend_followers = 0x7f0a03dc;
    public static final int recommend_rv = 0x7f0a03dd;
    public static final int recommend_user_name = 0x7f0a03de;
    public static final int recommend_user_profile = 0x7f0a03df;
    public static final int recommends_container = 0x7f0a03e0;
    /**
     * recyclerView and recycler_view differ only in spelling style yet carry different values,
     * 0x03e1 and 0x03e2. The same applies to scrollView and scroll_view below. The spelling used
     * in the layout decides which constant finds the view.
     */
    public static final int recyclerView = 0x7f0a03e1;
    public static final int recycler_view = 0x7f0a03e2;
    public static final int related_posts_layout = 0x7f0a03e3;
    public static final int related_posts_rv = 0x7f0a03e4;
    public static final int related_posts_title = 0x7f0a03e5;
    public static final int repeat = 0x7f0a03ec;
    public static final int replay_btn = 0x7f0a03ed;
    public static final int replay_text = 0x7f0a03ee;
    public static final int reply_bar = 0x7f0a03ef;
    public static final int report_post_cb = 0x7f0a03f0;
    public static final int report_post_detail = 0x7f0a03f1;
    public static final int report_post_title = 0x7f0a03f2;
    public static final int retry_btn = 0x7f0a03f5;
    public static final int retry_layout = 0x7f0a03f6;
    public static final int right = 0x7f0a03f7;
    public static final int right_group = 0x7f0a03f8;
    public static final int right_icon = 0x7f0a03f9;
    public static final int right_side = 0x7f0a03fa;
    public static final int root = 0x7f0a03fb;
    public static final int row_code = 0x7f0a03fe;
    public static final int save_image_matrix = 0x7f0a0403;
    public static final int save_non_transition_alpha = 0x7f0a0404;
    public static final int save_scale_type = 0x7f0a0405;
    public static final int screen = 0x7f0a0406;
    public static final int scrollIndicatorDown = 0x7f0a0409;
    public static final int scrollIndicatorUp = 0x7f0a040a;
    public static final int scrollView = 0x7f0a040b;
    public static final int scroll_view = 0x7f0a040c;
    public static final int scrollable = 0x7f0a040d;
    public static final int search_badge = 0x7f0a040e;
    public static final int search_bar = 0x7f0a040f;
    public static final int search_button = 0x7f0a0410;
    public static final int search_close_btn = 0x7f0a0412;
    public static final int search_edit_frame = 0x7f0a0413;
    public static final int search_go_btn = 0x7f0a0414;
    public static final int search_mag_icon = 0x7f0a0417;
    public static final int search_plate = 0x7f0a0418;
    public static final int search_src_text = 0x7f0a041d;
    public static final int search_voice_btn = 0x7f0a041f;
    public static final int select_dialog_listview = 0x7f0a0426;
    public static final int selected = 0x7f0a0427;
    public static final int separate_line = 0x7f0a0428;
    public static final int set_notification = 0x7f0a0429;
    public static final int share = 0x7f0a044b;
    public static final int share_fb = 0x7f0a044e;
    public static final int share_icon_fb = 0x7f0a044f;
    public static final int share_icon_more = 0x7f0a0450;
    public static final int share_icon_whatsapp = 0x7f0a0451;
    public static final int share_ins = 0x7f0a0452;
    public static final int share_lyt = 0x7f0a0458;
    public static final int share_more = 0x7f0a0459;
    public static final int share_whatsapp = 0x7f0a045c;
    public static final int shortcut = 0x7f0a0461;
    public static final int showCustom = 0x7f0a0462;
    public static final int showHome = 0x7f0a0463;
    public static final int showTitle = 0x7f0a0464;
    public static final int sliding_tabs = 0x7f0a0468;
    public static final int small = 0x7f0a0469;
    public static final int smallLabel = 0x7f0a046a;
    public static final int snackbar_action = 0x7f0a046b;
    public static final int snackbar_text = 0x7f0a046c;
    public static final int spacer = 0x7f0a0470;
    /**
     * The four spb_interpolator_ fields take consecutive entries 0x0471 to 0x0474. Their order
     * among themselves comes from their names alone, so only equality between two of them carries
     * meaning.
     */
    public static final int spb_interpolator_accelerate = 0x7f0a0471;
    public static final int spb_interpolator_acceleratedecelerate = 0x7f0a0472;
    public static final int spb_interpolator_decelerate = 0x7f0a0473;
    public static final int spb_interpolator_linear = 0x7f0a0474;
    public static final int special_effects_controller_view_tag = 0x7f0a0475;
    public static final int split_action_bar = 0x7f0a0476;
    public static final int src_atop = 0x7f0a0477;
    public static final int src_in = 0x7f0a0478;
    public static final int src_over = 0x7f0a0479;
    public static final int standard = 0x7f0a047b;
    public static final int start = 0x7f0a047c;
    public static final int start_layout = 0x7f0a047d;
    public static final int status_bar_latest_event_content = 0x7f0a047e;
    public static final int stretch = 0x7f0a0481;
    public static final int submenuarrow = 0x7f0a0484;
    public static final int submit_area = 0x7f0a0485;
    public static final int suggesting_authors = 0x7f0a0486;
    public static final int surface_container = 0x7f0a0489;
    public static final int swipeRefreshLyt = 0x7f0a048a;
    public static final int switch_share_to_mg = 0x7f0a048c;
    public static final int tabMode = 0x7f0a048e;
    /**
     * If any of these tag_ fields is passed as the key to View.setTag(int, Object), that method
     * rejects keys whose top byte is below 2. The 0x7f top byte of every value here passes that
     * check. Because each value is distinct, two such keys on one view never share a slot.
     */
    public static final int tag_accessibility_actions = 0x7f0a048f;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0490;
    public static final int tag_accessibility_heading = 0x7f0a0491;
    public static final int tag_accessibility_pane_title = 0x7f0a0492;
    public static final int tag_screen_reader_focusable = 0x7f0a0496;
    public static final int tag_state_description = 0x7f0a0497;
    public static final int tag_transition_group = 0x7f0a0498;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0499;
    public static final int tag_unhandled_key_listeners = 0x7f0a049a;
    public static final int tap_to_retry = 0x7f0a049c;
    public static final int terminal_place_holder = 0x7f0a049d;
    public static final int terminal_toolbar = 0x7f0a049e;
    public static final int terminal_toolbar_content = 0x7f0a049f;
    public static final int text = 0x7f0a04a2;
    public static final int text2 = 0x7f0a04a3;
    public static final int textSpacerNoButtons = 0x7f0a04a6;
    public static final int textSpacerNoTitle = 0x7f0a04a7;
    public static final int text_input_password_toggle = 0x7f0a04b0;
    public static final int text_wait = 0x7f0a04bf;
    public static final int textinput_counter = 0x7f0a04c0;
    public static final int textinput_error = 0x7f0a04c1;
    public static final int textinput_helper_text = 0x7f0a04c2;
    public static final int thumb = 0x7f0a04c4;
    public static final int thumbnail = 0x7f0a04c6;
    public static final int time = 0x7f0a04c9;
    public static final int title = 0x7f0a04d3;
    public static final int titleDividerNoCustom = 0x7f0a04d4;
    public static final int title_bar = 0x7f0a04d7;
    public static final int title_bar_image = 0x7f0a04db;
    public static final int title_container = 0x7f0a04e0;
    public static final int title_layout = 0x7f0a04e4;
    public static final int title_template = 0x7f0a04e6;
    /**
     * toolbar, terminal_toolbar and zhuanti_toolbar are three separate IDs: 0x04e7, 0x049e and
     * 0x054a.
     */
    public static final int toolbar = 0x7f0a04e7;
    public static final int top = 0x7f0a04e8;
    public static final int topPanel = 0x7f0a04e9;
    /**
     * The five top_up_ fields take consecutive entries 0x04ea to 0x04ee, ordered by their last
     * word: desc, icon, name, pricing, value.
     */
    public static final int top_up_desc = 0x7f0a04ea;
    public static final int top_up_icon = 0x7f0a04eb;
    public static final int top_up_name = 0x7f0a04ec;
    public static final int top_up_pricing = 0x7f0a04ed;
    public static final int top_up_value = 0x7f0a04ee;
    public static final int total = 0x7f0a04ef;
    public static final int touch_outside = 0x7f0a04f3;
    public static final int transaction_time_tv = 0x7f0a04fd;
    public static final int transaction_type_tv = 0x7f0a04fe;
    public static final int transaction_value_tv = 0x7f0a04ff;
    /**
     * The five transition_ fields take consecutive entries 0x0500 to 0x0504, since no other name
     * here falls between them in ASCII order.
     */
    public static final int transition_current_scene = 0x7f0a0500;
    public static final int transition_layout_save = 0x7f0a0501;
    public static final int transition_position = 0x7f0a0502;
    public static final int transition_scene_layoutid_cache = 0x7f0a0503;
    public static final int transition_transform = 0x7f0a0504;
    /**
     * tv_prompt (0x050c) comes two entries after tv_duration (0x050a), and 0x050b matches no field
     * in this class. The tv_ run is not contiguous.
     */
    public static final int tv_brightness = 0x7f0a0508;
    public static final int tv_current = 0x7f0a0509;
    public static final int tv_duration = 0x7f0a050a;
    public static final int tv_prompt = 0x7f0a050c;
    public static final int tv_volume = 0x7f0a050d;
    public static final int unchecked = 0x7f0a0511;
    public static final int unfollow = 0x7f0a0512;
    public static final int uniform = 0x7f0a0513;
    public static final int unknown = 0x7f0a0515;
    public static final int unlabeled = 0x7f0a0516;
    public static final int up = 0x7f0a0517;
    public static final int update_btn = 0x7f0a0518;
    public static final int update_img = 0x7f0a0519;
    public static final int update_subtitle = 0x7f0a051a;
    public static final int update_title = 0x7f0a051b;
    public static final int useLogo = 0x7f0a051d;
    public static final int verse_text = 0x7f0a0524;
    public static final int verse_title = 0x7f0a0525;
    public static final int video_current_time = 0x7f0a0527;
    public static final int video_item = 0x7f0a0528;
    public static final int video_quality_wrapper_area = 0x7f0a0529;
    public static final int video_title = 0x7f0a052a;
    public static final int videoplayer = 0x7f0a052b;
    public static final int viewPager = 0x7f0a052c;
    public static final int view_offset_helper = 0x7f0a052d;
    /**
     * If these view_tree_ fields serve as tag keys on a single view, their distinct values keep
     * each stored object apart, because a key only ever matches its own number.
     */
    public static final int view_tree_lifecycle_owner = 0x7f0a052e;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a052f;
    public static final int view_tree_view_model_store_owner = 0x7f0a0530;
    public static final int visible = 0x7f0a0531;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0532;
    public static final int volume_image_tip = 0x7f0a0533;
    public static final int volume_progressbar = 0x7f0a0534;
    /**
     * webView (0x0539) and content_web (0x0174) are distinct IDs that share a word only in
     * spelling.
     */
    public static final int webView = 0x7f0a0539;
    public static final int wide = 0x7f0a053c;
    public static final int withText = 0x7f0a053e;
    public static final int wrap_content = 0x7f0a053f;
    /**
     * The five youtube_ fields are consecutive entries 0x0541 to 0x0545, ordered by name: button,
     * then the three player_ names, then view.
     */
    public static final int youtube_button = 0x7f0a0541;
    public static final int youtube_player_place_holder = 0x7f0a0542;
    public static final int youtube_player_seekbar = 0x7f0a0543;
    public static final int youtube_player_view = 0x7f0a0544;
    public static final int youtube_view = 0x7f0a0545;
    public static final int zhuanti_head_img = 0x7f0a0549;
    /**
     * zhuanti_toolbar holds the largest value, 0x7f0a054a, which is entry 0x054a = 1354. Because
     * name order and value order rise together, any name sorting after it would need a larger
     * value to keep that rule.
     */
    public static final int zhuanti_toolbar = 0x7f0a054a;

    /**
     * The private constructor keeps Java from adding a public default one, so R$id is never
     * instantiated. Together with final, this leaves the class as a holder of static constants
     * read as R$id.name. Java accepts that class name because '$' is a legal identifier character.
     */
    private R$id() {}
}
