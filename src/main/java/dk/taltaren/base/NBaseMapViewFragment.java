/*
 * Inflates the subclass layout, finds the MapView by the id from getMapViewId, and forwards the
 * fragment's create, resume, pause, save-state, low-memory and destroy events to it.
 * onMapAvailable(true) runs only when getMap returns a map, and it runs before initViews.
 */
package dk.taltaren.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.GoogleMap.OnMyLocationChangeListener;
import com.google.android.gms.maps.MapsInitializer;

public abstract class NBaseMapViewFragment extends NBaseFragment implements OnMyLocationChangeListener
{

	protected GoogleMap map;
	protected MapView mapView;
	/**
	 * Kept apart from the inherited rootView, which this onCreateView never sets because it does
	 * not call super.
	 */
	protected View rootView2;

	protected abstract void onMapAvailable(boolean atReady);

	protected abstract int getMapViewId();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView2 = inflater.inflate(getLayoutId(), container, false);

		mapView = (MapView) rootView2.findViewById(getMapViewId());
		// The MapView must get onCreate with the saved state before getMap is asked for a map.
		mapView.onCreate(savedInstanceState);

		map = mapView.getMap();

		try
		{
			MapsInitializer.initialize(getActivity());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		if (map != null)
		{
			onMapAvailable(true);
		}

		initViews(rootView2);

		return rootView2;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Relies on mapView having been set in onCreateView.
		mapView.onDestroy();
	}

	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		mapView.onLowMemory();
	}

	@Override
	public void onResume()
	{
		// The MapView is resumed before super.onResume, so onResumeFragment in subclasses already
		// sees a resumed map.
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onPause()
	{
		mapView.onPause();
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

}
