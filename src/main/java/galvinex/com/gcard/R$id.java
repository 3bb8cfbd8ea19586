/*
 * Holds integer identifiers in the Android resource id format, one public static final int per
 * name, so that layouts, view lookups, menu handling and tag keys can all refer to the same
 * number. There are no methods and no state beyond these constants, and nothing here needs to be
 * called in any order; the class only supplies values and cannot be instantiated. Each value
 * starts with 0x7f08: the top byte is the application package byte, the next byte is the type byte
 * shared by every field here, and the low sixteen bits hold an entry index. The values grow as the
 * names go on, sorted by character code.
 */
package galvinex.com.gcard;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated and
 * serves only as a namespace for constants. The class name contains a dollar sign, so Java source
 * in this package reaches a field as R$id.name. The nested form R.id.name names a member class id
 * of some class R, not this top-level class.
 */
public final class R$id {
    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it. If a number here changes and a reader is not recompiled, that reader keeps the old
     * value, which can then disagree with the id used elsewhere. Being constant expressions also
     * lets these fields serve as case labels in a switch on View.getId().
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f080001;
    public static final int BaseQuickAdapter_dragging_support = 0x7f080002;
    public static final int BaseQuickAdapter_swiping_support = 0x7f080003;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f080004;
    /**
     * Names are ordered by character code, so uppercase names such as CENTER come before all
     * lowercase ones, and their values are the lowest in the class. Worked split of
     * BaseQuickAdapter_databinding_support, 0x7f080001: id >>> 24 gives 0x7f, (id >>> 16) & 0xFF
     * gives 0x08, and id & 0xFFFF gives entry 0x0001.
     */
    public static final int CENTER = 0x7f080005;
    public static final int CENTER_CROP = 0x7f080006;
    public static final int CENTER_INSIDE = 0x7f080007;
    public static final int CIRCLE = 0x7f080008;
    /**
     * The values are not contiguous: CIRCLE is 0x7f080008 and FIT_CENTER is 0x7f08000a. Never
     * compute an id by adding an offset to another; refer to each one by its field name.
     */
    public static final int FIT_CENTER = 0x7f08000a;
    public static final int FIT_END = 0x7f08000b;
    public static final int FIT_START = 0x7f08000c;
    public static final int FIT_XY = 0x7f08000d;
    public static final int FLOWER = 0x7f08000e;
    /**
     * MATRIX is 0x7f080010 and the lowercase series starts at 0x7f080015, so the case split in the
     * name ordering is also a numeric boundary. That boundary comes only from how the names sort,
     * not from any meaning in the numbers.
     */
    public static final int MATRIX = 0x7f080010;
    public static final int accessibility_action_clickable_span = 0x7f080015;
    /**
     * This numbered series sorts as text, not as numbers, so _10 through _19 sit between _1 and
     * _2, and their values follow that order. For example, _1 is 0x7f080017, _10 is 0x7f080018 and
     * _2 is 0x7f080022. Code that maps an action number to one of these fields therefore cannot
     * get the value by arithmetic on the number. It needs an explicit mapping from each number to
     * its field.
     */
    public static final int accessibility_custom_action_0 = 0x7f080016;
    public static final int accessibility_custom_action_1 = 0x7f080017;
    public static final int accessibility_custom_action_10 = 0x7f080018;
    public static final int accessibility_custom_action_11 = 0x7f080019;
    public static final int accessibility_custom_action_12 = 0x7f08001a;
    public static final int accessibility_custom_action_13 = 0x7f08001b;
    public static final int accessibility_custom_action_14 = 0x7f08001c;
    public static final int accessibility_custom_action_15 = 0x7f08001d;
    public static final int accessibility_custom_action_16 = 0x7f08001e;
    public static final int accessibility_custom_action_17 = 0x7f08001f;
    public static final int accessibility_custom_action_18 = 0x7f080020;
    public static final int accessibility_custom_action_19 = 0x7f080021;
    public static final int accessibility_custom_action_2 = 0x7f080022;
    public static final int accessibility_custom_action_20 = 0x7f080023;
    public static final int accessibility_custom_action_21 = 0x7f080024;
    public static final int accessibility_custom_action_22 = 0x7f080025;
    public static final int accessibility_custom_action_23 = 0x7f080026;
    public static final int accessibility_custom_action_24 = 0x7f080027;
    public static final int accessibility_custom_action_25 = 0x7f080028;
    public static final int accessibility_custom_action_26 = 0x7f080029;
    public static final int accessibility_custom_action_27 = 0x7f08002a;
    public static final int accessibility_custom_action_28 = 0x7f08002b;
    public static final int accessibility_custom_action_29 = 0x7f08002c;
    public static final int accessibility_custom_action_3 = 0x7f08002d;
    public static final int accessibility_custom_action_30 = 0x7f08002e;
    public static final int accessibility_custom_action_31 = 0x7f08002f;
    public static final int accessibility_custom_action_4 = 0x7f080030;
    public static final int accessibility_custom_action_5 = 0x7f080031;
    public static final int accessibility_custom_action_6 = 0x7f080032;
    public static final int accessibility_custom_action_7 = 0x7f080033;
    public static final int accessibility_custom_action_8 = 0x7f080034;
    public static final int accessibility_custom_action_9 = 0x7f080035;
    /**
     * action0 is 0x7f08003b, entry 59, right after accessibility_custom_action_9 at entry 53
     * (0x35). Groups with different name prefixes share one number space, so a bare id read from
     * View.getId() does not tell which prefix group it came from. Compare it against the specific
     * constants instead.
     */
    public static final int action0 = 0x7f08003b;
    public static final int action_bar = 0x7f08003c;
    public static final int action_bar_activity_content = 0x7f08003d;
    public static final int action_bar_container = 0x7f08003e;
    public static final int action_bar_root = 0x7f08003f;
    public static final int action_bar_spinner = 0x7f080040;
    public static final int action_bar_subtitle = 0x7f080041;
    public static final int action_bar_title = 0x7f080042;
    public static final int action_container = 0x7f080043;
    public static final int action_context_bar = 0x7f080044;
    public static final int action_divider = 0x7f080045;
    public static final int action_image = 0x7f080046;
    public static final int action_menu_divider = 0x7f080047;
    public static final int action_menu_presenter = 0x7f080048;
    public static final int action_mode_bar = 0x7f080049;
    public static final int action_mode_bar_stub = 0x7f08004a;
    public static final int action_mode_close_button = 0x7f08004b;
    public static final int action_text = 0x7f08004c;
    public static final int actions = 0x7f08004d;
    public static final int activity_chooser_view_content = 0x7f08004e;
    /**
     * Names that differ only by underscores or letter case, such as progressBar and progress_bar
     * further down, are separate fields with separate values. View.findViewById returns null when
     * no view in the searched hierarchy carries the requested number, so picking the wrong one of
     * such a pair fails quietly, not at compile time.
     */
    public static final int ad_banner_place_holder = 0x7f08004f;
    public static final int add = 0x7f080053;
    public static final int adjust_height = 0x7f08005b;
    public static final int adjust_width = 0x7f08005c;
    public static final int alertTitle = 0x7f08005d;
    public static final int all = 0x7f08005e;
    public static final int always = 0x7f080066;
    public static final int appbar = 0x7f080069;
    public static final int async = 0x7f08006a;
    public static final int auto = 0x7f080076;
    public static final int automatic = 0x7f08007a;
    /**
     * Worked example: balanceTv is 0x7f080087, so its entry index, id & 0xFFFF, is 0x87, or 135 in
     * decimal. Log output and the value of View.getId() show the whole int in decimal, which here
     * is 2131230855. That figure is 0x7f × 16777216 + 0x08 × 65536 + 135.
     */
    public static final int balanceTv = 0x7f080087;
    public static final int beginning = 0x7f08009e;
    public static final int blocking = 0x7f08009f;
    public static final int bottom = 0x7f0800a3;
    public static final int bottom_bar = 0x7f0800a5;
    public static final int bottom_secondary_menu = 0x7f0800be;
    public static final int box_count = 0x7f0800c2;
    public static final int browser_actions_header_text = 0x7f0800c4;
    public static final int browser_actions_menu_item_icon = 0x7f0800c5;
    public static final int browser_actions_menu_item_text = 0x7f0800c6;
    public static final int browser_actions_menu_items = 0x7f0800c7;
    public static final int browser_actions_menu_view = 0x7f0800c8;
    /**
     * A listener shared by several views can tell them apart by comparing View.getId() with these
     * constants. That works either in an if chain or as switch case labels, because each field is
     * a constant expression and no two of these btn_ values are equal.
     */
    public static final int btn_add = 0x7f0800c9;
    public static final int btn_back = 0x7f0800cb;
    public static final int btn_balance = 0x7f0800cc;
    public static final int btn_cancel = 0x7f0800ce;
    public static final int btn_change = 0x7f0800cf;
    public static final int btn_close = 0x7f0800d1;
    public static final int btn_color = 0x7f0800d5;
    public static final int btn_contribute = 0x7f0800d6;
    public static final int btn_facebook = 0x7f0800df;
    public static final int btn_font = 0x7f0800e2;
    public static final int btn_frame = 0x7f0800e3;
    public static final int btn_google = 0x7f0800e5;
    public static final int btn_more = 0x7f0800e7;
    public static final int btn_ok = 0x7f0800ef;
    public static final int btn_secondary = 0x7f0800fe;
    public static final int btn_sticker = 0x7f080105;
    public static final int btn_text = 0x7f080108;
    public static final int btn_top_up = 0x7f08010a;
    public static final int btn_transaction_history = 0x7f08010b;
    public static final int btn_twitter = 0x7f08010c;
    /**
     * Uppercase letters sort before lowercase and the underscore sorts between them. That is why
     * the btn_ run precedes button ('t' is lower than 'u'), and why buttonPanel, 0x7f08010e, sits
     * right after button, 0x7f08010d.
     */
    public static final int button = 0x7f08010d;
    public static final int buttonPanel = 0x7f08010e;
    public static final int cal_add = 0x7f080118;
    public static final int cancel_action = 0x7f08012b;
    public static final int cancel_btn = 0x7f08012c;
    public static final int cancel_button = 0x7f08012d;
    public static final int center = 0x7f080136;
    public static final int center_horizontal = 0x7f080137;
    public static final int center_vertical = 0x7f080138;
    public static final int checkbox = 0x7f08013d;
    public static final int checked = 0x7f08013e;
    public static final int chronometer = 0x7f08013f;
    public static final int clamp = 0x7f080141;
    public static final int clip_horizontal = 0x7f080143;
    public static final int clip_vertical = 0x7f080144;
    public static final int collapseActionView = 0x7f080146;
    public static final int colorListView = 0x7f080147;
    public static final int colorSB = 0x7f080148;
    public static final int color_indicator = 0x7f080149;
    /**
     * The ids prefixed com_ form an unbroken run from 0x7f08014a to 0x7f080153. Each value is
     * written out literally, not derived from its neighbour, so adding or removing a field
     * elsewhere in the class leaves these numbers as they are.
     */
    public static final int com_facebook_body_frame = 0x7f08014a;
    public static final int com_facebook_button_xout = 0x7f08014b;
    public static final int com_facebook_device_auth_instructions = 0x7f08014c;
    public static final int com_facebook_fragment_container = 0x7f08014d;
    public static final int com_facebook_login_fragment_progress_bar = 0x7f08014e;
    public static final int com_facebook_smart_instructions_0 = 0x7f08014f;
    public static final int com_facebook_smart_instructions_or = 0x7f080150;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f080151;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f080152;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f080153;
    /**
     * The jump from 0x7f080153 to confirmation_code at 0x7f08016f shows again that neighbouring
     * names need not have neighbouring values. Any table indexed by entry number has to allow for
     * gaps like this one.
     */
    public static final int confirmation_code = 0x7f08016f;
    public static final int container = 0x7f080170;
    public static final int content = 0x7f080171;
    public static final int contentPanel = 0x7f080172;
    public static final int contribute_desc = 0x7f080175;
    public static final int contribute_value = 0x7f080179;
    public static final int contribute_value_input = 0x7f08017a;
    public static final int coordinator = 0x7f08017c;
    public static final int crop_hint_image = 0x7f080181;
    public static final int custom = 0x7f080184;
    public static final int customPanel = 0x7f080185;
    public static final int dark = 0x7f08018c;
    public static final int decor_content_parent = 0x7f08018f;
    public static final int default_activity_button = 0x7f080191;
    public static final int description = 0x7f080196;
    public static final int design_bottom_sheet = 0x7f080197;
    public static final int design_menu_item_action_area = 0x7f080198;
    public static final int design_menu_item_action_area_stub = 0x7f080199;
    public static final int design_menu_item_text = 0x7f08019a;
    public static final int design_navigation_view = 0x7f08019b;
    public static final int dialog_background = 0x7f08019d;
    public static final int dialog_button = 0x7f08019e;
    public static final int dialog_content = 0x7f0801a0;
    public static final int dialog_icon = 0x7f0801aa;
    public static final int dialog_title = 0x7f0801ae;
    public static final int disableHome = 0x7f0801af;
    public static final int display_always = 0x7f0801b1;
    public static final int done = 0x7f0801b9;
    public static final int edit_query = 0x7f0801c5;
    public static final int end = 0x7f0801c7;
    public static final int end_padder = 0x7f0801c8;
    public static final int error_container = 0x7f0801cb;
    public static final int expand_activities_button = 0x7f0801d6;
    public static final int expanded_menu = 0x7f0801d7;
    public static final int fill = 0x7f08021a;
    public static final int fill_horizontal = 0x7f08021b;
    public static final int fill_vertical = 0x7f08021c;
    public static final int filled = 0x7f08021d;
    public static final int fixed = 0x7f08021e;
    public static final int fonts = 0x7f080224;
    public static final int forever = 0x7f080225;
    public static final int fragment_container_view_tag = 0x7f080226;
    public static final int frameView = 0x7f08022c;
    /**
     * ghost_view and the other names that read like tag keys are plain ints like the rest. Nothing
     * in this class sets them apart from view ids; only the code that uses a value decides whether
     * it acts as a view id or a tag key.
     */
    public static final int ghost_view = 0x7f080231;
    public static final int group_divider = 0x7f080236;
    public static final int hierarchy = 0x7f08023d;
    public static final int home = 0x7f08023f;
    public static final int homeAsUp = 0x7f080240;
    public static final int icon = 0x7f08025f;
    public static final int icon_group = 0x7f080261;
    public static final int icon_only = 0x7f080263;
    public static final int ifRoom = 0x7f080267;
    public static final int image = 0x7f080268;
    public static final int image_preview = 0x7f08026d;
    public static final int info = 0x7f080277;
    public static final int inline = 0x7f080278;
    public static final int input_code = 0x7f080279;
    public static final int isexpand = 0x7f08027f;
    public static final int italic = 0x7f080280;
    /**
     * A value used as a key for View.setTag(int, Object) must be an application resource id, and
     * the platform throws IllegalArgumentException when the key's top byte is below 2. Every field
     * here starts with 0x7f, so any of them passes that check.
     */
    public static final int item_touch_helper_previous_elevation = 0x7f080286;
    public static final int label = 0x7f080289;
    public static final int labeled = 0x7f08028c;
    public static final int large = 0x7f08028e;
    public static final int largeLabel = 0x7f08028f;
    public static final int layer = 0x7f080291;
    public static final int left = 0x7f08029d;
    public static final int light = 0x7f08029e;
    public static final int line1 = 0x7f0802a0;
    public static final int line3 = 0x7f0802a1;
    public static final int link_et = 0x7f0802a4;
    public static final int listMode = 0x7f0802a5;
    public static final int list_item = 0x7f0802a6;
    /**
     * The three load_more_ ids are consecutive, 0x7f0802aa to 0x7f0802ac. Code can switch between
     * the matching views by comparing getId() against each constant, but it must not rely on the
     * numbers staying adjacent.
     */
    public static final int load_more_load_end_view = 0x7f0802aa;
    public static final int load_more_load_fail_view = 0x7f0802ab;
    public static final int load_more_loading_view = 0x7f0802ac;
    public static final int loadingLyt = 0x7f0802ae;
    public static final int loading_progress = 0x7f0802af;
    public static final int loading_text = 0x7f0802b0;
    public static final int loading_view = 0x7f0802b1;
    public static final int locker = 0x7f0802b3;
    public static final int masked = 0x7f0802be;
    public static final int media_actions = 0x7f0802d0;
    /**
     * When a menu item is declared with one of these ids, MenuItem.getItemId() returns this same
     * number. A selection handler can then compare against these constants just as it would for
     * view ids.
     */
    public static final int menu_change_photo = 0x7f0802d6;
    public static final int menu_crop = 0x7f0802d7;
    public static final int menu_post = 0x7f0802df;
    public static final int menu_select_verse = 0x7f0802e2;
    public static final int menu_share = 0x7f0802e3;
    public static final int message = 0x7f0802e4;
    public static final int messenger_send_button = 0x7f0802e5;
    public static final int middle = 0x7f0802e8;
    public static final int mini = 0x7f0802e9;
    public static final int mirror = 0x7f0802ea;
    public static final int mtrl_child_content_container = 0x7f0802f7;
    public static final int mtrl_internal_children_alpha_tag = 0x7f0802f8;
    public static final int multiply = 0x7f0802fa;
    public static final int navigation_header_container = 0x7f0802fd;
    public static final int negative_btn = 0x7f0802fe;
    public static final int never = 0x7f0802ff;
    public static final int never_display = 0x7f080300;
    public static final int none = 0x7f08031c;
    public static final int normal = 0x7f08031d;
    public static final int nothing = 0x7f080323;
    public static final int nothing_container = 0x7f080325;
    public static final int nothing_image_icon = 0x7f080327;
    public static final int nothing_text_label = 0x7f080329;
    public static final int notification_background = 0x7f08032b;
    public static final int notification_main_column = 0x7f08032d;
    public static final int notification_main_column_container = 0x7f08032e;
    /**
     * off, 0x7f080338, and on, 0x7f080339, are ordinary ids with adjacent values. Their numbers
     * carry no boolean meaning, so never test them as flags or compare them by size.
     */
    public static final int off = 0x7f080338;
    public static final int on = 0x7f080339;
    public static final int open_graph = 0x7f08033c;
    public static final int outline = 0x7f080340;
    public static final int page = 0x7f080342;
    public static final int pager = 0x7f080343;
    public static final int parallax = 0x7f080345;
    public static final int parentPanel = 0x7f080346;
    public static final int parent_matrix = 0x7f080347;
    public static final int photoView = 0x7f08034c;
    public static final int pin = 0x7f080350;
    public static final int pointer = 0x7f080356;
    public static final int positive_btn = 0x7f080364;
    public static final int postcard_group = 0x7f080366;
    public static final int postcard_image = 0x7f080367;
    /**
     * The profile_ names mostly come in pairs, a base name and a matching _btn, with the _btn
     * value exactly one above its partner. Examples are profile_birthday 0x7f08039a with
     * profile_birthday_btn 0x7f08039b, and profile_premium 0x7f0803a4 with profile_premium_btn
     * 0x7f0803a5. This adjacency is only how the sorted numbers fall here, so never derive one id
     * from the other with + 1.
     */
    public static final int profile_birthday = 0x7f08039a;
    public static final int profile_birthday_btn = 0x7f08039b;
    public static final int profile_country = 0x7f08039c;
    public static final int profile_country_btn = 0x7f08039d;
    public static final int profile_gender = 0x7f08039e;
    public static final int profile_gender_btn = 0x7f08039f;
    public static final int profile_log_out_btn = 0x7f0803a0;
    public static final int profile_name = 0x7f0803a1;
    public static final int profile_name_btn = 0x7f0803a2;
    public static final int profile_portrait = 0x7f0803a3;
    public static final int profile_premium = 0x7f0803a4;
    public static final int profile_premium_btn = 0x7f0803a5;
    public static final int programmatic_viewpager = 0x7f0803a6;
    /**
     * progressBar is 0x7f0803a8 and progress_bar is 0x7f0803a9, one value and one underscore
     * apart. A lookup with one name does not find a view that was given the other, and the result
     * is null, not an exception.
     */
    public static final int progressBar = 0x7f0803a8;
    public static final int progress_bar = 0x7f0803a9;
    public static final int progress_circular = 0x7f0803aa;
    public static final int progress_horizontal = 0x7f0803ab;
    public static final int radio = 0x7f0803d3;
    public static final int recyclerView = 0x7f0803e1;
    public static final int repeat = 0x7f0803ec;
    public static final int resultImg = 0x7f0803f4;
    public static final int right = 0x7f0803f7;
    public static final int right_icon = 0x7f0803f9;
    public static final int right_side = 0x7f0803fa;
    public static final int row_code = 0x7f0803fe;
    /**
     * The save_ names are ordinary constants too. Whatever is stored under them, only one value
     * per key is kept at a time in a view's keyed tags, so two uses of the same constant on one
     * view overwrite each other.
     */
    public static final int save_image_matrix = 0x7f080403;
    public static final int save_non_transition_alpha = 0x7f080404;
    public static final int save_scale_type = 0x7f080405;
    public static final int screen = 0x7f080406;
    public static final int scrollIndicatorDown = 0x7f080409;
    public static final int scrollIndicatorUp = 0x7f08040a;
    public static final int scrollView = 0x7f08040b;
    public static final int scrollable = 0x7f08040d;
    public static final int search_badge = 0x7f08040e;
    public static final int search_bar = 0x7f08040f;
    public static final int search_button = 0x7f080410;
    public static final int search_close_btn = 0x7f080412;
    public static final int search_edit_frame = 0x7f080413;
    public static final int search_go_btn = 0x7f080414;
    public static final int search_mag_icon = 0x7f080417;
    public static final int search_plate = 0x7f080418;
    public static final int search_src_text = 0x7f08041d;
    public static final int search_voice_btn = 0x7f08041f;
    public static final int seekBar = 0x7f080423;
    public static final int select_dialog_listview = 0x7f080426;
    public static final int selected = 0x7f080427;
    /**
     * share_ins, 0x7f080452, and share_insta, 0x7f080453, are distinct ids even though one name is
     * a prefix of the other. A prefix string match on field names would confuse them, but
     * comparing the int values would not.
     */
    public static final int share_fb = 0x7f08044e;
    public static final int share_icon_fb = 0x7f08044f;
    public static final int share_icon_more = 0x7f080450;
    public static final int share_icon_whatsapp = 0x7f080451;
    public static final int share_ins = 0x7f080452;
    public static final int share_insta = 0x7f080453;
    public static final int share_more = 0x7f080459;
    public static final int share_text = 0x7f08045b;
    public static final int share_whatsapp = 0x7f08045c;
    public static final int shortcut = 0x7f080461;
    public static final int showCustom = 0x7f080462;
    public static final int showHome = 0x7f080463;
    public static final int showTitle = 0x7f080464;
    public static final int small = 0x7f080469;
    public static final int smallLabel = 0x7f08046a;
    public static final int snackbar_action = 0x7f08046b;
    public static final int snackbar_text = 0x7f08046c;
    public static final int spacer = 0x7f080470;
    public static final int special_effects_controller_view_tag = 0x7f080475;
    public static final int split_action_bar = 0x7f080476;
    public static final int src_atop = 0x7f080477;
    public static final int src_in = 0x7f080478;
    public static final int src_over = 0x7f080479;
    public static final int standard = 0x7f08047b;
    public static final int start = 0x7f08047c;
    public static final int status_bar_latest_event_content = 0x7f08047e;
    public static final int sticker = 0x7f08047f;
    public static final int stickerView = 0x7f080480;
    public static final int stretch = 0x7f080481;
    public static final int submenuarrow = 0x7f080484;
    public static final int submit_area = 0x7f080485;
    public static final int swipeRefreshLyt = 0x7f08048a;
    public static final int switch_share_to_mg = 0x7f08048c;
    public static final int tabLayout = 0x7f08048d;
    public static final int tabMode = 0x7f08048e;
    /**
     * The tag_ run spans 0x7f08048f to 0x7f08049a with two gaps. As keys for View.setTag(int,
     * Object), each keeps its own slot on a view because the values differ.
     */
    public static final int tag_accessibility_actions = 0x7f08048f;
    public static final int tag_accessibility_clickable_spans = 0x7f080490;
    public static final int tag_accessibility_heading = 0x7f080491;
    public static final int tag_accessibility_pane_title = 0x7f080492;
    public static final int tag_screen_reader_focusable = 0x7f080496;
    public static final int tag_state_description = 0x7f080497;
    public static final int tag_transition_group = 0x7f080498;
    public static final int tag_unhandled_key_event_manager = 0x7f080499;
    public static final int tag_unhandled_key_listeners = 0x7f08049a;
    public static final int terminal_place_holder = 0x7f08049d;
    public static final int terminal_toolbar = 0x7f08049e;
    public static final int terminal_toolbar_content = 0x7f08049f;
    /**
     * text is 0x7f0804a2 and text2 is 0x7f0804a3. The digit sorts before the uppercase G of
     * textGroup, 0x7f0804a4, which in turn sorts before the underscore names that start at
     * text_image_saved.
     */
    public static final int text = 0x7f0804a2;
    public static final int text2 = 0x7f0804a3;
    public static final int textGroup = 0x7f0804a4;
    public static final int textSizeSb = 0x7f0804a5;
    public static final int textSpacerNoButtons = 0x7f0804a6;
    public static final int textSpacerNoTitle = 0x7f0804a7;
    public static final int text_image_saved = 0x7f0804af;
    public static final int text_input_password_toggle = 0x7f0804b0;
    public static final int text_wait = 0x7f0804bf;
    public static final int textinput_counter = 0x7f0804c0;
    public static final int textinput_error = 0x7f0804c1;
    public static final int textinput_helper_text = 0x7f0804c2;
    public static final int thumbListView = 0x7f0804c5;
    public static final int thumbnail = 0x7f0804c6;
    public static final int time = 0x7f0804c9;
    public static final int title = 0x7f0804d3;
    public static final int titleDividerNoCustom = 0x7f0804d4;
    public static final int title_template = 0x7f0804e6;
    public static final int top = 0x7f0804e8;
    public static final int topPanel = 0x7f0804e9;
    public static final int top_up_desc = 0x7f0804ea;
    public static final int top_up_icon = 0x7f0804eb;
    public static final int top_up_name = 0x7f0804ec;
    public static final int top_up_pricing = 0x7f0804ed;
    public static final int top_up_value = 0x7f0804ee;
    public static final int touch_outside = 0x7f0804f3;
    /**
     * The transaction_ trio takes the consecutive values 0x7f0804fd to 0x7f0804ff, which only
     * reflects the sorted order of their names. Treat each one as an independent id.
     */
    public static final int transaction_time_tv = 0x7f0804fd;
    public static final int transaction_type_tv = 0x7f0804fe;
    public static final int transaction_value_tv = 0x7f0804ff;
    public static final int transition_current_scene = 0x7f080500;
    public static final int transition_layout_save = 0x7f080501;
    public static final int transition_position = 0x7f080502;
    public static final int transition_scene_layoutid_cache = 0x7f080503;
    public static final int transition_transform = 0x7f080504;
    public static final int tv_prompt = 0x7f08050c;
    public static final int unchecked = 0x7f080511;
    public static final int uniform = 0x7f080513;
    public static final int unknown = 0x7f080515;
    public static final int unlabeled = 0x7f080516;
    public static final int up = 0x7f080517;
    public static final int update_btn = 0x7f080518;
    public static final int update_img = 0x7f080519;
    public static final int update_subtitle = 0x7f08051a;
    public static final int update_title = 0x7f08051b;
    public static final int useLogo = 0x7f08051d;
    /**
     * The verse_ names and verses differ in their characters after "verse", so they sort apart:
     * verse_display is 0x7f080521, verse_selections is 0x7f080523 and verses is 0x7f080526.
     */
    public static final int verse_display = 0x7f080521;
    public static final int verse_selections = 0x7f080523;
    public static final int verses = 0x7f080526;
    /**
     * view_tree_ names sit in the same number space as the ids for ordinary views. Any of them can
     * serve as a tag key or a view id, and a collision with another constant here is impossible
     * because no two fields in this class share a value.
     */
    public static final int view_offset_helper = 0x7f08052d;
    public static final int view_tree_lifecycle_owner = 0x7f08052e;
    public static final int view_tree_saved_state_registry_owner = 0x7f08052f;
    public static final int view_tree_view_model_store_owner = 0x7f080530;
    public static final int visible = 0x7f080531;
    public static final int visible_removing_fragment_view_tag = 0x7f080532;
    /**
     * webView has entry index 0x539, which is 1337 in decimal. Only the low sixteen bits change
     * across this class; the upper half of every value stays 0x7f08.
     */
    public static final int webView = 0x7f080539;
    public static final int wide = 0x7f08053c;
    public static final int withText = 0x7f08053e;
    /**
     * wrap_content has the highest value, 0x7f08053f, entry 1343. Every value here lies between
     * 0x7f080001 and this one, so all are positive ints and none equals 0 or View.NO_ID (-1). Code
     * can therefore use either of those as a "no id" marker without clashing with any constant
     * here.
     */
    public static final int wrap_content = 0x7f08053f;

    /**
     * Private and empty, so no code outside the class can create an instance; the class holds
     * nothing but static constants that are read without one.
     */
    private R$id() {
    }
}
