package dk.taltaren.widgets.infiniteviewpager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Adapter for a fixed three-position pager, where position i shows the holder at pages index i.
 */
class InfinitePagerAdapter extends PagerAdapter{

	final NInfiniteViewPager pager;

	InfinitePagerAdapter(NInfiniteViewPager pager) {
		super();
		this.pager = pager;
	}

	/**
	 * Removes the view
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		//Why ViewPager? Why not ViewGroup this time?
		((ViewPager) container).removeView((FrameLayout) object);
	}

	/**
	 * Not needed
	 */
	@Override
	public void finishUpdate(View container) {

	}

	/**
	 * Always 3. With only one or two real pages, snapshot copies of the
	 * first two pages are added first so that the pager can wrap around.
	 */
	@Override
	public int getCount() {
		
		// Copies are appended only for one or two pages. Two pages become four holders: the
		// originals plus snapshots of both. One page becomes three, with the second snapshot taken
		// of the first copy. Later calls see three or more and return directly. Zero pages still
		// count as 3.
		if(pager.pages.size()==1||pager.pages.size()==2){
			//Too few real pages for the circular pager:
			//add image copies of them before returning the count
		}else{
			return 3;
		}
		
		pager.realPageCount = pager.pages.size();
		pager.imageViews = new ImageView[2];

		for(int i=0;i<2;i++){
			// The view is laid out at full display size before capture so the copy matches a
			// full-screen page. The context must be an Activity.
			Display display = ((Activity)pager.getContext()).getWindowManager().getDefaultDisplay();
			
			((FrameLayout) pager.pages.get(i)).getChildAt(0).layout(0,0,
					display.getWidth(),display.getHeight());

			((FrameLayout) pager.pages.get(i)).getChildAt(0).setDrawingCacheEnabled(true);
			((FrameLayout) pager.pages.get(i)).getChildAt(0).buildDrawingCache();
			Bitmap b = ((FrameLayout) pager.pages.get(i)).getChildAt(0).getDrawingCache();
			String tempPath = pager.cacheDir+""+i+".jpg";
			
			File dir = new File(pager.cacheDir);
			// Created before the first write; mkdirs leaves an existing directory as it is.
			dir.mkdirs();
			
			try (FileOutputStream out = new FileOutputStream(tempPath)) {
				b.compress(Bitmap.CompressFormat.JPEG, 95, out);
			} catch (IOException e) {
				e.printStackTrace();
			}

			ImageView iv = new ImageView(pager.getContext());
			// FIT_START anchors the snapshot top-left like the laid-out original.
			iv.setScaleType(ImageView.ScaleType.FIT_START);
			ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
					display.getWidth(),display.getHeight());
			
			iv.setLayoutParams(lp);
			iv.setImageDrawable(Drawable.createFromPath(tempPath));
			// The tag marks a snapshot copy. PageChangeHandler keeps rotating while one sits in
			// the middle holder.
			iv.setTag(i);
			pager.imageViews[i] =iv;
			
			// addPage wraps the copy in a holder like any page, so the first call to getCount
			// grows pages.
			pager.addPage(iv);

		}
		return 3;
	}

	/**
	 * Adds the page at the given position to the container, or returns null if no pages exist.
	 */
	@Override
	public Object instantiateItem(View container, int position) {
		
		if(pager.pages.size()==0){
			return null;
		}
		//We just add the next view (which is the current view on every construction of the object)
		((ViewPager) container).addView((View) pager.pages.get(position));
		return pager.pages.get(position);
	}

	/**
	 * @return Whether the view is from the object
	 */
	@Override
	public boolean isViewFromObject(View container, Object object) {
		// Holders are added to the pager directly, so a child matches its object by identity.
		return container == ((FrameLayout)object);
	}

	/**
	 * Not needed
	 */
	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {

	}

	/**
	 * Not needed
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}

	/**
	 * Not needed
	 */
	@Override
	public void startUpdate(View container) {

	}

}
