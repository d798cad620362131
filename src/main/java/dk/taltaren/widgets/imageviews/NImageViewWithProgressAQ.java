/*
 * RelativeLayout combining a full-size ImageView with a centered spinner, which loads images
 * through its own AQuery instance. Each constructor calls setupViews, which rebuilds both
 * children. setImageAsync shows the spinner and hands the load to AQuery with a
 * ProgressHidingCallback, which hides the spinner once the image arrives. setImageAsyncDelayed
 * only clears the image and shows the spinner while AQuery says the load should wait for
 * scrolling.
 */
package dk.taltaren.widgets.imageviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;

public class NImageViewWithProgressAQ extends RelativeLayout {
	
	private ImageView imageView;
	/**
	 * Package-private so ProgressHidingCallback can hide it from the load callback.
	 */
	ProgressBar progressBar;
	private AQuery aq;
	
	public NImageViewWithProgressAQ(Context context) {
		super(context);
		aq = new AQuery(context);
		setupViews(context);
	}
	
	public NImageViewWithProgressAQ(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		aq = new AQuery(context);
		setupViews(context);
	}

	public NImageViewWithProgressAQ(Context context,AttributeSet attrs) {
		super(context,attrs);
		aq = new AQuery(context);
		setupViews(context);
	}
	
	

	private void setupViews(Context context) {
		// Clears any existing children so the image view and spinner are the only two.
		removeAllViews();
		
		//Create imageview
		imageView = new ImageView(context);
		
		//Create progressbar
		progressBar=new ProgressBar(context);
		
		//Set params for progressbar
		RelativeLayout.LayoutParams paramsProg = 
	            new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		paramsProg.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
		//Set params for imageview
		RelativeLayout.LayoutParams paramsImage = 
	            new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		paramsImage.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
		
		//Add the views to the relative layout
		addView(imageView,paramsImage);
		// Added after the image so the spinner draws above it.
		addView(progressBar,paramsProg);
		
		
	}

	public AQuery getAq() {
		return aq;
	}

	public ImageView getmImageview() {
		return imageView;
	}

	public ProgressBar getmProgressBar() {
		return progressBar;
	}
	
	public void setImageAsync(String url){
		// Color 0 is fully transparent, which clears any background left from earlier use.
		imageView.setBackgroundColor(0);
		progressBar.setVisibility(View.VISIBLE);

		// The two true flags enable AQuery's memory and file caches. Target width 0 means no
		// downsampling, and fallback 0 means no fallback image.
		aq.id(imageView).image(url,true,true,0,0,new ProgressHidingCallback(this));
	}
	
	public void setImageAsyncDelayed(String url,int scrollState, View view, ViewGroup parent){
		// Nothing is queued when delaying; a later call with an idle scroll state is what starts
		// the load.
		if(aq.shouldDelay(scrollState, view, parent, url)){
			imageView.setImageBitmap(null);
			progressBar.setVisibility(View.VISIBLE);
		}else{
			setImageAsync(url);
		}
	}
	
}
