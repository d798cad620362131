/*
 * Holds named int constants, one per view name, read by field name elsewhere; like LayoutIds it
 * has no behaviour, and each field is a compile-time constant that is inlined into readers at
 * compile time, so changing a number here needs the readers rebuilt. Fields are sorted by name
 * rather than by value, and no two fields here share a number, so any of them can serve as a
 * distinct switch case label alongside the others.
 */
package dk.taltaren.resources;

/**
 * Because the order is alphabetical, numbers that belong together sit next to each other only when
 * their names share a prefix, not when their values are close.
 */
public final class ViewIds {
    public static final int action_bar = 2131427425;
    /**
     * Holds the smallest value in the table, 2131427328; the largest is splash_keys_tv at
     * 2131428000.
     */
    public static final int action_bar_activity_content = 2131427328;
    public static final int action_bar_container = 2131427424;
    public static final int action_bar_root = 2131427420;
    public static final int action_bar_spinner = 2131427329;
    public static final int action_bar_subtitle = 2131427397;
    public static final int action_bar_title = 2131427396;
    public static final int action_context_bar = 2131427426;
    public static final int action_menu_divider = 2131427330;
    public static final int action_menu_presenter = 2131427331;
    public static final int action_mode_bar = 2131427422;
    public static final int action_mode_bar_stub = 2131427421;
    public static final int action_mode_close_button = 2131427398;
    public static final int activity_chooser_view_content = 2131427399;
    /**
     * The five activity_feedback_* views take consecutive values 2131427455 to 2131427459, but in
     * name order the header (…455) comes second and the name field (…456) fourth.
     */
    public static final int activity_feedback_feedback_et = 2131427457;
    public static final int activity_feedback_header_tv = 2131427455;
    public static final int activity_feedback_image_btn = 2131427458;
    public static final int activity_feedback_name_et = 2131427456;
    public static final int activity_feedback_send_btn = 2131427459;
    public static final int adjust_height = 2131427361;
    public static final int adjust_width = 2131427362;
    public static final int alertTitle = 2131427409;
    public static final int always = 2131427366;
    public static final int balloon_close = 2131427332;
    public static final int balloon_inner_layout = 2131427333;
    public static final int beginning = 2131427358;
    public static final int buttonPanel = 2131427415;
    public static final int checkbox = 2131427417;
    public static final int collapseActionView = 2131427367;
    public static final int contentPanel = 2131427410;
    public static final int custom = 2131427414;
    public static final int customPanel = 2131427413;
    public static final int decor_content_parent = 2131427423;
    public static final int default_activity_button = 2131427402;
    /**
     * These four fields run consecutively from 2131427654 to 2131427657, directly after
     * dialog_nalert_btn_seperator_fl at …653.
     */
    public static final int dialog_ask_for_feedback_header_tv = 2131427654;
    public static final int dialog_ask_for_feedback_never_again_cb = 2131427655;
    public static final int dialog_ask_for_feedback_no_btn = 2131427656;
    public static final int dialog_ask_for_feedback_yes_btn = 2131427657;
    /**
     * The dialog_nalert_* values fall in separate runs: header, left button and message at
     * 2131427548 to …550, right button at …559, and the two separators at …652 and …653.
     */
    public static final int dialog_nalert_btn_seperator_fl = 2131427653;
    public static final int dialog_nalert_header_tv = 2131427548;
    public static final int dialog_nalert_left_btn = 2131427549;
    public static final int dialog_nalert_message_tv = 2131427550;
    public static final int dialog_nalert_right_btn = 2131427559;
    public static final int dialog_nalert_top_btn_seperator_fl = 2131427652;
    /**
     * The five dialog_nversion_* fields fill 2131427658 to 2131427662 in the order header,
     * message, store button, cancel button, separator, which differs from their name order.
     */
    public static final int dialog_nversion_btn_seperator_fl = 2131427662;
    public static final int dialog_nversion_cancel_btn = 2131427661;
    public static final int dialog_nversion_header_tv = 2131427658;
    public static final int dialog_nversion_message_tv = 2131427659;
    public static final int dialog_nversion_store_btn = 2131427660;
    public static final int disableHome = 2131427346;
    public static final int edit_query = 2131427427;
    public static final int end = 2131427359;
    public static final int expand_activities_button = 2131427400;
    public static final int expanded_menu = 2131427416;
    /**
     * Not the same constant as LayoutIds.nfragment_map, whose name and value both differ.
     */
    public static final int fragment_map = 2131427947;
    public static final int gridview = 2131427334;
    public static final int home = 2131427335;
    public static final int homeAsUp = 2131427347;
    public static final int hybrid = 2131427363;
    public static final int icon = 2131427404;
    public static final int ifRoom = 2131427368;
    public static final int image = 2131427401;
    public static final int listMode = 2131427343;
    public static final int list_item = 2131427403;
    public static final int middle = 2131427360;
    public static final int multiply = 2131427353;
    public static final int never = 2131427369;
    public static final int none = 2131427348;
    public static final int normal = 2131427344;
    public static final int parentPanel = 2131427406;
    public static final int progress_circular = 2131427336;
    public static final int progress_horizontal = 2131427337;
    public static final int radio = 2131427419;
    public static final int satellite = 2131427364;
    public static final int screen = 2131427354;
    /**
     * scrollView and scrollview differ only in letter case and hold different values, 2131427411
     * and 2131427338; Java names are case-sensitive, so a slip in case silently selects the other
     * number.
     */
    public static final int scrollView = 2131427411;
    public static final int scrollview = 2131427338;
    public static final int search_badge = 2131427429;
    public static final int search_bar = 2131427428;
    public static final int search_button = 2131427430;
    public static final int search_close_btn = 2131427435;
    public static final int search_edit_frame = 2131427431;
    public static final int search_go_btn = 2131427437;
    public static final int search_mag_icon = 2131427432;
    public static final int search_plate = 2131427433;
    public static final int search_src_text = 2131427434;
    public static final int search_voice_btn = 2131427438;
    public static final int select_dialog_listview = 2131427439;
    public static final int selected_view = 2131427339;
    public static final int shortcut = 2131427418;
    public static final int showCustom = 2131427349;
    public static final int showHome = 2131427350;
    public static final int showTitle = 2131427351;
    /**
     * Has a same-named field in LayoutIds with another value; the two are not interchangeable.
     */
    public static final int slidingmenumain = 2131427995;
    /**
     * The splash_* fields occupy the consecutive block 2131427996 to 2131428000, right after
     * slidingmenumain at …995, in the order rl, debug, officecloud, version, keys.
     */
    public static final int splash_debug_tv = 2131427997;
    public static final int splash_keys_tv = 2131428000;
    public static final int splash_officecloud_tv = 2131427998;
    public static final int splash_rl = 2131427996;
    public static final int splash_version_tv = 2131427999;
    public static final int split_action_bar = 2131427340;
    public static final int src_atop = 2131427355;
    public static final int src_in = 2131427356;
    public static final int src_over = 2131427357;
    public static final int submit_area = 2131427436;
    public static final int tabMode = 2131427345;
    public static final int terrain = 2131427365;
    public static final int textSpacerNoButtons = 2131427412;
    public static final int title = 2131427405;
    public static final int title_template = 2131427408;
    public static final int topPanel = 2131427407;
    public static final int up = 2131427341;
    public static final int useLogo = 2131427352;
    public static final int webview = 2131427342;
    public static final int withText = 2131427370;
    /**
     * Stands apart from the unbroken run 2131427328 to 2131427370 that ends at withText; no field
     * here holds the six values between.
     */
    public static final int wrap_content = 2131427377;
}
