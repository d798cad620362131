package com.dalleria.util.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalleria.App;

/**
 *
 * Custom view extension that keeps the height of the profile header at a fixed ratio of its width.
 *
 */
public class ProfileHeaderRatioFrameLayout extends FrameLayout
{
	float ratio = 0.5f;

	public ProfileHeaderRatioFrameLayout(Context context)
	{
		super(context);
	}

	public ProfileHeaderRatioFrameLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ProfileHeaderRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.save();

		// Let's assume that we want to resize both x and y axis by half
		canvas.scale(ratio, ratio);

		// Then restore to remove the scale
		canvas.restore();
	}

	/**
	 * The height is the measured width times App.aspectRatio. For example, a width of 1080 and a
	 * ratio of 0.5 give 540. The parent's height constraint is ignored.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// super.onMeasure must run first so that the children are measured and getMeasuredWidth()
		// is valid.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
		setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * App.aspectRatio));
	}

}
