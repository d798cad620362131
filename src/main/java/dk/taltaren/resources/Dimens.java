/*
 * Gathers dimension identifiers as public static final int fields in a final class, accessed
 * statically as Dimens.name. Most carry a literal and so are compile-time constants inlined into
 * the classes that use them, while abc_action_bar_default_height_material and status_bar_size are
 * blank finals given their values in the static block at class initialization.
 */
package dk.taltaren.resources;

/**
 * No constructor is declared and every field is static, so nothing here depends on an instance.
 */
public final class Dimens {

    /**
     * A literal initializer makes this a constant variable: using it neither reads this field at
     * run time nor triggers initialization of Dimens.
     */
    public static final int navigation_bar_size = 2131099768;

    /**
     * The header_footer and indicator groups below each hold three entries sharing a prefix; their
     * order within a group has no effect on their values.
     */
    public static final int header_footer_left_right_padding = 2131099760;
    public static final int header_footer_top_bottom_padding = 2131099761;
    public static final int header_footer_internal_padding = 2131099759;

    public static final int indicator_right_padding = 2131099767;
    public static final int indicator_corner_radius = 2131099765;
    public static final int indicator_internal_padding = 2131099766;

    /**
     * Each abc_ entry from here on stands alone between blank lines; position carries no meaning,
     * only the literal does.
     */
    public static final int abc_action_bar_content_inset_material = 2131099659;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131099665;

    public static final int abc_action_bar_overflow_padding_end_material = 2131099666;

    public static final int abc_action_bar_overflow_padding_start_material = 2131099667;

    public static final int abc_action_bar_stacked_max_height = 2131099668;

    public static final int abc_action_bar_stacked_tab_max_width = 2131099669;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099670;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131099671;

    public static final int abc_action_button_min_height_material = 2131099672;

    public static final int abc_action_button_min_width_material = 2131099673;

    public static final int abc_action_button_min_width_overflow_material = 2131099674;

    public static final int abc_button_inset_horizontal_material = 2131099675;

    public static final int abc_button_inset_vertical_material = 2131099676;

    public static final int abc_button_padding_horizontal_material = 2131099677;

    public static final int abc_button_padding_vertical_material = 2131099678;

    public static final int abc_control_corner_material = 2131099679;

    public static final int abc_control_inset_material = 2131099680;

    public static final int abc_control_padding_material = 2131099681;

    public static final int abc_dialog_list_padding_vertical_material = 2131099682;

    public static final int abc_dialog_min_width_major = 2131099683;

    public static final int abc_dialog_min_width_minor = 2131099684;

    public static final int abc_dialog_padding_material = 2131099685;

    public static final int abc_dialog_padding_top_material = 2131099686;

    /**
     * The alpha-named entries are plain int fields like the dimensions around them, read the same
     * way.
     */
    public static final int abc_disabled_alpha_material_dark = 2131099687;

    public static final int abc_disabled_alpha_material_light = 2131099688;

    public static final int abc_dropdownitem_icon_width = 2131099689;

    public static final int abc_dropdownitem_text_padding_left = 2131099690;

    public static final int abc_dropdownitem_text_padding_right = 2131099691;

    public static final int abc_edit_text_inset_bottom_material = 2131099692;

    public static final int abc_edit_text_inset_horizontal_material = 2131099693;

    public static final int abc_edit_text_inset_top_material = 2131099694;

    public static final int abc_floating_window_z = 2131099695;

    public static final int abc_list_item_padding_horizontal_material = 2131099696;

    public static final int abc_panel_menu_list_width = 2131099697;

    public static final int abc_search_view_preferred_width = 2131099698;

    /**
     * abc_switch_padding sits between unrelated names by placement only; moving it changes
     * nothing, since each field keeps its own literal.
     */
    public static final int abc_switch_padding = 2131099662;

    public static final int abc_text_size_body_1_material = 2131099699;

    public static final int abc_text_size_body_2_material = 2131099700;

    public static final int abc_text_size_button_material = 2131099701;

    public static final int abc_text_size_caption_material = 2131099702;

    public static final int abc_text_size_display_1_material = 2131099703;

    public static final int abc_text_size_display_2_material = 2131099704;

    public static final int abc_text_size_display_3_material = 2131099705;

    public static final int abc_text_size_display_4_material = 2131099706;

    public static final int abc_text_size_headline_material = 2131099707;

    public static final int abc_text_size_large_material = 2131099708;

    public static final int abc_text_size_medium_material = 2131099709;

    public static final int abc_text_size_menu_material = 2131099710;

    public static final int abc_text_size_small_material = 2131099711;

    public static final int abc_text_size_subhead_material = 2131099712;

    public static final int abc_text_size_title_material = 2131099713;
    /**
     * From here the fields are packed without blank lines and are not sorted by name.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131099648;
    /**
     * Blank final, so it is not a constant variable: it cannot be a switch case label and is read
     * at run time after the static block assigns it.
     */
    public static final int abc_action_bar_default_height_material;
    public static final int abc_action_bar_progress_bar_size = 2131099650;
    public static final int transulent_status_bar_size = 2131099664;
    public static final int transulent_navigation_bar_size = 2131099663;
    public static final int dialog_fixed_width_major = 2131099657;
    public static final int dialog_fixed_width_minor = 2131099658;
    public static final int dialog_fixed_height_major = 2131099655;
    public static final int dialog_fixed_height_minor = 2131099656;
    public static final int abc_text_size_subtitle_material_toolbar = 2131099651;
    public static final int abc_text_size_title_material_toolbar = 2131099652;
    public static final int abc_config_prefDialogWidth = 2131099653;
    public static final int abc_search_view_text_min_width = 2131099654;
    public static final int disabled_alpha_material_dark = 2131099757;
    /**
     * Also a blank final, declared between the two disabled_alpha_material entries; the static
     * block below is its only assignment.
     */
    public  static final int status_bar_size;
    public  static final int disabled_alpha_material_light = 2131099758;

    static {
        // Assigns both blank finals exactly once each, as Java requires for static finals without
        // an initializer; the order of the two lines does not matter since neither reads the
        // other.
        abc_action_bar_default_height_material = 2131099649;
        status_bar_size = 2131099785;
    }
}
