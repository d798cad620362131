/*
 * Timer task that opens a TimedGate again by setting its allowed flag when the cooldown ends.
 */
package dk.taltaren.controllers;

import java.util.TimerTask;

class GateResetTask extends TimerTask
{

	final TimedGate	owner;

	GateResetTask( TimedGate owner )
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.allowed = true;
	}

}
