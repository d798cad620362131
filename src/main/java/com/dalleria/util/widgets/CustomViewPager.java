/*
 * A view pager whose swiping can be switched off at runtime through setPagingEnabled; when off, it
 * neither intercepts nor handles touches, so they stay with its child views.
 */
package com.dalleria.util.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import dk.taltaren.widgets.edgeeffect.NEdgeEffectViewPager;

/**
 * This class enables you to activate or disable scrolling within the views contained within the ViewPager
 */
public class CustomViewPager extends NEdgeEffectViewPager
{
	private boolean pagingEnabled = true;

	public CustomViewPager(Context context)
	{
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		if (pagingEnabled)
		{
			return super.onInterceptTouchEvent(event);
		}

		// Not intercepting leaves the gesture to the children, so the pager cannot start a page
		// drag.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (pagingEnabled)
		{
			return super.onTouchEvent(event);
		}

		return false;
	}

	public void setPagingEnabled(boolean enabled)
	{
		this.pagingEnabled = enabled;
	}

}
