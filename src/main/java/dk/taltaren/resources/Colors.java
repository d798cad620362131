/*
 * Collects color identifiers as public static final int fields of a final class, read directly as
 * Colors.name without any instance. All but one get a literal in their declaration, which makes
 * them compile-time constants that the Java compiler copies into each class using them;
 * default_edgeeffect_color is a blank final set in the static block, so readers fetch it from this
 * class at run time.
 */
package dk.taltaren.resources;

/**
 * Final, so no class can extend it and add names under the Colors type.
 */
public final class Colors {

    /**
     * Because callers hold a copied value rather than a reference to the field, changing one of
     * these literals takes effect only in classes recompiled afterwards.
     */
    public static final int nodes_pink = 2131361905;
    public static final int white = 2131361957;
    public static final int transparent = 2131361946;
    public static final int black = 2131361802;

    /**
     * Not a constant variable: it cannot serve as a switch case label, and reading it makes the
     * JVM initialize Colors first, which runs the static block.
     */
    public static final int default_edgeeffect_color;

    /**
     * The ncore dark and light groups match name for name, differing only in dark or light, with
     * one field each for bg, seperator and text.
     */
    public static final int ncore_dark_theme_bg_color = 2131361899;
    public static final int ncore_dark_theme_seperator_color = 2131361900;
    public static final int ncore_dark_theme_text_color = 2131361901;

    public static final int ncore_light_theme_bg_color = 2131361902;
    public static final int ncore_light_theme_seperator_color = 2131361903;
    public static final int ncore_light_theme_text_color = 2131361904;

    public static final int abc_input_method_navigation_guard = 2131361792;

    public static final int abc_search_url_text_normal = 2131361793;
    public static final int abc_search_url_text_pressed = 2131361794;
    public static final int abc_search_url_text_selected = 2131361795;

    /**
     * From here most names sit in adjacent _dark and _light pairs; keeping a new variant next to
     * its partner keeps that pairing easy to check.
     */
    public static final int accent_material_dark = 2131361796;
    public static final int accent_material_light = 2131361797;

    public static final int background_floating_material_dark = 2131361798;
    public static final int background_floating_material_light = 2131361799;

    public static final int background_material_dark = 2131361800;
    public static final int background_material_light = 2131361801;

    public static final int bright_foreground_disabled_material_dark = 2131361803;
    public static final int bright_foreground_disabled_material_light = 2131361804;

    public static final int bright_foreground_inverse_material_dark = 2131361805;
    public static final int bright_foreground_inverse_material_light = 2131361806;

    public static final int bright_foreground_material_dark = 2131361807;
    public static final int bright_foreground_material_light = 2131361808;

    public static final int button_material_dark = 2131361809;
    public static final int button_material_light = 2131361810;

    public static final int common_action_bar_splitter = 2131361843;

    public static final int dim_foreground_disabled_material_dark = 2131361871;
    public static final int dim_foreground_disabled_material_light = 2131361872;

    public static final int dim_foreground_material_dark = 2131361873;
    public static final int dim_foreground_material_light = 2131361874;

    public static final int highlighted_text_material_dark = 2131361881;
    public static final int highlighted_text_material_light = 2131361882;

    public static final int hint_foreground_material_dark = 2131361883;
    public static final int hint_foreground_material_light = 2131361884;

    public static final int material_blue_grey_800 = 2131361887;
    public static final int material_blue_grey_900 = 2131361888;
    public static final int material_blue_grey_950 = 2131361889;

    public static final int material_deep_teal_200 = 2131361890;
    public static final int material_deep_teal_500 = 2131361891;

    public static final int primary_dark_material_dark = 2131361914;
    public static final int primary_dark_material_light = 2131361915;

    public static final int primary_material_dark = 2131361916;
    public static final int primary_material_light = 2131361917;

    public static final int primary_text_default_material_dark = 2131361918;
    public static final int primary_text_default_material_light = 2131361919;

    public static final int primary_text_disabled_material_dark = 2131361920;
    public static final int primary_text_disabled_material_light = 2131361921;

    public static final int ripple_material_dark = 2131361925;
    public static final int ripple_material_light = 2131361926;

    public static final int secondary_text_default_material_dark = 2131361927;
    public static final int secondary_text_default_material_light = 2131361928;

    public static final int secondary_text_disabled_material_dark = 2131361929;
    public static final int secondary_text_disabled_material_light = 2131361930;

    public static final int switch_thumb_disabled_material_dark = 2131361931;
    public static final int switch_thumb_disabled_material_light = 2131361932;
    /**
     * Declaration order does not affect values: each field keeps the literal on its own line, so
     * fields can be regrouped without changing any of them.
     */
    public static final int switch_thumb_material_dark = 2131361985;
    public static final int switch_thumb_material_light = 2131361986;
    public static final int switch_thumb_normal_material_dark = 2131361933;
    public static final int switch_thumb_normal_material_light = 2131361934;

    public static final int abc_background_cache_hint_selector_material_dark = 2131361960;

    public static final int abc_background_cache_hint_selector_material_light = 2131361961;
    public static final int abc_primary_text_disable_only_material_dark = 2131361963;
    public static final int abc_primary_text_disable_only_material_light = 2131361964;
    public static final int abc_primary_text_material_dark = 2131361965;
    public static final int abc_primary_text_material_light = 2131361966;
    public static final int abc_search_url_text = 2131361967;
    public static final int abc_secondary_text_material_dark = 2131361968;
    public static final int abc_secondary_text_material_light = 2131361969;

    static {
        // Runs once during class initialization and is the only assignment of
        // default_edgeeffect_color; without it the blank final would not be definitely assigned
        // and compilation would fail.
        default_edgeeffect_color = 2131361864;
    }
}
