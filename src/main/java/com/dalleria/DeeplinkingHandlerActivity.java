package com.dalleria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Target of push notifications: hands the notification's extras (BUNDLE_DEEPLINK_TYPE, BUNDLE_ID)
 * to MainFragmentActivity, which opens the chat they point at, and closes itself.
 */
public class DeeplinkingHandlerActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, MainFragmentActivity.class);
		if (getIntent().getExtras() != null)
			intent.putExtras(getIntent().getExtras());
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}
