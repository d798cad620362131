/*
 * Keeps the three-slot pager on its middle slot while reporting a wrapping logical index.
 * onPageSelected records which slot was reached, moves currentIndex by one with wrap-around, and
 * notifies the pager's listener. When scrolling goes idle, each holder's content shifts one place
 * along pages in the recorded direction, and the pager snaps back to slot 1 without animation.
 * When dragging starts and the pages were duplicated, the first two holders are re-rendered into
 * the snapshot images.
 */
package dk.taltaren.widgets.infiniteviewpager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import java.io.FileOutputStream;
import java.io.IOException;

class PageChangeHandler implements ViewPager.OnPageChangeListener{

	final NInfiniteViewPager pager;
	/**
	 * Logical index reported to the listener; it starts at 1 to match the initial middle slot.
	 */
	private int currentIndex;
	/**
	 * Compared against position: slot 0 is the left neighbour and slot 2 the right.
	 */
	private final int SCROLL_LEFT_STATE = 0;
	private final int SCROLL_RIGHT_STATE = 2;

	PageChangeHandler(NInfiniteViewPager pager) {
		super();
		this.pager = pager;
		currentIndex = 1;
	}

	/**
	 * Last selected slot, which the idle branch reads to choose the rotation direction.
	 */
	private int position =0;

	@Override
	public void onPageSelected(int position) {
		this.position=position;
		// Position 1 is the jump back to the middle holder (and the start there), not a step.
		if(position==1) return;
		currentIndex = currentIndex+(this.position==0?-1:1);
		// Wraps over the caller's pages, not the snapshot copies; a step back from 0 gives the last.
		int count = pager.realPageCount>0?pager.realPageCount:pager.pages.size();
		// Example: with 3 pages and currentIndex 0, a left step gives -1, and (-1+3)%3 = 2.
		currentIndex = (currentIndex+count)%count;
		pager.listener.onPageSelected(currentIndex);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {
		switch(state){

		case ViewPager.SCROLL_STATE_IDLE :

			// Bounds the loop to one full turn of the list.
			int rotations = 0;
			// Repeats while slot 1 holds a tagged view, as the adapter's snapshot images are, so
			// that copies are skipped. The loop stops after pages.size() rotations or when
			// position is 1.
			do{

				switch(position){

				//Scroll left
			case SCROLL_LEFT_STATE :

				// Left rotation: the last holder's view goes to the first holder and every other
				// view moves one holder later, so the page left of center lands in slot 1.
				View iv = ((FrameLayout) pager.pages.getLast()).getChildAt(0);
				((FrameLayout) pager.pages.getLast()).removeAllViews();

				for(int i=pager.pages.size()-1;i>0;i--){
					View imageView =((FrameLayout) pager.pages.get(i-1)).getChildAt(0);
					((FrameLayout) pager.pages.get(i-1)).removeAllViews();

					((FrameLayout) pager.pages.get(i))
					.addView(imageView);

				}

				((FrameLayout) pager.pages.getFirst())
				.addView(iv);

				break;

				//Scroll right
			case SCROLL_RIGHT_STATE :

				// Mirror case: every view moves one holder earlier, and the first wraps to the
				// last.
				View iv2 = ((FrameLayout) pager.pages.getFirst()).getChildAt(0);
				((FrameLayout) pager.pages.getFirst()).removeAllViews();

				for(int i=0;i<pager.pages.size()-1;i++){
					View imageView =((FrameLayout) pager.pages.get(i+1)).getChildAt(0);
					((FrameLayout) pager.pages.get(i+1)).removeAllViews();

					((FrameLayout) pager.pages.get(i))
					.addView(imageView);

				}

				((FrameLayout) pager.pages.getLast())
				.addView(iv2);

				break;
			}

		}while(position!=1 && ++rotations<pager.pages.size()
				&& ((FrameLayout) pager.pages.get(1)).getChildAt(0).getTag()!=null);
		// Returns to the middle slot without animation; the resulting onPageSelected(1) is ignored
		// by the selection handler.
		pager.setCurrentItem(1,false);

		break;

		case ViewPager.SCROLL_STATE_DRAGGING :
			// Only applies when the adapter made snapshot copies, that is with one or two real
			// pages.
			if(pager.realPageCount>0){

				// Re-renders the first two holders into the same file paths and reloads the
				// snapshot views from them.
				for(int i=0;i<2;i++){
					Display display = ((Activity)pager.getContext()).getWindowManager().getDefaultDisplay();
					((FrameLayout) pager.pages.get(i)).getChildAt(0).layout(0,0,display.getWidth(),display.getHeight());

					((FrameLayout) pager.pages.get(i)).getChildAt(0).setDrawingCacheEnabled(true);
					((FrameLayout) pager.pages.get(i)).getChildAt(0).buildDrawingCache();
					Bitmap b = ((FrameLayout) pager.pages.get(i)).getChildAt(0).getDrawingCache();
					String tempPath = pager.cacheDir+""+i+".jpg";

					// An IO failure is only printed, and the image view is still set from the
					// path.
					try (FileOutputStream out = new FileOutputStream(tempPath)) {
						b.compress(Bitmap.CompressFormat.JPEG, 95, out);
					} catch (IOException e) {
						e.printStackTrace();
					}

					pager.imageViews[i].setImageDrawable(Drawable.createFromPath(tempPath));
				}
			}

			break;

		case ViewPager.SCROLL_STATE_SETTLING :

			break;
		}
	}

}
