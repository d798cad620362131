/*
 * Timer task that closes the shared progress dialog once the timeout scheduled by
 * ProgressController.showProgress runs out.
 */
package dk.taltaren.controllers;

import dk.taltaren.utils.Logger;

import java.util.TimerTask;

class AutoDismissTask extends TimerTask
{
	final ProgressController	controller;

	AutoDismissTask( ProgressController controller )
	{
		this.controller = controller;
	}

	@Override
	public void run()
	{
		// The dialog and the autoDismiss flag are read only when the timer fires, so clearing
		// autoDismiss before then keeps the dialog open.
		if ( ProgressController.progressDialog != null && ProgressController.progressDialog.isShowing() && controller.autoDismiss )
		{
			Logger.info( "NProgress", "AutoDismissing progressDialog after: " + controller.timeoutMs + " ms" );
			ProgressController.progressDialog.dismiss(); // when the task active then close the dialog
		}
	}
}
