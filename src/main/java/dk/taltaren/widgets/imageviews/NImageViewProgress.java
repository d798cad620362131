/*
 * ImageView that shows a looping frame animation while an AQuery image download is pending. The
 * constructors hide the view and start the default animation. The attribute-based constructors do
 * this only outside edit mode. Each setImageFromURL variant makes the view visible and builds an
 * animation chosen by an integer type. It then hands the URL to AQuery and shows the animation
 * only when AQuery has no cached bitmap for that URL and the type is non-zero. The variants differ
 * in setting the layout height first, passing ImageOptions, or holding the load back while a list
 * is scrolling.
 */
package dk.taltaren.widgets.imageviews;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;

import dk.taltaren.animation.ProgressDrawables;
import dk.taltaren.utils.Logger;

public class NImageViewProgress extends ImageView{

	private String TAG = NImageViewProgress.class.getName();
	/**
	 * Kept so the setImageFromURL variants can build new animation drawables after construction.
	 */
	private Context context;
	
	@Deprecated
	public NImageViewProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		// In edit mode the view keeps its default visibility and no animation is created.
		if(!isInEditMode()){
			setVisibility(View.INVISIBLE);
			AnimationDrawable progr = ProgressDrawables.createDefault(context);
			setImageDrawable(progr);
			progr.start();
		}
	}

	@Deprecated
	public NImageViewProgress(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
		if(!isInEditMode()){
			setVisibility(View.INVISIBLE);
			AnimationDrawable progr = ProgressDrawables.createDefault(context);
			setImageDrawable(progr);
			progr.start();
		}
	}
	
	@Deprecated
	public NImageViewProgress(Context context) {
		super(context);
		this.context=context;
		setVisibility(View.INVISIBLE);
		AnimationDrawable progr = ProgressDrawables.createDefault(context);
		setImageDrawable(progr);
		progr.start();
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}
	
	@Deprecated
	public void setImageFromURL(String url, AQuery aq, int progressDrawableType){
		
		setVisibility(View.VISIBLE);
		
		AnimationDrawable progr;
		
		// Types 1, 2 and 3 pick an animation, and any other value, including 0, falls back to the
		// default. Type 0 then stops it from being shown below.
		switch(progressDrawableType){
		case 1 :
			progr = ProgressDrawables.createDefault(context);
			break;
		case 2 :
			progr = ProgressDrawables.createTypeTwo(context);
			break;
		case 3 :
			progr = ProgressDrawables.createTypeThree(context);
			break;
		default: 
			progr = ProgressDrawables.createDefault(context);
			break;
		}
		
		// Called before the cache check so AQuery starts the load or shows a cached bitmap first;
		// the animation then replaces the view's image only on a cache miss.
		aq.id(this).image(url);
		// Example: type 0 with an uncached URL leaves the view as AQuery set it, with no
		// animation, while type 2 on the same URL shows the second animation.
		if(aq.getCachedImage(url)==null && progressDrawableType!=0){
			setImageDrawable(progr);
			progr.start();
		}
	}
	
	@Deprecated
	public void setImageFromURL(String url, AQuery aq, int progressDrawableType,int h){
		
		setVisibility(View.VISIBLE);
		
		// Needs layout params already assigned to this view; the new height takes effect at the
		// next layout pass.
		getLayoutParams().height=h;
		
		AnimationDrawable progr;
		
		switch(progressDrawableType){
		case 1 :
			progr = ProgressDrawables.createDefault(context);
			break;
		case 2 :
			progr = ProgressDrawables.createTypeTwo(context);
			break;
		case 3 :
			progr = ProgressDrawables.createTypeThree(context);
			break;
		default: 
			progr = ProgressDrawables.createDefault(context);
			break;
		}
		
		aq.id(this).image(url);
		if(aq.getCachedImage(url)==null && progressDrawableType!=0){
			setImageDrawable(progr);
			progr.start();
		}
	}
	
	@Deprecated
	public void setImageFromURL(String url, AQuery aq, int progressDrawableType,ImageOptions imageOptions){
		
		setVisibility(View.VISIBLE);
		
		AnimationDrawable progr;

		switch(progressDrawableType){
		case 1 :
			progr = ProgressDrawables.createDefault(context);
			break;
		case 2 :
			progr = ProgressDrawables.createTypeTwo(context);
			break;
		case 3 :
			progr = ProgressDrawables.createTypeThree(context);
			break;
		default: 
			progr = ProgressDrawables.createDefault(context);
			break;
		}
		
		// A null ImageOptions is logged as an exception but not thrown, and the URL is then loaded
		// with AQuery's defaults.
		if(imageOptions==null){
			Logger.logException(new NullPointerException("imageOptions is null!"));
			aq.id(this).image(url);
		}else aq.id(this).image(url,imageOptions);
		if(aq.getCachedImage(url)==null && progressDrawableType!=0){
			setImageDrawable(progr);
			progr.start();
		}
	}
	
	@Deprecated
	public void setImageFromURL(String url, AQuery aq, int progressDrawableType,ImageOptions imageOptions,int h){
		
		setVisibility(View.VISIBLE);
		
		getLayoutParams().height=h;
		
		AnimationDrawable progr;
		
		switch(progressDrawableType){
		case 1 :
			progr = ProgressDrawables.createDefault(context);
			break;
		case 2 :
			progr = ProgressDrawables.createTypeTwo(context);
			break;
		case 3 :
			progr = ProgressDrawables.createTypeThree(context);
			break;
		default: 
			progr = ProgressDrawables.createDefault(context);
			break;
		}
		
		if(imageOptions==null){
			Logger.logException(new NullPointerException("imageOptions is null!"));
			aq.id(this).image(url);
		}else aq.id(this).image(url,imageOptions);
		if(aq.getCachedImage(url)==null && progressDrawableType!=0){
			setImageDrawable(progr);
			progr.start();
		}
	}
	
	/**
	 * scrollState, view and parent go to AQuery's shouldDelay, which reports whether the load
	 * should wait while a list is scrolling.
	 */
	@Deprecated
	public void setImageFromURLShouldDelay(int scrollState, View view, ViewGroup parent,String url, AQuery aq, int progressDrawableType){
		setVisibility(View.VISIBLE);
		
		AnimationDrawable progr;
		
		switch(progressDrawableType){
		case 1 :
			progr = ProgressDrawables.createDefault(context);
			break;
		case 2 :
			progr = ProgressDrawables.createTypeTwo(context);
			break;
		case 3 :
			progr = ProgressDrawables.createTypeThree(context);
			break;
		default: 
			progr = ProgressDrawables.createDefault(context);
			break;
		}
		
		boolean busy = aq.id(this).shouldDelay(scrollState, view, parent, url);
		// When busy, no load is started and only the animation is shown for uncached URLs;
		// otherwise the load proceeds as in the plain variant.
		if(busy==true){
			if(aq.getCachedImage(url)==null && progressDrawableType!=0){
			setImageDrawable(progr);
			progr.start();
			}
		}else{
			aq.id(this).image(url);
			if(aq.getCachedImage(url)==null && progressDrawableType!=0){
			setImageDrawable(progr);
			progr.start();
			}
		}
		
	}

}
