/*
 * ViewPager that presents an endless ring of pages through three adapter slots. Pages are wrapped
 * in FrameLayout holders and stored in pages, with titles kept in a parallel list.
 * InfinitePagerAdapter serves the holders, and PageChangeHandler rotates their contents so that
 * the middle slot stays current. The adapter fills realPageCount and imageViews only when one or
 * two pages exist.
 */
package dk.taltaren.widgets.infiniteviewpager;

import android.content.Context;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.LinkedList;

public class NInfiniteViewPager extends ViewPager {
	
	/**
	 * Snapshot JPEGs of the first two holders are written here.
	 */
	final String cacheDir
			= Environment.getExternalStorageDirectory()+"/.ninfiniteviewpager/cache/";

	private final boolean circular =
			true;

	private 
	PagerAdapter adapter;

	private 
	ViewPager.OnPageChangeListener pageChangeListener;

	private 
	LinkedList titles;
	
	LinkedList pages;

	int realPageCount;

	ImageView[] imageViews;

	PageSelectionListener listener;

	public NInfiniteViewPager(Context context, AttributeSet attrs) {
		super(context,attrs);

		titles= new LinkedList<String>();
		pages= new LinkedList<FrameLayout>();

		pageChangeListener = new PageChangeHandler(this);

		this.realPageCount = 0;

		adapter = new InfinitePagerAdapter(this);
		setAdapter(adapter);
		setOnPageChangeListener(pageChangeListener);
		// Starts on the middle slot so the user can swipe either way.
		setCurrentItem(1,false);
	}

	@SuppressWarnings("unchecked")
	public void addTitledPage(String title,View content){
		FrameLayout contentHolder = new FrameLayout(getContext());
		contentHolder.addView(content);
		pages.add(contentHolder);
		titles.add(title);
	}

	public void addPage(View content){
		addTitledPage("Untitled", content);
	}

	public String[] getTitles(){
		// With no titles, toArray returns the passed one-element array holding null.
		return (String[]) titles.toArray(new String[1]);
	}

	/**
	 * Must be set before the first swipe, because the change handler calls it without a null
	 * check.
	 */
	public void setListener(PageSelectionListener listener){
		this.listener=listener;
	}
}
