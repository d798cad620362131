package dk.taltaren.widgets.imageviews;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

/**
 * Image callback that hides the owner's progress bar once the image has been delivered.
 */
class ProgressHidingCallback extends BitmapAjaxCallback {
	final NImageViewWithProgressAQ owner;

	ProgressHidingCallback(NImageViewWithProgressAQ owner) {
		super();
		this.owner = owner;
	}

	@Override
	protected void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
		// The superclass call places the bitmap first. The bar is hidden on every callback,
		// including failed loads, because status is not checked.
		super.callback(url, iv, bm, status);
		owner.progressBar.setVisibility(View.GONE);
	}
	
}
