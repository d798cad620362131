/*
 * A LinkedList of Objects that stamps lastUpdated with the current time through touch before each
 * add or addAll overload inserts, while clear resets the stamp to zero.
 */
package dk.taltaren.lists;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedList;

/**
 * Simple class to contain an expiring LinkedList
 */
public class ExpiringLinkedList extends LinkedList<Object> implements Serializable
{
	private long lastUpdated = 0;
	private long timeout = 300000;

    /**
     * "Touch" update this instance with the current time
     */
    public void touch()
    {
        lastUpdated = System.currentTimeMillis();
    }

	@Override
	public void add(int index, Object object)
	{
		// Stamping comes before the insert, so a call that throws, such as one with an
		// out-of-range index, still moves the time forward.
		touch();
		super.add(index, object);
	}

	@Override
	public boolean add(Object object)
	{
		touch();
		return super.add(object);
	}

	@Override
	public boolean addAll(int index, Collection collection)
	{
		touch();
		return super.addAll(index, collection);
	}

	@Override
	public boolean addAll(Collection collection)
	{
		touch();
		return super.addAll(collection);
	}

	@Override
	public void clear()
	{
		super.clear();
		lastUpdated = 0;
	}
}
