package com.dalleria.util.widgets;

import android.support.v4.view.ViewPager;

/**
 * This interface declares nothing beyond what ViewPager.OnPageChangeListener declares.
 */
public interface PageChangeCallback extends ViewPager.OnPageChangeListener
{
}
