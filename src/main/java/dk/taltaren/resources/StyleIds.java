package dk.taltaren.resources;

import dk.taltaren.R;

/**
 * Style ids used by the library's dialogs.
 */
public final class StyleIds {
    public static final int NDialogNoTitleNoBackground = R.style.NDialogNoTitleNoBackground;
}
