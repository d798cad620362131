/*
 * Hosts a Google Map showing clustered POI markers. onMapAvailable sets up the map, ClusterManager
 * and renderer, then loads POIs. loadPois shows the progress bar and runs PoiLoadTask. On success,
 * clearMap calls refreshClusters, which starts a PoiLoader thread; PoiPlacer then builds clusters
 * on the UI thread and HideProgressCallback hides the bar. Camera moves go through
 * waitForCameraIdle, which reloads POIs for the new view once the camera stops. The animating flag
 * blocks marker building and placement; cancelled blocks location-driven camera moves. onFinished
 * sets both.
 */
package dk.taltaren.map.v2;

import android.location.Location;
import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import dk.taltaren.base.NBaseMapFragment;
import dk.taltaren.map.LocationHelper;
import dk.taltaren.map.v2.model.ClusterMarker;
import dk.taltaren.utils.Logger;
import dk.taltaren.utils.TimeUtils;
import dk.taltaren.widgets.framelayout.FrameEventListener;

import java.util.ArrayList;

public class NMapFragmentExample extends NBaseMapFragment implements com.google.android.gms.maps.GoogleMap.OnMarkerClickListener, com.google.android.gms.maps.GoogleMap.OnMyLocationChangeListener, ClusterListener, FrameEventListener {
	static String TAG4 = NMapFragmentExample.class.getSimpleName();
	/**
	 * Static, so it is shared by every instance and by MyLocationListener, and saved locations
	 * outlive the fragment.
	 */
	public static LocationHelper locationHelper = new LocationHelper();
	ProgressBar progressBar;
	LatLngBounds visibleBounds;
	private AsyncTask loadTask;

	int markerIconRes = 0;
	private int clusterIconRes = 0;
	private int progressBarId = 0;
	private int layoutId = 0;
	private int minZoom = 0;

	ClusterManager clusterManager;
	private ClusterIconGenerator clusterRenderer;
	private boolean cancelled = false;  // Set in onFinished, blocks camera moves on location updates
	protected boolean locatedOnce = false;
	/**
	 * Set true only in onFinished. Cleared by waitForCameraIdle, onClusterClicked and
	 * onLoadStateChanged.
	 */
	boolean animating = false;
	ArrayList pois;


	// Add marker to cluster
	void addPoiMarker(Poi poi) {
		// The label becomes the title and the description the snippet, which MarkerInfoAdapter
		// shows in the info window.
		MarkerOptions markerOptions = new MarkerOptions().position(poi.getPosition()).snippet(poi.getDescription()).title(poi.getLabel());
		ClusterMarker clusterMarker = new ClusterMarker(markerOptions);
		clusterMarker.setData(poi.getData());  // Save POI data in marker
		clusterMarker.getMarkerOptions().anchor(0.38f, 0); // set anchor
		clusterMarker.getMarkerOptions().infoWindowAnchor(0.40f, 0.95f); // set info anchor
		// Called from PoiLoader's background thread, so addMarker runs off the UI thread.
		clusterManager.addMarker(clusterMarker);
	}

	// Called when individual markers are clicked (not clusters)
	private void handleMarkerClick(com.google.android.gms.maps.model.Marker marker)
	{

	}

	private void createPois()
	{
		// Creates five demo POIs, i from 0 to 4, e.g. "id0", "Name 0", "Street 0", with i passed
		// for both trailing arguments.
		for(int i = 0; i < 5; i++)
			pois.add(new Poi(this, "id" + i, "Name " + i, "Street " + i, i, i));
	}

	// Clear and reload clusters
	private void refreshClusters() {
		// Only refreshes when the touch layout has children; otherwise nothing is cleared or
		// reloaded.
		if (clusterManager != null && touchLayout.getChildCount() != 0)
		{
			clusterManager.clear();  // Clear cluster
			// Each refresh starts a new thread.
			new Thread(new PoiLoader(this)).start();  // launch new thread to add clusters
		}
	}

	// Start checking for when map stops moving
	final void waitForCameraIdle() {
		// Resetting both flags re-enables location camera moves and marker placement.
		// waitUntilStable also cancels any earlier poll.
		cancelled = false;
		animating = false;
		CameraIdleWaiter.waitUntilStable(map, getActivity(), new RouteStartCallback(this));
	}

	final void loadPois() {
		progressBar.setVisibility(ProgressBar.VISIBLE);
		// The handle is kept so onFinished can cancel the load.
		loadTask = new PoiLoadTask(this, new LoadListener(this)).execute();
	}

	@Override
	public void onMyLocationChange(Location location) {
		// Saves with flag true, unlike MyLocationListener, which passes false.
		locationHelper.saveLocation(getActivity(), location, true);  // Save location

		if (!cancelled)
		{
			CameraPosition coords = new CameraPosition.Builder()
					.target(new LatLng(location.getLatitude(), location.getLongitude()))
					.zoom(10).build();
			map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(coords));
		}
	}

	@Override
	public void initViews(View v) {
		pois = new ArrayList();
		createPois();
		touchLayout.setOnTouchListener(this);
		progressBar = (ProgressBar) v.findViewById(progressBarId);
	}

	@Override
	public void onMarkerClicked(ClusterMarker clusterMarker) {
		clusterMarker.getMarker().hideInfoWindow();  // Close info popup
		handleMarkerClick(clusterMarker.getMarker());
	}

	@Override
	public void onClusterClicked(ArrayList arrayList) {
		// Zoom to cluster
		final float currentZoom = map.getCameraPosition().zoom;
		// Example: at zoom 12 the camera animates to zoom 15 on the cluster's bounds centre; at 18
		// or above nothing happens.
		if (currentZoom < 18)
		{
			LatLngBounds boundsAll = MapUtils.getBounds(arrayList);
			map.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(boundsAll.getCenter(), currentZoom + 3f));
			animating = false;
			waitForCameraIdle();  // Load POIs for new map view
		}
	}

	@Override
	protected void onMapAvailable(boolean fromBackStack) {
		// Set up map
		map.setMyLocationEnabled(true);
		// 1 is GoogleMap.MAP_TYPE_NORMAL.
		map.setMapType(1);
		map.getUiSettings().setZoomControlsEnabled(false);
		map.getUiSettings().setMyLocationButtonEnabled(false);
		map.getUiSettings().setCompassEnabled(false);
		map.setInfoWindowAdapter(new MarkerInfoAdapter(this, getActivity()));

		// Set up clustering
		clusterManager = new ClusterManager(this.map);
		// The renderer is reused across map setups; the ClusterManager is rebuilt each time.
		if (clusterRenderer == null)
			clusterRenderer = new ClusterIconGenerator(this, getActivity(), clusterIconRes);
		clusterManager.setRenderer(clusterRenderer);

		// Move floating layout to full size
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		// PoiPlacer later sizes clusters from this layout's height and width.
		touchLayout.setLayoutParams(params);

		// After 250 ms, LocationReadyCallback either animates to the user's location or loads POIs
		// directly.
		if (fromBackStack)
			TimeUtils.runDelayed(getActivity(), 250, new LocationReadyCallback(this));
		else
			loadPois();

		// Register listeners
		map.setOnMyLocationChangeListener(new MyLocationListener(this));
		clusterManager.setClusterListener(this);
	}

	@Override
	public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
		handleMarkerClick(marker);
		return true;
	}

	@Override
	public int getLayoutId() {
		return minZoom;
	}

	@Override
	public void onLoadStateChanged(boolean isLoading) {
		// A loading start triggers a camera-idle wait, which reloads POIs when the camera stops.
		animating = false;

		if (isLoading)
			waitForCameraIdle();
	}

	@Override
	public void onResumeFragment() {}

	@Override
	protected int getMapFragmentId() {
		return layoutId;
	}

	@Override
	protected void clearMap()
	{
		super.clearMap();
		refreshClusters();
	}

	@Override
	public void onFinished() {
		// Stops location camera moves, cancels the running load, stops the cluster manager so
		// pending results are not placed, and blocks marker building.
		cancelled = true;

		if (loadTask != null)
			loadTask.cancel(true);

		if (clusterManager != null)
			clusterManager.stop();

		animating = true;
	}

	// Shortcut method
	public void animateToMyLocation()
	{
		// Without a saved location nothing happens. Any failure is logged and not rethrown.
		if (this.locationHelper.hasLocation())
		{
			try {
				map.animateCamera(MapUtils.createCameraUpdate(this.locationHelper.getLocation(), 15, 0, 0));
				waitForCameraIdle();  // Start waiting for camera move to finish
			} catch (Exception ex)
			{
				Logger.log(TAG4 + " animateToMyLocation", ex);
			}
		}
	}
}
