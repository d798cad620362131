package com.dalleria.util.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalleria.App;

/**
 *
 * Custom view extension that keeps the height of the profile header at a fixed ratio of its width.
 *
 */
public class ProfileHeaderRatioLinearLayout extends LinearLayout
{
	float ratio = 0.5f;

	public ProfileHeaderRatioLinearLayout(Context context)
	{
		super(context);
	}

	public ProfileHeaderRatioLinearLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ProfileHeaderRatioLinearLayout(Context context, AttributeSet attrs, int defStyleAttr)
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
	 * The height follows the width: measured width times App.aspectRatio. For example, 720 wide at
	 * a ratio of 0.5 gives 360. The height the parent offers is overridden.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Calling super first measures the children and sets the width read below.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
		setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * App.aspectRatio));
	}

}
