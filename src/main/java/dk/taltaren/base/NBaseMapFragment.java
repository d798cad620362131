package dk.taltaren.base;

import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.GoogleMap.OnMyLocationChangeListener;

import dk.taltaren.widgets.framelayout.NTouchableFrameLayout;

public abstract class NBaseMapFragment extends NBaseFragment implements OnMyLocationChangeListener
{

	public NTouchableFrameLayout touchLayout;
	public GoogleMap map;

	protected abstract void onMapAvailable(boolean atReady);

	/**
	 * Gets the resource id of the fragment containing the map
	 * 
	 * @return resource id
	 */
	protected abstract int getMapFragmentId();

	/**
	 * Initialises the map if it is not set yet. Called in onResume
	 */
	protected void initMap()
	{
		// The map is looked up only while it is unset. Once set, later calls do nothing and
		// onMapAvailable is not called again.
		if (map == null)
		{
			// Needs an attached activity holding a SupportMapFragment with getMapFragmentId().
			map = ((SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(getMapFragmentId())).getMap();

			if (map != null)
			{
				onMapAvailable(true);
			}
		}
	}

	/**
	 * Clears the map if it is ready.
	 */
	protected void clearMap()
	{
		if (isMapReady())
			map.clear();
	}

	/**
	 * Checks if map is ready for use, shows a toast if it is not
	 * 
	 * @return true if map is availabe
	 */
	protected boolean isMapReady()
	{
		if (map == null)
		{
			// Shows the toast on every check made while the map is missing.
			Toast.makeText(getActivity(), "MAP NOT READY", Toast.LENGTH_SHORT).show();
			return false;
		}
		else
			return true;
	}

	/**
	 * Override of the {@code onCreateView} method. Be sure to call {@code super.onCreateView} if you don't want to lose basic functionality.
	 * 
	 * @return the view created for this fragment. This is {@code NTouchableFrameLayout} wrapping the inflated layout.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// If inflation below fails, the old rootView is reused. A view can have only one parent,
		// so it is detached from its old one first.
		if (rootView != null)
		{
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null)
				parent.removeView(rootView);
		}

		try
		{
			rootView = inflater.inflate(getLayoutId(), container, false);
		}
		catch (InflateException e)
		{
			e.printStackTrace();
		}
		touchLayout = new NTouchableFrameLayout(getActivity());
		touchLayout.addView(rootView);
		initViews(rootView);

		return touchLayout;
	}

	@Override
	public void onResume()
	{
		// Runs before super.onResume, so the map is set before onResumeFragment is called.
		initMap();
		super.onResume();
	}
}
