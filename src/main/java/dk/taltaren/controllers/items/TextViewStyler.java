package dk.taltaren.controllers.items;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Sets typefaces on text views, either a given typeface or one picked by a style letter:
 * 'b' bold, 'i' italic, 'l' light, anything else regular.
 */
public class TextViewStyler {

	private static TextViewStyler instance;

	public static TextViewStyler getInstance() {
		if (instance == null)
			instance = new TextViewStyler();
		return instance;
	}

	/**
	 * A null typeface or a null view is skipped.
	 */
	public static void applyTypeface(Typeface typeface, TextView... views) {
		if (typeface == null)
			return;
		for (TextView view : views) {
			if (view != null)
				view.setTypeface(typeface);
		}
	}

	public void applyStyle(char style, TextView... views) {
		applyTypeface(typefaceFor(style), views);
	}

	private Typeface typefaceFor(char style) {
		switch (style) {
			case 'b':
				return Typeface.DEFAULT_BOLD;
			case 'i':
				return Typeface.create(Typeface.DEFAULT, Typeface.ITALIC);
			case 'l':
				return Typeface.create("sans-serif-light", Typeface.NORMAL);
			default:
				return Typeface.DEFAULT;
		}
	}
}
