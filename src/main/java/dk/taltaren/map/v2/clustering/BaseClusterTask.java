package dk.taltaren.map.v2.clustering;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.AsyncTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;

import dk.taltaren.map.v2.model.ClusterMarker;
import dk.taltaren.map.v2.model.ClusterOptions;
import dk.taltaren.map.v2.model.ClusterResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Groups the markers by the screen cell they fall in and draws an icon for every group of two or
 * more. The projection is read when the task is made, on the UI thread; the grouping runs in the
 * background and hands a ClusterResult to onPostExecute.
 */
public abstract class BaseClusterTask extends AsyncTask<Void, Void, Object> {
	private final int cellWidth;
	private final int cellHeight;
	private final Projection projection;
	private final ClusterOptions options;
	protected final int cornerImageId;
	protected final int labelViewId;

	public BaseClusterTask(int cellWidthDp, int cellHeightDp, GoogleMap map, ClusterOptions options, int cornerImageId, int labelViewId) {
		float density = Resources.getSystem().getDisplayMetrics().density;
		this.cellWidth = Math.max(1, Math.round(cellWidthDp * density));
		this.cellHeight = Math.max(1, Math.round(cellHeightDp * density));
		this.projection = map.getProjection();
		this.options = options;
		this.cornerImageId = cornerImageId;
		this.labelViewId = labelViewId;
	}

	@Override
	protected Object doInBackground(Void... params) {
		LinkedHashMap<Long, ArrayList<ClusterMarker>> cells = new LinkedHashMap<Long, ArrayList<ClusterMarker>>();
		boolean sized = options.getWidth() > 0 && options.getHeight() > 0;

		for (ClusterMarker marker : options.getMarkers()) {
			if (isCancelled())
				return null;

			Point point = projection.toScreenLocation(marker.getPosition());
			// Markers outside the view are left out
			if (sized && (point.x < 0 || point.y < 0 || point.x > options.getWidth() || point.y > options.getHeight()))
				continue;

			long key = ((long) Math.floorDiv(point.x, cellWidth) << 32) ^ (Math.floorDiv(point.y, cellHeight) & 0xffffffffL);
			ArrayList<ClusterMarker> cell = cells.get(key);
			if (cell == null) {
				cell = new ArrayList<ClusterMarker>();
				cells.put(key, cell);
			}
			cell.add(marker);
		}

		ClusterResult result = new ClusterResult();
		ClusterRenderer renderer = options.getRenderer();
		for (ArrayList<ClusterMarker> cell : cells.values()) {
			if (isCancelled())
				return null;
			result.addCluster(cell, cell.size() > 1 && renderer != null ? renderer.renderCluster(cell.size()) : null);
		}
		return result;
	}
}
