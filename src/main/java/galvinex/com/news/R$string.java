/*
 * Maps each named string resource to the int ID that Android resource lookups take, so code can
 * ask for text by constant instead of by a literal number. Every member is a public static final
 * int with a literal initializer, which makes it a compile-time constant that Java copies into
 * each class reading it. A caller therefore keeps the value it was built against until it is
 * rebuilt. Values rise strictly from the first field to the last, so no two names share an ID, and
 * the class holds no state and runs no code.
 */
package galvinex.com.news;

/**
 * Final, with only a private constructor, so it can be neither instantiated nor extended; all use
 * is through the static fields, e.g. passing R$string.app_name to Context.getString hands
 * 2131820590 to the resource lookup, which returns the text.
 */
public final class R$string {
  /**
   * From here through abc_toolbar_collapse_description the values run from 2131820544 to
   * 2131820570 and rise by exactly one per line, so these twenty-seven names hold twenty-seven
   * adjacent IDs. Since every value in the class is distinct and constant, any of these fields can
   * serve as a case label in a switch over a string ID.
   */
  public static final int abc_action_bar_home_description = 2131820544;
  public static final int abc_action_bar_up_description = 2131820545;
  public static final int abc_action_menu_overflow_description = 2131820546;
  public static final int abc_action_mode_done = 2131820547;
  public static final int abc_activity_chooser_view_see_all = 2131820548;
  public static final int abc_activitychooserview_choose_application = 2131820549;
  public static final int abc_capital_off = 2131820550;
  public static final int abc_capital_on = 2131820551;
  public static final int abc_menu_alt_shortcut_label = 2131820552;
  public static final int abc_menu_ctrl_shortcut_label = 2131820553;
  public static final int abc_menu_delete_shortcut_label = 2131820554;
  public static final int abc_menu_enter_shortcut_label = 2131820555;
  public static final int abc_menu_function_shortcut_label = 2131820556;
  public static final int abc_menu_meta_shortcut_label = 2131820557;
  public static final int abc_menu_shift_shortcut_label = 2131820558;
  public static final int abc_menu_space_shortcut_label = 2131820559;
  public static final int abc_menu_sym_shortcut_label = 2131820560;
  public static final int abc_prepend_shortcut_label = 2131820561;
  public static final int abc_search_hint = 2131820562;
  public static final int abc_searchview_description_clear = 2131820563;
  public static final int abc_searchview_description_query = 2131820564;
  public static final int abc_searchview_description_search = 2131820565;
  public static final int abc_searchview_description_submit = 2131820566;
  public static final int abc_searchview_description_voice = 2131820567;
  public static final int abc_shareactionprovider_share_with = 2131820568;
  public static final int abc_shareactionprovider_share_with_application = 2131820569;
  public static final int abc_toolbar_collapse_description = 2131820570;
  public static final int ad = 2131820574;
  public static final int add_post_hint = 2131820578;
  /**
   * The field holds only the ID 2131820590, never the text itself; printing or concatenating it
   * yields that number, so resolve it through Resources or Context.getString wherever the words
   * are wanted.
   */
  public static final int app_name = 2131820590;
  public static final int app_not_installed = 2131820593;
  public static final int appbar_scrolling_view_behavior = 2131820595;
  public static final int article = 2131820597;
  public static final int authorId_doa = 2131820599;
  public static final int authorName_doa = 2131820600;
  public static final int authorPicture_doa = 2131820601;
  /**
   * The seven ayp_ constants take the adjacent values 2131820603 through 2131820609, in the
   * alphabetical order of their suffixes rather than any order of use on screen.
   */
  public static final int ayp_custom_action_left = 2131820603;
  public static final int ayp_custom_action_right = 2131820604;
  public static final int ayp_full_screen_button = 2131820605;
  public static final int ayp_live = 2131820606;
  public static final int ayp_null_time = 2131820607;
  public static final int ayp_open_video_in_youtube = 2131820608;
  public static final int ayp_play_button = 2131820609;
  public static final int bottom_sheet_behavior = 2131820625;
  public static final int cancel = 2131820639;
  public static final int channel_title_selected = 2131820646;
  public static final int channel_title_unselected = 2131820647;
  public static final int channels = 2131820648;
  public static final int character_counter_content_description = 2131820650;
  public static final int character_counter_pattern = 2131820651;
  public static final int click_pic_to_get_more = 2131820658;
  public static final int click_to_dismiss = 2131820659;
  public static final int click_to_restart = 2131820660;
  /**
   * The twenty-three com_facebook_ constants run from 2131820662 to 2131820684 with no skipped
   * value, and comment follows at 2131820685, so the last of this group and the first comment name
   * are neighbours in ID as well as in the listing.
   */
  public static final int com_facebook_device_auth_instructions = 2131820662;
  public static final int com_facebook_image_download_unknown_error = 2131820663;
  public static final int com_facebook_internet_permission_error_message = 2131820664;
  public static final int com_facebook_internet_permission_error_title = 2131820665;
  public static final int com_facebook_like_button_liked = 2131820666;
  public static final int com_facebook_like_button_not_liked = 2131820667;
  public static final int com_facebook_loading = 2131820668;
  public static final int com_facebook_loginview_cancel_action = 2131820669;
  public static final int com_facebook_loginview_log_in_button = 2131820670;
  public static final int com_facebook_loginview_log_in_button_continue = 2131820671;
  public static final int com_facebook_loginview_log_in_button_long = 2131820672;
  public static final int com_facebook_loginview_log_out_action = 2131820673;
  public static final int com_facebook_loginview_log_out_button = 2131820674;
  public static final int com_facebook_loginview_logged_in_as = 2131820675;
  public static final int com_facebook_loginview_logged_in_using_facebook = 2131820676;
  public static final int com_facebook_send_button_text = 2131820677;
  public static final int com_facebook_share_button_text = 2131820678;
  public static final int com_facebook_smart_device_instructions = 2131820679;
  public static final int com_facebook_smart_device_instructions_or = 2131820680;
  public static final int com_facebook_smart_login_confirmation_cancel = 2131820681;
  public static final int com_facebook_smart_login_confirmation_continue_as = 2131820682;
  public static final int com_facebook_smart_login_confirmation_title = 2131820683;
  public static final int com_facebook_tooltip_default = 2131820684;
  /**
   * comment, comment_failed, comment_more and comment_succeed take 2131820685 to 2131820688 in
   * that order; failed comes one below more and two below succeed only because of how the names
   * sort.
   */
  public static final int comment = 2131820685;
  public static final int comment_failed = 2131820686;
  public static final int comment_more = 2131820687;
  public static final int comment_succeed = 2131820688;
  /**
   * From here through common_signin_button_text_long the eighteen values are adjacent, 2131820689
   * to 2131820706, so 2131820706 − 2131820689 = 17 steps cover eighteen names.
   */
  public static final int common_google_play_services_enable_button = 2131820689;
  public static final int common_google_play_services_enable_text = 2131820690;
  public static final int common_google_play_services_enable_title = 2131820691;
  public static final int common_google_play_services_install_button = 2131820692;
  public static final int common_google_play_services_install_text = 2131820693;
  public static final int common_google_play_services_install_title = 2131820694;
  public static final int common_google_play_services_notification_channel_name = 2131820695;
  public static final int common_google_play_services_notification_ticker = 2131820696;
  public static final int common_google_play_services_unknown_issue = 2131820697;
  public static final int common_google_play_services_unsupported_text = 2131820698;
  public static final int common_google_play_services_update_button = 2131820699;
  public static final int common_google_play_services_update_text = 2131820700;
  public static final int common_google_play_services_update_title = 2131820701;
  public static final int common_google_play_services_updating_text = 2131820702;
  public static final int common_google_play_services_wear_update_text = 2131820703;
  public static final int common_open_on_phone = 2131820704;
  public static final int common_signin_button_text = 2131820705;
  public static final int common_signin_button_text_long = 2131820706;
  /**
   * content_contribute_failed and content_contribute_succeed are 2131820709 and 2131820710, while
   * the matching title_contribute_ pair sits at 2131821319 and 2131821320; order follows names,
   * not meaning, so pair title and content by name rather than by a fixed offset between their
   * IDs.
   */
  public static final int content_contribute_failed = 2131820709;
  public static final int content_contribute_succeed = 2131820710;
  public static final int content_payment_succeed = 2131820716;
  /**
   * content_top_up_failed and content_top_up_succeed take 2131820724 and 2131820725; failed is one
   * below succeed because "failed" sorts first.
   */
  public static final int content_top_up_failed = 2131820724;
  public static final int content_top_up_succeed = 2131820725;
  public static final int contribute = 2131820727;
  public static final int contribute_anohter_value = 2131820728;
  public static final int contribute_now = 2131820729;
  public static final int contribution = 2131820730;
  public static final int credit_balance = 2131820733;
  public static final int define_roundedimageview = 2131820739;
  public static final int define_smoothprogressbar = 2131820740;
  public static final int delete = 2131820741;
  public static final int discover_channels = 2131820751;
  public static final int done = 2131820758;
  public static final int download_complete = 2131820762;
  public static final int download_failed = 2131820763;
  public static final int draft_saved = 2131820765;
  public static final int edit = 2131820767;
  public static final int empty_comment = 2131820769;
  public static final int enter_your_request = 2131820773;
  public static final int error = 2131820774;
  public static final int explore = 2131820782;
  public static final int fab_transformation_scrim_behavior = 2131820783;
  public static final int fab_transformation_sheet_behavior = 2131820784;
  public static final int facebook = 2131820786;
  /**
   * facebook_app_id and facebook_client_token are 2131820787 and 2131820788; like every field here
   * they hold only resource IDs, and whatever text they name is read from resources at run time.
   */
  public static final int facebook_app_id = 2131820787;
  public static final int facebook_client_token = 2131820788;
  /**
   * The three detail fields end en, id, my at 2131820790 to 2131820792 and the three list fields
   * keep the same suffix order at 2131820793 to 2131820795, so each list ID is its detail ID plus
   * three, e.g. 2131820793 − 2131820790 = 3; that spacing comes from sorting alone, so select by
   * name.
   */
  public static final int facebook_news_detail_en = 2131820790;
  public static final int facebook_news_detail_id = 2131820791;
  public static final int facebook_news_detail_my = 2131820792;
  public static final int facebook_news_list_en = 2131820793;
  public static final int facebook_news_list_id = 2131820794;
  public static final int facebook_news_list_my = 2131820795;
  public static final int fb_login_protocol_scheme = 2131820798;
  public static final int fcm_fallback_notification_channel_label = 2131820799;
  public static final int female = 2131820807;
  public static final int follow = 2131820809;
  public static final int follower = 2131820810;
  public static final int followers = 2131820811;
  public static final int following_channels = 2131820813;
  public static final int go_premium = 2131820821;
  public static final int google = 2131820832;
  /**
   * google_web_client_id is 2131820838; as with every other field, the int carries no text of its
   * own and must be resolved through resources to be used.
   */
  public static final int google_web_client_id = 2131820838;
  public static final int guide_follow_title = 2131820849;
  public static final int half = 2131820861;
  public static final int has_already_purchased = 2131820862;
  public static final int hide_bottom_view_on_scroll_behavior = 2131820863;
  public static final int hint_comment = 2131820866;
  public static final int image_suffix = 2131820888;
  public static final int install_youtube = 2131820891;
  public static final int insufficient_gold = 2131820892;
  public static final int interested_in = 2131820893;
  public static final int invalid_input = 2131820895;
  /**
   * The nine library_roundedimageview_ constants take 2131820908 to 2131820916 and the nine
   * library_smoothprogressbar_ constants follow at once at 2131820917 to 2131820925;
   * define_roundedimageview and define_smoothprogressbar, at 2131820739 and 2131820740, are the
   * only other names for these two.
   */
  public static final int library_roundedimageview_author = 2131820908;
  public static final int library_roundedimageview_authorWebsite = 2131820909;
  public static final int library_roundedimageview_isOpenSource = 2131820910;
  public static final int library_roundedimageview_libraryDescription = 2131820911;
  public static final int library_roundedimageview_libraryName = 2131820912;
  public static final int library_roundedimageview_libraryVersion = 2131820913;
  public static final int library_roundedimageview_libraryWebsite = 2131820914;
  public static final int library_roundedimageview_licenseId = 2131820915;
  public static final int library_roundedimageview_repositoryLink = 2131820916;
  public static final int library_smoothprogressbar_author = 2131820917;
  public static final int library_smoothprogressbar_authorWebsite = 2131820918;
  public static final int library_smoothprogressbar_isOpenSource = 2131820919;
  public static final int library_smoothprogressbar_libraryDescription = 2131820920;
  public static final int library_smoothprogressbar_libraryName = 2131820921;
  public static final int library_smoothprogressbar_libraryVersion = 2131820922;
  public static final int library_smoothprogressbar_libraryWebsite = 2131820923;
  public static final int library_smoothprogressbar_licenseId = 2131820924;
  public static final int library_smoothprogressbar_repositoryLink = 2131820925;
  /**
   * like through loading run without a skipped value from 2131820926 to 2131820932, directly after
   * the last library_smoothprogressbar_ value 2131820925.
   */
  public static final int like = 2131820926;
  public static final int live = 2131820927;
  public static final int live_share = 2131820928;
  public static final int live_time = 2131820929;
  public static final int load_end = 2131820930;
  public static final int load_failed = 2131820931;
  public static final int loading = 2131820932;
  public static final int log_out = 2131820942;
  public static final int login_failed = 2131820947;
  public static final int login_to_check_notification = 2131820954;
  public static final int male = 2131820974;
  public static final int menu_home_notification = 2131820986;
  public static final int messenger_send_button_text = 2131820988;
  public static final int mg_gold = 2131820993;
  public static final int mg_gold_pay_per_view = 2131820994;
  public static final int more_comment = 2131820998;
  public static final int more_live = 2131820999;
  public static final int mtrl_chip_close_icon_content_description = 2131821056;
  public static final int no_comments = 2131821071;
  public static final int no_more_news = 2131821073;
  public static final int no_notification = 2131821074;
  public static final int no_url = 2131821077;
  public static final int nothing_here = 2131821083;
  public static final int notifications_channel_description = 2131821098;
  public static final int ok = 2131821110;
  public static final int oops = 2131821111;
  /**
   * password_toggle_content_description and the four path_ fields hold the adjacent values
   * 2131821115 to 2131821119.
   */
  public static final int password_toggle_content_description = 2131821115;
  public static final int path_password_eye = 2131821116;
  public static final int path_password_eye_mask_strike_through = 2131821117;
  public static final int path_password_eye_mask_visible = 2131821118;
  public static final int path_password_strike_through = 2131821119;
  /**
   * pay_now, pay_per_view, pay_per_view_content and pay_per_view_hint take 2131821121 to
   * 2131821124; the bare name sorts before its suffixed forms, so pay_per_view is one below
   * pay_per_view_content.
   */
  public static final int pay_now = 2131821121;
  public static final int pay_per_view = 2131821122;
  public static final int pay_per_view_content = 2131821123;
  public static final int pay_per_view_hint = 2131821124;
  public static final int permission_denied = 2131821132;
  /**
   * The three poll_ fields and post and post_comment take the five adjacent values 2131821143 to
   * 2131821147.
   */
  public static final int poll_end_at = 2131821143;
  public static final int poll_end_in = 2131821144;
  public static final int poll_has_ended = 2131821145;
  public static final int post = 2131821146;
  public static final int post_comment = 2131821147;
  public static final int prayer_request = 2131821150;
  public static final int premium = 2131821155;
  public static final int previous_comment = 2131821167;
  /**
   * The six profile_ fields fill 2131821174 to 2131821179 in alphabetical order of their suffixes,
   * birthday first and updated last.
   */
  public static final int profile_birthday = 2131821174;
  public static final int profile_gender = 2131821175;
  public static final int profile_location = 2131821176;
  public static final int profile_name = 2131821177;
  public static final int profile_picture = 2131821178;
  public static final int profile_updated = 2131821179;
  /**
   * The seventeen fields from purchase_buy to purchase_redeem take 2131821183 to 2131821199
   * without a skipped value, and purchase_title and purchase_wait follow at 2131821201 and
   * 2131821202.
   */
  public static final int purchase_buy = 2131821183;
  public static final int purchase_coupon = 2131821184;
  public static final int purchase_done_download = 2131821185;
  public static final int purchase_done_sticker = 2131821186;
  public static final int purchase_done_view = 2131821187;
  public static final int purchase_failed = 2131821188;
  public static final int purchase_failed_dual_sim = 2131821189;
  public static final int purchase_failed_no_operator = 2131821190;
  public static final int purchase_hint_coupon = 2131821191;
  public static final int purchase_hint_coupons = 2131821192;
  public static final int purchase_hint_title = 2131821193;
  public static final int purchase_input_coupon = 2131821194;
  public static final int purchase_insert_code = 2131821195;
  public static final int purchase_loading = 2131821196;
  public static final int purchase_msg = 2131821197;
  public static final int purchase_not_receive = 2131821198;
  public static final int purchase_redeem = 2131821199;
  public static final int purchase_title = 2131821201;
  public static final int purchase_wait = 2131821202;
  public static final int read_more = 2131821212;
  public static final int reading = 2131821213;
  public static final int recommend = 2131821216;
  public static final int replay = 2131821222;
  public static final int reply = 2131821223;
  public static final int reply_to = 2131821224;
  public static final int restart = 2131821230;
  public static final int say_something = 2131821243;
  public static final int schedule = 2131821244;
  public static final int search_menu_title = 2131821247;
  public static final int seconds = 2131821248;
  public static final int select_contribute_value = 2131821250;
  public static final int select_more_interest = 2131821253;
  public static final int select_top_up_value = 2131821256;
  public static final int share = 2131821265;
  public static final int share_to = 2131821274;
  public static final int share_to_muslim_go = 2131821275;
  /**
   * The six someone_post_ fields take 2131821280 to 2131821285, the three comment forms before the
   * three reply forms, since "comment" sorts ahead of "reply".
   */
  public static final int someone_post_comment = 2131821280;
  public static final int someone_post_comment_multiple = 2131821281;
  public static final int someone_post_comment_related = 2131821282;
  public static final int someone_post_reply = 2131821283;
  public static final int someone_post_reply_plain = 2131821284;
  public static final int someone_post_reply_related = 2131821285;
  public static final int spb_default_speed = 2131821287;
  public static final int status_bar_notification_info_overflow = 2131821289;
  public static final int submit = 2131821293;
  public static final int tap_to_retry = 2131821299;
  public static final int thank_you_for_feedback = 2131821303;
  /**
   * The seven time_ fields fill 2131821308 to 2131821314 and the three tips_not_wifi fields
   * continue at 2131821315 to 2131821317; time_s lands between time_moment_ago and time_week
   * purely by sort order.
   */
  public static final int time_ago = 2131821308;
  public static final int time_day = 2131821309;
  public static final int time_hour = 2131821310;
  public static final int time_min = 2131821311;
  public static final int time_moment_ago = 2131821312;
  public static final int time_s = 2131821313;
  public static final int time_week = 2131821314;
  public static final int tips_not_wifi = 2131821315;
  public static final int tips_not_wifi_cancel = 2131821316;
  public static final int tips_not_wifi_confirm = 2131821317;
  /**
   * In each title_ pair the failed ID is one below the succeed ID: contribute 2131821319 and
   * 2131821320, payment 2131821327 and 2131821328, top_up 2131821336 and 2131821337, with
   * title_report_post alone at 2131821333.
   */
  public static final int title_contribute_failed = 2131821319;
  public static final int title_contribute_succeed = 2131821320;
  public static final int title_payment_failed = 2131821327;
  public static final int title_payment_succeed = 2131821328;
  public static final int title_report_post = 2131821333;
  public static final int title_top_up_failed = 2131821336;
  public static final int title_top_up_succeed = 2131821337;
  public static final int today = 2131821342;
  public static final int top_up = 2131821343;
  public static final int top_up_now = 2131821344;
  public static final int topic = 2131821345;
  public static final int transaction_history = 2131821347;
  /**
   * Referenced exactly as spelled, with its double underscore; a single-underscore spelling names
   * no field here and does not compile.
   */
  public static final int tray__authority = 2131821349;
  public static final int turn_off_notification = 2131821359;
  public static final int turn_on_notification = 2131821360;
  public static final int twitter = 2131821361;
  public static final int umeng_app_key = 2131821364;
  /**
   * undo_vote and undo_vote_msg take 2131821365 and 2131821366, the shorter name first.
   */
  public static final int undo_vote = 2131821365;
  public static final int undo_vote_msg = 2131821366;
  public static final int unfollow = 2131821367;
  public static final int unknown = 2131821368;
  public static final int up_next = 2131821370;
  public static final int upcoming_live = 2131821371;
  public static final int update = 2131821372;
  public static final int update_now = 2131821375;
  public static final int upload_failed = 2131821377;
  public static final int uploading = 2131821378;
  public static final int video_loading_faild = 2131821384;
  public static final int view_more_comments = 2131821385;
  public static final int watching = 2131821387;
  /**
   * The ID gives no sign of whether the text takes format arguments; check the string resource
   * before passing arguments for x_votes or xx_people_like.
   */
  public static final int x_votes = 2131821392;
  public static final int xx_people_like = 2131821393;
  public static final int yes = 2131821395;
  public static final int you_are_from = 2131821397;
  public static final int you_may_like = 2131821399;
  public static final int your_name = 2131821401;
  /**
   * youtube_missing holds the largest value, 2131821402, so every ID in the class lies between
   * 2131820544 and this one, a span of 2131821402 − 2131820544 = 858.
   */
  public static final int youtube_missing = 2131821402;
  
  /**
   * Private and never called inside the class, so it never runs; with the class final this leaves
   * no way to create an instance or a subclass.
   */
  private R$string() {}
}
