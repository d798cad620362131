/*
 * Turns the dialog's back key into paging backwards through the tour, dismissing the dialog from
 * the first page.
 */
package com.dalleria.apptour;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener
{
	final ApptourFragment fragment;

	BackKeyListener(ApptourFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
	{
		boolean handled = false;
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Both down and up events are consumed, which keeps the dialog's own back handling
			// out; only the down event moves the pager.
			handled = true;

			if (event.getAction() == KeyEvent.ACTION_DOWN)
			{
				if (fragment.viewPager.getCurrentItem() == 0)
				{
					fragment.dismiss();
				}

				fragment.viewPager.setCurrentItem(fragment.viewPager.getCurrentItem() - 1);
			}
		}

		return handled;
	}
}
