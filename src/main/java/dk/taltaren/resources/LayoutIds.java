/*
 * Holds a flat table of named int constants, one per layout name, that other code reads by field
 * name; nothing here computes or changes them. Each field is a compile-time constant, so the Java
 * compiler copies its number into every class that reads it, and a changed value only reaches a
 * caller after that caller is recompiled.
 */
package dk.taltaren.resources;

/**
 * Fields are listed by name, and here their values also rise in that same order; no two fields
 * share a value.
 */
public final class LayoutIds {
    public static final int abc_action_bar_title_item = 2130903040;
    public static final int abc_action_bar_up_container = 2130903041;
    public static final int abc_action_bar_view_list_nav_layout = 2130903042;
    public static final int abc_action_menu_item_layout = 2130903043;
    public static final int abc_action_menu_layout = 2130903044;
    public static final int abc_action_mode_bar = 2130903045;
    public static final int abc_action_mode_close_item_material = 2130903046;
    public static final int abc_activity_chooser_view = 2130903047;
    public static final int abc_activity_chooser_view_list_item = 2130903048;
    public static final int abc_alert_dialog_material = 2130903049;
    public static final int abc_dialog_title_material = 2130903050;
    public static final int abc_expanded_menu_layout = 2130903051;
    public static final int abc_list_menu_item_checkbox = 2130903052;
    public static final int abc_list_menu_item_icon = 2130903053;
    public static final int abc_list_menu_item_layout = 2130903054;
    public static final int abc_list_menu_item_radio = 2130903055;
    public static final int abc_popup_menu_item_layout = 2130903056;
    public static final int abc_screen_content_include = 2130903057;
    public static final int abc_screen_simple = 2130903058;
    public static final int abc_screen_simple_overlay_action_mode = 2130903059;
    public static final int abc_screen_toolbar = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_select_dialog_material = 2130903063;
    /**
     * Values are not contiguous from here on: this one skips from 2130903063 to 2130903067, and
     * later fields skip further, so no field can be found by adding an offset to another.
     */
    public static final int activity_nfeedback_dark = 2130903067;
    public static final int activity_nfeedback_light = 2130903068;
    public static final int dialog_nalert_dark = 2130903095;
    public static final int dialog_nalert_light = 2130903096;
    public static final int dialog_nfeedback_dark = 2130903097;
    public static final int dialog_nfeedback_light = 2130903098;
    public static final int dialog_nversion_dark = 2130903100;
    public static final int dialog_nversion_light = 2130903101;
    public static final int nfragment_map = 2130903165;
    public static final int progresslayout = 2130903181;
    public static final int select_dialog_item_material = 2130903182;
    public static final int select_dialog_multichoice_material = 2130903183;
    public static final int select_dialog_singlechoice_material = 2130903184;
    /**
     * The name slidingmenumain also appears in ViewIds with a different number, so callers must
     * pick the class that matches how the value is used.
     */
    public static final int slidingmenumain = 2130903186;
    public static final int spinner_row_nothing_selected = 2130903187;
    public static final int splash_debug_text = 2130903188;
    public static final int support_simple_spinner_dropdown_item = 2130903189;
}
