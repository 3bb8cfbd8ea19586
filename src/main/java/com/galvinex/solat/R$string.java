/*
 * Holds the integer ids of the app's string resources as public static final int constants, one
 * per string name, in a final class that cannot be instantiated. Each value follows Android's
 * resource id layout, worked here on the first field: 2131820544 is 0x7F110000. The top byte 0x7F
 * marks an app-package resource, the next byte 0x11 is the resource type shared by every field in
 * this class, and the low 16 bits are the entry index, 0 for this first field. Nothing here runs:
 * there is no method, no shared mutable state and no call order, and callers only read the
 * constants.
 */
package com.galvinex.solat;

/**
 * Final, with only static constants and a private constructor, so the class works purely as a
 * namespace of ints. Each field is a compile-time constant, so javac copies its literal value into
 * every class that reads it rather than reading this field at run time. A changed value here
 * reaches those classes only when they are recompiled. The text a field names is not held in this
 * class; the id has to be resolved through Android's resource APIs, such as Resources.getString,
 * to obtain it.
 */
public final class R$string {
  /**
   * Entry index 0, and the base for working out any other field's entry: subtract 2131820544 from
   * its value. For example, app_name is 2131820590, and 2131820590 − 2131820544 = 46, which is
   * 0x2E, so its full id reads 0x7F11002E. Values rise strictly from here to the end of the list,
   * so no two fields share an id. Any set of them can therefore label the cases of one switch
   * without a duplicate-label error.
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
  
  public static final int about_solat = 2131820571;
  
  public static final int absolutely = 2131820572;
  
  public static final int action_settings = 2131820573;
  
  /**
   * Ids are not contiguous. action_settings is 2131820573 and this field is 2131820576, a step of
   * 3, so no field in this class has entry 30 or 31. Code must never reach a neighbouring string
   * by adding or subtracting one from an id; it has to name the field it wants.
   */
  public static final int add_note_hint = 2131820576;
  
  public static final int add_note_title = 2131820577;
  
  public static final int adhan = 2131820579;
  
  public static final int adhan_sound = 2131820580;
  
  public static final int adjustment = 2131820581;
  
  public static final int agr_both = 2131820583;
  
  public static final int agr_irrigation = 2131820584;
  
  public static final int agr_rain = 2131820585;
  
  public static final int all_features = 2131820586;
  
  public static final int all_prayer_time = 2131820587;
  
  public static final int app_build = 2131820589;
  
  public static final int app_name = 2131820590;
  
  public static final int app_name_cap = 2131820591;
  
  public static final int app_not_installed = 2131820593;
  
  public static final int app_version = 2131820594;
  
  public static final int appbar_scrolling_view_behavior = 2131820595;
  
  public static final int asar = 2131820598;
  
  public static final int automatic = 2131820602;
  
  /**
   * Another skip, wider this time: automatic is 2131820602 (entry 58) and this field is 2131820610
   * (entry 66), a step of 8. Gaps of different sizes recur all through the list, so the distance
   * between two ids says nothing about how far apart their names are in this class.
   */
  public static final int azan_disabled = 2131820610;
  
  public static final int azan_noti_msg = 2131820611;
  
  public static final int azan_noti_title = 2131820612;
  
  public static final int azan_off = 2131820613;
  
  public static final int azan_on = 2131820614;
  
  public static final int azan_provider = 2131820615;
  
  public static final int azan_remind_me = 2131820616;
  
  public static final int azan_setting_title = 2131820617;
  
  public static final int book = 2131820619;
  
  public static final int bottom_directory = 2131820620;
  
  public static final int bottom_home = 2131820621;
  
  public static final int bottom_news = 2131820622;
  
  public static final int bottom_popular = 2131820623;
  
  public static final int bottom_setting = 2131820624;
  
  public static final int bottom_sheet_behavior = 2131820625;
  
  public static final int busy_cash = 2131820626;
  
  public static final int busy_stocks = 2131820627;
  
  public static final int cal_calendar = 2131820632;
  
  public static final int cal_event = 2131820633;
  
  public static final int calculate = 2131820634;
  
  public static final int calendar = 2131820635;
  
  public static final int call_show = 2131820636;
  
  public static final int call_show_data_center_function = 2131820637;
  
  public static final int call_show_desc = 2131820638;
  
  public static final int cancel = 2131820639;
  
  public static final int category_event = 2131820640;
  
  public static final int category_special = 2131820641;
  
  public static final int cattle_camel = 2131820642;
  
  public static final int cattle_cow = 2131820643;
  
  public static final int cattle_sheep = 2131820644;
  
  public static final int certificate = 2131820645;
  
  public static final int chapter = 2131820649;
  
  public static final int character_counter_content_description = 2131820650;
  
  public static final int character_counter_pattern = 2131820651;
  
  public static final int choose_different_method = 2131820652;
  
  public static final int choose_method = 2131820653;
  
  public static final int choose_state = 2131820654;
  
  public static final int choose_verse = 2131820655;
  
  public static final int choose_zone = 2131820656;
  
  public static final int click_for_more = 2131820657;
  
  public static final int click_to_dismiss = 2131820659;
  
  public static final int close = 2131820661;
  
  /**
   * The com_facebook_ fields run from entry 118 here (2131820662 − 2131820544) to entry 140 at
   * com_facebook_tooltip_default. That makes 23 consecutive ids, because no other name in this
   * class sorts among them. The prefix is part of the name only and has no effect on how the value
   * is formed.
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
   * The common_google_play_services_ names hold entries 145 to 159, 15 consecutive ids. The step
   * from com_facebook_tooltip_default (2131820684) to this field (2131820689) is 5. Ids therefore
   * jump between name groups as well as inside them.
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
  
  public static final int compaign_is_over = 2131820707;
  
  public static final int contain_ads = 2131820708;
  
  public static final int content_contribute_failed = 2131820709;
  
  public static final int content_contribute_succeed = 2131820710;
  
  public static final int content_disable_notification = 2131820715;
  
  public static final int content_payment_succeed = 2131820716;
  
  public static final int content_quran_offline_download_failed = 2131820718;
  
  public static final int content_quran_offline_download_succeed = 2131820719;
  
  public static final int content_top_up_failed = 2131820724;
  
  public static final int content_top_up_succeed = 2131820725;
  
  public static final int contribute_anohter_value = 2131820728;
  
  public static final int contribute_now = 2131820729;
  
  public static final int contribution = 2131820730;
  
  public static final int count = 2131820732;
  
  public static final int credit_balance = 2131820733;
  
  public static final int cv_app_name = 2131820734;
  
  public static final int daily_verse = 2131820735;
  
  public static final int daily_verse_unread = 2131820736;
  
  public static final int default_remind_time = 2131820737;
  
  public static final int define_roundedimageview = 2131820739;
  
  public static final int delete = 2131820741;
  
  public static final int delete_comfirm = 2131820742;
  
  public static final int dialog_add_event = 2131820745;
  
  public static final int did_you_pray_for = 2131820748;
  
  public static final int dismiss = 2131820752;
  
  public static final int distance_from_mekka = 2131820753;
  
  public static final int doa_daily = 2131820754;
  
  public static final int doa_family = 2131820755;
  
  public static final int doa_more = 2131820756;
  
  public static final int doa_soul = 2131820757;
  
  public static final int done = 2131820758;
  
  public static final int double_click_to_quick = 2131820760;
  
  public static final int download = 2131820761;
  
  public static final int download_complete = 2131820762;
  
  public static final int download_failed = 2131820763;
  
  public static final int downloading_quran = 2131820764;
  
  public static final int duha = 2131820766;
  
  public static final int email_optional = 2131820768;
  
  public static final int enable_annotation = 2131820771;
  
  public static final int enable_azan = 2131820772;
  
  public static final int error = 2131820774;
  
  public static final int error_no_result = 2131820775;
  
  public static final int event = 2131820776;
  
  public static final int event_alert = 2131820777;
  
  public static final int event_category = 2131820778;
  
  public static final int event_content = 2131820779;
  
  public static final int event_date = 2131820780;
  
  public static final int event_title = 2131820781;
  
  public static final int fab_transformation_scrim_behavior = 2131820783;
  
  public static final int fab_transformation_sheet_behavior = 2131820784;
  
  public static final int facebook = 2131820786;
  
  /**
   * Like google_api_key, google_maps_key, facebook_client_token and umeng_app_key, this field
   * holds only a resource id, never the string's text. The id is entry 243, worked as 2131820787 −
   * 2131820544 = 243 = 0xF3, giving 0x7F1100F3. Anything that needs the actual value must fetch it
   * from resources with this id.
   */
  public static final int facebook_app_id = 2131820787;
  
  public static final int facebook_client_token = 2131820788;
  
  public static final int facebook_id = 2131820789;
  
  public static final int failed = 2131820796;
  
  public static final int favourite = 2131820797;
  
  public static final int fb_login_protocol_scheme = 2131820798;
  
  public static final int fcm_fallback_notification_channel_label = 2131820799;
  
  public static final int feature_gcard = 2131820800;
  
  public static final int feedback = 2131820801;
  
  public static final int feedback_pray_time = 2131820802;
  
  public static final int feedback_qibla = 2131820803;
  
  public static final int feedback_qibla_screenshot_added = 2131820804;
  
  public static final int feedback_quran = 2131820805;
  
  public static final int feedback_title = 2131820806;
  
  public static final int female = 2131820807;
  
  public static final int fri = 2131820816;
  
  public static final int go_check_in = 2131820819;
  
  public static final int go_now = 2131820820;
  
  public static final int go_premium = 2131820821;
  
  public static final int go_premium_desc = 2131820823;
  
  public static final int go_premium_dialog_msg = 2131820824;
  
  public static final int go_premium_dialog_title = 2131820825;
  
  /**
   * gold_18, gold_22 and gold_24 get entries 284, 285 and 286 (2131820828 to 2131820830). The
   * numbers inside the names have no link to the ids, which only follow the order of the names.
   */
  public static final int gold_18 = 2131820828;
  
  public static final int gold_22 = 2131820829;
  
  public static final int gold_24 = 2131820830;
  
  public static final int good_job = 2131820831;
  
  public static final int google = 2131820832;
  
  /**
   * The entry index passes one byte here: 2131820833 − 2131820544 = 289, which is 0x121, so the id
   * reads 0x7F110121. The entry occupies the whole low 16 bits, which leaves room for up to 65536
   * entries of this one type before the type byte would be touched.
   */
  public static final int google_api_key = 2131820833;
  
  public static final int google_maps_key = 2131820836;
  
  public static final int google_web_client_id = 2131820838;
  
  public static final int guide_basic = 2131820839;
  
  public static final int guide_content_1 = 2131820840;
  
  public static final int guide_content_2 = 2131820841;
  
  public static final int guide_download_quran_content = 2131820842;
  
  public static final int guide_download_quran_title = 2131820843;
  
  public static final int guide_enable_location = 2131820844;
  
  public static final int guide_enable_location_desc = 2131820845;
  
  public static final int guide_enable_location_hint = 2131820846;
  
  public static final int guide_language_desc = 2131820850;
  
  public static final int guide_location_desc_1 = 2131820851;
  
  public static final int guide_location_desc_2 = 2131820852;
  
  public static final int guide_persistant_content = 2131820853;
  
  public static final int guide_pray_time_title = 2131820854;
  
  public static final int guide_quran_desc = 2131820855;
  
  public static final int guide_quran_title = 2131820856;
  
  public static final int guide_title_1 = 2131820858;
  
  public static final int guide_title_2 = 2131820859;
  
  public static final int halal_around_you = 2131820860;
  
  public static final int has_already_purchased = 2131820862;
  
  public static final int hide_bottom_view_on_scroll_behavior = 2131820863;
  
  public static final int hijri_calenar = 2131820865;
  
  public static final int hint_feedback = 2131820868;
  
  public static final int home_99name = 2131820870;
  
  public static final int home_calendar = 2131820871;
  
  public static final int home_cms = 2131820872;
  
  public static final int home_doa = 2131820873;
  
  public static final int home_gcard = 2131820874;
  
  public static final int home_halal_dir = 2131820875;
  
  public static final int home_prayer = 2131820876;
  
  public static final int home_prayer_time = 2131820877;
  
  public static final int home_qiblat = 2131820878;
  
  public static final int home_quran = 2131820879;
  
  public static final int home_recipes = 2131820880;
  
  public static final int home_shahadah = 2131820881;
  
  public static final int home_tasbih = 2131820882;
  
  public static final int home_zakat = 2131820883;
  
  public static final int hot_videos = 2131820884;
  
  public static final int imsak = 2131820889;
  
  public static final int in_automatic = 2131820890;
  
  public static final int insufficient_gold = 2131820892;
  
  public static final int invalid_input = 2131820895;
  
  public static final int is_premium = 2131820897;
  
  public static final int isyak = 2131820898;
  
  public static final int juz = 2131820900;
  
  public static final int language = 2131820901;
  
  public static final int last_read = 2131820903;
  
  public static final int last_read_hint_msg = 2131820904;
  
  public static final int last_read_hint_title = 2131820905;
  
  public static final int last_read_setting = 2131820906;
  
  public static final int left_until = 2131820907;
  
  /**
   * The nine library_roundedimageview_ fields take entries 364 to 372 in a row. After
   * repositoryLink (2131820916), the next field, load_end, is 2131820930, a jump of 14. A new
   * string cannot be given a hand-picked value inside such a gap, because each id must match the
   * entry that Android's compiled resource table assigns to that name.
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
  
  public static final int load_end = 2131820930;
  
  public static final int load_failed = 2131820931;
  
  public static final int loading = 2131820932;
  
  public static final int loading_location = 2131820933;
  
  public static final int loading_location_failed = 2131820934;
  
  public static final int loans = 2131820935;
  
  public static final int located = 2131820936;
  
  public static final int located_message = 2131820937;
  
  public static final int location = 2131820938;
  
  public static final int location_failed_message = 2131820939;
  
  public static final int location_failed_title = 2131820940;
  
  public static final int locker_desc = 2131820941;
  
  public static final int log_out = 2131820942;
  
  public static final int log_out_message = 2131820943;
  
  public static final int login = 2131820944;
  
  public static final int login_failed = 2131820947;
  
  /**
   * maghrib is entry 417. From login_failed (2131820947, entry 403) to this field the id jumps by
   * 14 again, so equal gaps appear in unrelated places and carry no pattern to rely on.
   */
  public static final int maghrib = 2131820961;
  
  public static final int main_doa = 2131820962;
  
  public static final int main_halal = 2131820963;
  
  public static final int main_hour_to = 2131820964;
  
  public static final int main_juz = 2131820965;
  
  public static final int main_mins_to = 2131820966;
  
  public static final int main_pray_time = 2131820967;
  
  public static final int main_prayer = 2131820968;
  
  public static final int main_qiblat = 2131820969;
  
  public static final int main_quran = 2131820970;
  
  public static final int male = 2131820974;
  
  public static final int manual_selection = 2131820975;
  
  /**
   * These two names contain a double underscore and mixed case, and they are used exactly as
   * written. Java field names are case-sensitive, so a caller must match every character. The pair
   * are consecutive ids, 2131820982 and 2131820983, that is, entries 438 and 439.
   */
  public static final int md__drawerClosedIndicatorDesc = 2131820982;
  
  public static final int md__drawerOpenIndicatorDesc = 2131820983;
  
  public static final int messenger_send_button_text = 2131820988;
  
  public static final int method = 2131820989;
  
  public static final int method_indo = 2131820990;
  
  public static final int method_jakim = 2131820991;
  
  public static final int method_muis = 2131820992;
  
  public static final int mg_gold = 2131820993;
  
  public static final int mon = 2131820995;
  
  public static final int more = 2131820997;
  
  public static final int more_news = 2131821000;
  
  public static final int mosque_around_you = 2131821001;
  
  /**
   * The mp_ block runs from entry 458 (0x1CA) here to entry 496 at
   * mp_play_list_footer_end_summary_formatter, 39 consecutive ids. mp_Confirm comes ahead of
   * mp_activity_title_file_system, which is consistent with uppercase C having a lower character
   * code than lowercase a in the order that both the listing and the ids follow.
   */
  public static final int mp_Confirm = 2131821002;
  
  public static final int mp_activity_title_file_system = 2131821003;
  
  public static final int mp_app_name = 2131821004;
  
  public static final int mp_cancel = 2131821005;
  
  public static final int mp_font_roboto_medium = 2131821006;
  
  public static final int mp_font_roboto_monospace_regular = 2131821007;
  
  public static final int mp_font_roboto_regular = 2131821008;
  
  public static final int mp_font_roboto_thin = 2131821009;
  
  public static final int mp_fragment_title_local_files = 2131821010;
  
  public static final int mp_fragment_title_music = 2131821011;
  
  public static final int mp_fragment_title_play_list = 2131821012;
  
  public static final int mp_fragment_title_settings = 2131821013;
  
  public static final int mp_list_layoutManager_linear = 2131821014;
  
  public static final int mp_local_files_file_system_empty = 2131821015;
  
  public static final int mp_local_files_file_system_menu_done = 2131821016;
  
  public static final int mp_local_files_folder_list_add_folder = 2131821017;
  
  public static final int mp_local_files_folder_list_end_summary_formatter = 2131821018;
  
  public static final int mp_local_files_folder_list_item_info_formatter = 2131821019;
  
  public static final int mp_local_files_music_list_empty = 2131821020;
  
  public static final int mp_local_files_music_list_end_summary_formatter = 2131821021;
  
  public static final int mp_local_files_segmented_all = 2131821022;
  
  public static final int mp_local_files_segmented_folder = 2131821023;
  
  public static final int mp_menu_add_to_play_list = 2131821024;
  
  public static final int mp_menu_create_play_list = 2131821025;
  
  public static final int mp_menu_delete = 2131821026;
  
  public static final int mp_menu_goTop = 2131821027;
  
  public static final int mp_menu_play_now = 2131821028;
  
  public static final int mp_menu_rename = 2131821029;
  
  public static final int mp_music_default_duration = 2131821030;
  
  public static final int mp_play_list_create = 2131821031;
  
  public static final int mp_play_list_created = 2131821032;
  
  public static final int mp_play_list_details_empty = 2131821033;
  
  public static final int mp_play_list_details_footer_end_summary_formatter = 2131821034;
  
  public static final int mp_play_list_dialog_add_to = 2131821035;
  
  public static final int mp_play_list_dialog_hint = 2131821036;
  
  public static final int mp_play_list_edit = 2131821037;
  
  public static final int mp_play_list_favorite = 2131821038;
  
  public static final int mp_play_list_footer_add = 2131821039;
  
  public static final int mp_play_list_footer_end_summary_formatter = 2131821040;
  
  /**
   * msg_rate_us is entry 502, six past the last mp_ entry at 496. Between two neighbouring fields,
   * then, a gap can be as small as one skipped value or as large as fourteen.
   */
  public static final int msg_rate_us = 2131821046;
  
  public static final int msg_thank_you = 2131821055;
  
  public static final int mtrl_chip_close_icon_content_description = 2131821056;
  
  public static final int mute = 2131821057;
  
  public static final int mute_all = 2131821058;
  
  public static final int nearby_list = 2131821061;
  
  public static final int new_feature = 2131821062;
  
  public static final int news_history = 2131821064;
  
  public static final int news_hub = 2131821065;
  
  public static final int news_notification = 2131821066;
  
  public static final int news_source = 2131821067;
  
  public static final int next = 2131821068;
  
  public static final int next_pray_time = 2131821069;
  
  public static final int no_internet = 2131821072;
  
  public static final int no_result = 2131821075;
  
  public static final int no_thanks = 2131821076;
  
  public static final int none = 2131821078;
  
  public static final int not_now = 2131821079;
  
  public static final int not_valid_email = 2131821080;
  
  public static final int not_yet = 2131821081;
  
  public static final int note = 2131821082;
  
  public static final int nothing_here = 2131821083;
  
  /**
   * The nine noti_ fields hold consecutive ids from 2131821084 (entry 540, 0x21C) to noti_zohor at
   * 2131821092 (entry 548). Stepping one at a time from this field visits them in alphabetical
   * order of their suffixes: asar, duha, imsak, isyak, maghrib, subuh, syuruk, terbit, zohor. Any
   * other order has to be spelled out field by field.
   */
  public static final int noti_asar = 2131821084;
  
  public static final int noti_duha = 2131821085;
  
  public static final int noti_imsak = 2131821086;
  
  public static final int noti_isyak = 2131821087;
  
  public static final int noti_maghrib = 2131821088;
  
  public static final int noti_subuh = 2131821089;
  
  public static final int noti_syuruk = 2131821090;
  
  public static final int noti_terbit = 2131821091;
  
  public static final int noti_zohor = 2131821092;
  
  public static final int notification = 2131821094;
  
  public static final int notification_foreground = 2131821095;
  
  public static final int notification_locker_content = 2131821096;
  
  public static final int notification_locker_title = 2131821097;
  
  public static final int notifications_channel_description = 2131821098;
  
  public static final int notity_notification_content = 2131821099;
  
  public static final int notity_notification_title = 2131821100;
  
  public static final int now_close = 2131821101;
  
  public static final int now_open = 2131821102;
  
  public static final int ok = 2131821110;
  
  public static final int other_assets = 2131821113;
  
  public static final int other_options_detail = 2131821114;
  
  public static final int password_toggle_content_description = 2131821115;
  
  public static final int path_password_eye = 2131821116;
  
  public static final int path_password_eye_mask_strike_through = 2131821117;
  
  public static final int path_password_eye_mask_visible = 2131821118;
  
  public static final int path_password_strike_through = 2131821119;
  
  public static final int pause = 2131821120;
  
  public static final int pay_per_view = 2131821122;
  
  public static final int payables_business = 2131821125;
  
  public static final int payables_car = 2131821126;
  
  public static final int payables_creid = 2131821127;
  
  public static final int payables_debt_family = 2131821128;
  
  public static final int payables_debt_others = 2131821129;
  
  public static final int payables_home = 2131821130;
  
  public static final int pension = 2131821131;
  
  public static final int permissionn_denied = 2131821133;
  
  public static final int persistant_notification_step_1 = 2131821134;
  
  public static final int persistant_notification_step_2 = 2131821135;
  
  public static final int play = 2131821140;
  
  public static final int please_enter_city = 2131821142;
  
  public static final int postcard = 2131821148;
  
  public static final int pray_setting = 2131821149;
  
  public static final int prayer_time = 2131821151;
  
  public static final int prayer_time_tracker = 2131821152;
  
  public static final int prayer_title_msg = 2131821153;
  
  public static final int pre_adzan = 2131821154;
  
  public static final int premium = 2131821155;
  
  public static final int premium_attempt_msg = 2131821156;
  
  public static final int previous = 2131821166;
  
  public static final int privacy_data = 2131821168;
  
  public static final int privacy_data_1 = 2131821169;
  
  public static final int privacy_data_3 = 2131821170;
  
  public static final int privacy_data_4 = 2131821171;
  
  public static final int privacy_policy = 2131821172;
  
  public static final int profile_birthday = 2131821174;
  
  public static final int profile_gender = 2131821175;
  
  public static final int profile_location = 2131821176;
  
  public static final int profile_name = 2131821177;
  
  public static final int profile_picture = 2131821178;
  
  public static final int profile_updated = 2131821179;
  
  public static final int prop_properties = 2131821181;
  
  public static final int prop_rental = 2131821182;
  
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
  
  /**
   * The quran_ fields occupy entries 659 to 664 (2131821203 to 2131821208), six in a row. rate_us
   * follows at 665, so this run happens to have no gap at either end.
   */
  public static final int quran_audio_artist = 2131821203;
  
  public static final int quran_loop = 2131821204;
  
  public static final int quran_provider = 2131821205;
  
  public static final int quran_push = 2131821206;
  
  public static final int quran_repeat = 2131821207;
  
  public static final int quran_setting = 2131821208;
  
  public static final int rate_us = 2131821209;
  
  public static final int rating = 2131821210;
  
  public static final int read = 2131821211;
  
  public static final int reciter_changed = 2131821215;
  
  public static final int refresh = 2131821217;
  
  public static final int release_to_next = 2131821218;
  
  public static final int release_to_previous = 2131821219;
  
  public static final int remind_me_to_track = 2131821220;
  
  public static final int remind_me_to_track_content = 2131821221;
  
  public static final int report_an_issue = 2131821226;
  
  public static final int report_pray_time_msg = 2131821227;
  
  public static final int reset = 2131821228;
  
  public static final int reset_all_data = 2131821229;
  
  public static final int round = 2131821232;
  
  public static final int sat = 2131821240;
  
  public static final int search = 2131821245;
  
  public static final int search_here = 2131821246;
  
  public static final int search_menu_title = 2131821247;
  
  public static final int select = 2131821249;
  
  public static final int select_contribute_value = 2131821250;
  
  public static final int select_language = 2131821252;
  
  public static final int select_pray_time = 2131821254;
  
  public static final int select_theme = 2131821255;
  
  public static final int select_top_up_value = 2131821256;
  
  public static final int sentence = 2131821260;
  
  public static final int setting = 2131821261;
  
  public static final int setting_lock = 2131821262;
  
  public static final int shahadah_romaji = 2131821263;
  
  public static final int shahadah_translate = 2131821264;
  
  public static final int share = 2131821265;
  
  public static final int share_daily = 2131821266;
  
  public static final int share_doa = 2131821267;
  
  public static final int share_prayer = 2131821272;
  
  public static final int share_quran = 2131821273;
  
  public static final int share_to = 2131821274;
  
  public static final int share_to_muslim_go = 2131821275;
  
  public static final int silence = 2131821276;
  
  public static final int skip = 2131821277;
  
  public static final int smart_locker = 2131821278;
  
  public static final int solat_playing = 2131821279;
  
  public static final int source = 2131821286;
  
  public static final int status_bar_notification_info_overflow = 2131821289;
  
  public static final int stop = 2131821291;
  
  /**
   * strEnable sits between stop (2131821291) and submit (2131821293), which is consistent with
   * "sto" < "str" < "sub" in character order. Its own value, 2131821292, fills the single slot
   * between them.
   */
  public static final int strEnable = 2131821292;
  
  public static final int submit = 2131821293;
  
  public static final int subuh = 2131821295;
  
  public static final int sun = 2131821296;
  
  public static final int sure_to_rate = 2131821297;
  
  public static final int syuruk = 2131821298;
  
  public static final int tap_to_retry = 2131821299;
  
  public static final int terbit = 2131821300;
  
  public static final int text_size = 2131821302;
  
  public static final int thank_you_for_purchase_premium = 2131821304;
  
  public static final int thanks_for_feedback = 2131821305;
  
  public static final int theme = 2131821306;
  
  public static final int thu = 2131821307;
  
  /**
   * From time_day (2131821309, entry 765) to title_activity_main2 (2131821318, entry 774) the step
   * is 9. That is another example showing that two fields adjacent in this list need not have
   * adjacent ids.
   */
  public static final int time_day = 2131821309;
  
  public static final int title_activity_main2 = 2131821318;
  
  public static final int title_contribute_failed = 2131821319;
  
  public static final int title_contribute_succeed = 2131821320;
  
  public static final int title_disable_notification = 2131821322;
  
  public static final int title_payment_failed = 2131821327;
  
  public static final int title_payment_succeed = 2131821328;
  
  public static final int title_quran_offline_download = 2131821331;
  
  public static final int title_rate_us = 2131821332;
  
  public static final int title_thank_you = 2131821335;
  
  public static final int title_top_up_failed = 2131821336;
  
  public static final int title_top_up_succeed = 2131821337;
  
  public static final int toast_call_show_enabled = 2131821340;
  
  public static final int toast_lock_enabled = 2131821341;
  
  public static final int top_up = 2131821343;
  
  public static final int top_up_now = 2131821344;
  
  public static final int total = 2131821346;
  
  public static final int transaction_history = 2131821347;
  
  public static final int transition_quran_title = 2131821348;
  
  /**
   * The double underscore in tray__authority is kept as it stands. Its value, 2131821349, is entry
   * 805 (0x325), giving the id 0x7F110325.
   */
  public static final int tray__authority = 2131821349;
  
  public static final int try_now = 2131821354;
  
  public static final int try_smart_locker = 2131821355;
  
  public static final int try_smart_locker_desc = 2131821356;
  
  public static final int tue = 2131821358;
  
  public static final int twitter = 2131821361;
  
  /**
   * As with facebook_app_id, the int 2131821364 here is entry 820 of the string type. It is an
   * index into resources, not the key text itself.
   */
  public static final int umeng_app_key = 2131821364;
  
  public static final int unknown = 2131821368;
  
  public static final int unmute_all = 2131821369;
  
  public static final int update_msg_cdn = 2131821373;
  
  public static final int update_msg_gp = 2131821374;
  
  public static final int update_now = 2131821375;
  
  public static final int update_title = 2131821376;
  
  public static final int verse = 2131821380;
  
  public static final int verse_of_the_day = 2131821381;
  
  public static final int verse_single = 2131821382;
  
  public static final int verse_verse = 2131821383;
  
  public static final int wed = 2131821388;
  
  public static final int wrong_location = 2131821389;
  
  public static final int wrong_location_auto_select = 2131821390;
  
  public static final int wrong_location_manual_select = 2131821391;
  
  public static final int yes = 2131821395;
  
  public static final int yes_please = 2131821396;
  
  public static final int you_are_from = 2131821397;
  
  public static final int your_email_address = 2131821400;
  
  public static final int your_name = 2131821401;
  
  /**
   * The nine zakat_ fields are consecutive, from 2131821403 (entry 859) to zakat_total at
   * 2131821411 (entry 867). zohor and zone then take entries 868 and 869 to close the list.
   */
  public static final int zakat_cal = 2131821403;
  
  public static final int zakat_calculation = 2131821404;
  
  public static final int zakat_due = 2131821405;
  
  public static final int zakat_gold = 2131821406;
  
  public static final int zakat_money = 2131821407;
  
  public static final int zakat_money_in_bank = 2131821408;
  
  public static final int zakat_money_in_hand = 2131821409;
  
  public static final int zakat_silver = 2131821410;
  
  public static final int zakat_total = 2131821411;
  
  /**
   * zohor, entry 868, sits far from asar at entry 54 because ids follow name order across the
   * whole list, not meaning. Code that needs the bare prayer-name strings in a particular order
   * has to list these fields explicitly; no arithmetic on ids produces them.
   */
  public static final int zohor = 2131821412;
  
  /**
   * This is the last and largest id, 2131821413, that is, entry 869 or 0x365, giving 0x7F110365.
   * Every value in the class lies between 0x7F110000 and this one. All are positive, since the top
   * bit of 0x7F is clear, and none is 0, the value Android uses to mean no resource.
   */
  public static final int zone = 2131821413;
  
  /**
   * The constructor is private and empty, so no instance can be made from outside this class.
   * Together with the final class, this allows neither instantiation nor subclassing, and every
   * use goes through the static fields.
   */
  private R$string() {}
}
