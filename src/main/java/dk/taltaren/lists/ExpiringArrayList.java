package dk.taltaren.lists;

import dk.taltaren.utils.TimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Simple class to contain an expiring ArrayList
 */
public class ExpiringArrayList<E> extends ArrayList<E> implements Serializable
{
	/**
	 * Holds a System.currentTimeMillis() value. 0 means never touched, or cleared since the last
	 * touch.
	 */
	private long lastUpdated = 0;
	private long timeout = 300000;

	/**
	 * clear() zeroes lastUpdated and then addAll touches, so even an empty collection leaves the
	 * list freshly timed.
	 */
	public void setItems(Collection objs)
	{
		this.clear();
		this.addAll(objs);
	}

	@Override
	public void add(int index, E object)
	{
		// Touch runs before the insert, so an insert that throws for a bad index still refreshes
		// the time. Removals never touch.
		touch();
		super.add(index, object);
	}

	@Override
	public boolean add(E object)
	{
		touch();
		return super.add(object);
	}

	@Override
	public boolean addAll(int index, Collection<? extends E> collection)
	{
		touch();
		return super.addAll(index, collection);
	}

	@Override
	public boolean addAll(Collection<? extends E> collection)
	{
		touch();
		return super.addAll(collection);
	}

    /**
     * Set the list's timeout
     */
    public void setTimeout(long timeout)
    {
        this.timeout = timeout;
    }

	@Override
	public void clear()
	{
		super.clear();
		lastUpdated = 0;
	}
	
	/**
	 * Checks if the ArrayList is expired
	 * @return Expired or not
	 */
	public boolean isExpired()
	{
		return TimeUtils.isExpired(timeout, lastUpdated);
	}

    /**
     * "Touch" update this instance with the current time
     */
	public void touch()
	{
		lastUpdated = System.currentTimeMillis();
	}
}
