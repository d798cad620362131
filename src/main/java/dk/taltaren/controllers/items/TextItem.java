/*
 * Serializable list entry holding a title, typeface, position and selection flag; the typeface is
 * transient, so deserialized items have a null typeface.
 */
package dk.taltaren.controllers.items;

import android.graphics.Typeface;

import java.io.Serializable;

public class TextItem implements Serializable{
	private String title;
	private transient Typeface typeface;
	private int position;
	private boolean selected;
	
	public TextItem(String title, Typeface typeface){
		this.title = title;
		this.typeface = typeface;
		selected = false;
	}


    public boolean isSelected() {
		return selected;
	}


    public int getPosition() {
		return position;
	}
	
	public String getTitle(){
		return title;
	}
	
	public Typeface getTypeface(){
		return typeface;
	}
}
