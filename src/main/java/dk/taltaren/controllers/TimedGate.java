/*
 * Holds a flag that startCooldown clears and a daemon Timer sets back after the given delay, so
 * isAllowed returns false until the cooldown ends. Each call cancels the previous timer, so
 * calling again restarts the wait rather than adding to it.
 */
package dk.taltaren.controllers;

import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Gate that stays closed for a given time after startCooldown is called.
 */
public class TimedGate
{

	private static TimedGate	instance;
	private Timer				timer;
	/**
	 * Volatile because the timer thread writes it while other threads read it.
	 */
	volatile boolean			allowed	= true;
	private HashMap				cache	= new HashMap();

	@Deprecated
	public TimedGate()
	{

	}

	public static TimedGate getInstance()
	{
		if ( instance == null )
			instance = new TimedGate();
		return instance;
	}

	public void startCooldown( long cooldownTimeMs )
	{
		if ( timer != null )
			timer.cancel();
		// A daemon timer thread does not keep the JVM running.
		timer = new Timer( true );
		TimerTask task = new GateResetTask( this );
		timer.schedule( task, new Date( System.currentTimeMillis() + cooldownTimeMs ) );

		allowed = false;
	}

	public boolean isAllowed()
	{
		return allowed;
	}

}
