package com.dalleria.util.widgets;

import android.support.v4.view.dz;

/**
 * This interface declares nothing beyond what dz declares.
 */
public interface PageChangeCallback extends dz
{
}
