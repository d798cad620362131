/*
 * Lists drawable identifiers as public static final int fields of a final class, used statically
 * as Drawables.name. Fields with a literal initializer are compile-time constants inlined into
 * their users, whereas overscroll_edge, overscroll_glow and the three progress_*_holo fields are
 * blank finals that only the static block assigns, so their values are read from this class at run
 * time.
 */
package dk.taltaren.resources;

/**
 * Final with only static fields, so it keeps no per-instance state.
 */
public final class Drawables {

    /**
     * Four shape_ncore variants: dark, light, dark with light stroke and light with dark stroke,
     * so each base comes plain and with the opposite stroke.
     */
    public static final int shape_ncore_dark = 2130837888;
    public static final int shape_ncore_light = 2130837890;
    public static final int shape_ncore_dark_with_light_stroke = 2130837889;
    public static final int shape_ncore_light_with_dark_stroke = 2130837891;

    /**
     * These five are blank finals: referring to any of them initializes Drawables first, and none
     * can be a switch case label.
     */
    public static final int overscroll_edge;
    public static final int overscroll_glow;
    /**
     * Declared small, medium, large here but assigned large, medium, small below; the order of
     * assignment is free because each is set once and none reads another.
     */
    public static final int progress_small_holo;
    public static final int progress_medium_holo;
    public static final int progress_large_holo;

    /**
     * abc_spinner_textfield_background_material is declared apart from the other abc_ entries
     * further down.
     */
    public static final int abc_spinner_textfield_background_material = 2130837556;

    /**
     * The common_ and powered_by_google_ entries are ordinary inline constants like the abc_
     * block.
     */
    public static final int common_ic_googleplayservices = 2130837671;
    public static final int common_full_open_on_phone = 2130837650;

    public static final int powered_by_google_dark = 2130837806;
    public static final int powered_by_google_light = 2130837807;

    /**
     * The abc_ entries from here are in name order; Java rejects a repeated field name, but
     * nothing here stops two fields sharing a value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837505;
    public static final int abc_btn_borderless_material  = 2130837507;
    public static final int abc_btn_check_material = 2130837508;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837509;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837510;
    public static final int abc_btn_default_mtrl_shape = 2130837512;
    public static final int abc_btn_radio_material = 2130837513;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837514;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837515;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837516;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837517;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837518;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837519;
    public static final int abc_cab_background_internal_bg = 2130837520;
    public static final int abc_cab_background_top_material = 2130837521;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837522;
    public static final int abc_dialog_material_background_dark = 2130837524;
    public static final int abc_dialog_material_background_light = 2130837525;
    public static final int abc_edit_text_material = 2130837526;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_clear_mtrl_alpha = 2130837528;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837529;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837530;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837531;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837532;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837533;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837534;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837535;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837536;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837537;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837538;
    public static final int abc_item_background_holo_dark = 2130837539;
    public static final int abc_item_background_holo_light = 2130837540;
    public static final int abc_list_divider_mtrl_alpha = 2130837541;
    public static final int abc_list_focused_holo = 2130837542;
    public static final int abc_list_longpressed_holo = 2130837543;
    public static final int abc_list_pressed_holo_dark = 2130837544;
    public static final int abc_list_pressed_holo_light = 2130837545;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837546;
    public static final int abc_list_selector_background_transition_holo_light = 2130837547;
    public static final int abc_list_selector_disabled_holo_dark = 2130837548;
    public static final int abc_list_selector_disabled_holo_light = 2130837549;
    public static final int abc_list_selector_holo_dark = 2130837550;
    public static final int abc_list_selector_holo_light = 2130837551;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837552;
    public static final int abc_popup_background_mtrl_mult = 2130837553;
    public static final int abc_ratingbar_full_material = 2130837554;
    public static final int abc_spinner_mtrl_am_alpha = 2130837555;
    public static final int abc_switch_thumb_material = 2130837557;
    public static final int abc_switch_track_mtrl_alpha = 2130837558;
    public static final int abc_tab_indicator_material = 2130837559;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837560;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837562;
    public static final int abc_textfield_default_mtrl_alpha = 2130837563;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837564;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837565;
    public static final int abc_textfield_search_material = 2130837566;

    /**
     * Each spinner_ size appears as an inner and an outer entry, listed size by size.
     */
    public static final int spinner_20_inner_holo = 2130837910;
    public static final int spinner_20_outer_holo = 2130837911;
    public static final int spinner_48_inner_holo = 2130837912;
    public static final int spinner_48_outer_holo = 2130837913;
    public static final int spinner_76_inner_holo = 2130837914;
    public static final int spinner_76_outer_holo = 2130837915;

    static {
        // The only assignments of the five blank finals; if any line were removed, that field
        // would not be definitely assigned and the class would not compile.
        overscroll_edge = 2130837801;
        overscroll_glow = 2130837802;
        progress_large_holo = 2130837812;
        progress_medium_holo = 2130837813;
        progress_small_holo = 2130837814;
    }
}
