package dk.taltaren.base;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

/**
 * An adapter to be used with this project, eliminates boilerplate code.
 */
public abstract class NBaseAdapter extends BaseAdapter
{

	/**
	 * The layout inflater
	 */
	protected LayoutInflater inflater;
	/**
	 * The end reached listener
	 */
	protected OnEndReachedListener endListener;
	/**
	 * The context
	 */
	public Context context;

	public NBaseAdapter(Context atContext)
	{
		this.inflater = LayoutInflater.from(atContext);
		this.context = atContext;
		// Called from the constructor, before the subclass's own fields and constructor body run,
		// so loadItems cannot rely on them.
		loadItems();
	}

	/**
	 * Load items in here; called from the constructor and from reload()
	 */
	protected abstract void loadItems();

	public boolean isLastPosition(int position)
	{
		// True only for the final index. For example, with a count of 10, position 9 is last; with
		// a count of 0, no non-negative position is.
		return (this.getCount() == position + 1);

	}

	protected Context getContext()
	{
		return this.context;
	}

	protected void checkEndReached(int position)
	{
		if (isLastPosition(position) && endListener != null)
		{
			endListener.onEndReached();
		}
	}

	/**
	 * reload adapter
	 */
	public void reload()
	{
		loadItems();
		super.notifyDataSetChanged();
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer)
	{
		// Null observers are ignored instead of being passed to the superclass.
		if (observer != null)
		{
			super.unregisterDataSetObserver(observer);
		}
	}

}
