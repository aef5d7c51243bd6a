/*
 * Configures a GridView found inside a container view and reports item clicks and touches to small
 * callback interfaces. GridViews.create builds a GridController. A GridSpacing given through
 * setSpacing, and the GridMetricsList returned by createMetricsList, must both be filled before
 * the first bindItems, because only the call that creates the adapter reads them. That call
 * applies spacing first and metrics second, so matching metrics win. Click, long-click and touch
 * handlers record the view they fired for in selectedView before calling back.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lib.with.util.CounterFactory;

import java.util.ArrayList;

public class GridViews {
	/**
	 * Spacing values in dp, indexed by column count.
	 */
	public static class GridSpacing {
		/**
		 * Each table has ten slots, covering column counts 0 to 9; bindItems reads A as vertical
		 * spacing, B as horizontal spacing and C as left and right padding.
		 */
		private float[] spacingA = {0f,0f,0f,0f,0f,0f,0f,0f,0f,0f};
		private float[] spacingB = {0f,0f,0f,0f,0f,0f,0f,0f,0f,0f};
		private float[] spacingC = {0f,0f,0f,0f,0f,0f,0f,0f,0f,0f};
		/**
		 * Returns 0 for a count of 10 or more, which bindItems treats as leave-unchanged; a
		 * negative count passes the length check, and the array access throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public int getAPixels(Context context, int columnCount) {
			if(spacingA.length>columnCount){
				return DisplayInfoProvider.getInstance(context).toPixels(spacingA[columnCount]);
			}else{
				return 0;
			}
		}
		public int getBPixels(Context context, int columnCount) {
			if(spacingB.length>columnCount){
				return DisplayInfoProvider.getInstance(context).toPixels( spacingB[columnCount]);
			}else{
				return 0;
			}
		}
		public int getCPixels(Context context, int columnCount) {
			if(spacingC.length>columnCount){
				return DisplayInfoProvider.getInstance(context).toPixels( spacingC[columnCount]);
			}else{
				return 0;
			}
		}
		/**
		 * Setters ignore counts of 10 or more and return this for chaining.
		 */
		public GridSpacing setC(int columnCount, float dpValue) {
			if(spacingC.length>columnCount){
				spacingC[columnCount] = dpValue;
			}
			return this;
		}
		/**
		 * cValue goes to table C, and abValue goes to both A and B.
		 */
		public GridSpacing setSpacing(int columnCount, float cValue, float abValue) {
			if(spacingC.length>columnCount){
				spacingC[columnCount] = cValue;
			}
			if(spacingA.length>columnCount){
				spacingA[columnCount] = abValue;
			}
			if(spacingB.length>columnCount){
				spacingB[columnCount] = abValue;
			}
			return this;
		}
		public GridSpacing setAAndB(int columnCount, float dpValue) {
			if(spacingA.length>columnCount){
				spacingA[columnCount] = dpValue;
			}
			if(spacingB.length>columnCount){
				spacingB[columnCount] = dpValue;
			}
			return this;
		}
		/**
		 * The first float is stored in table B and the second in table A.
		 */
		public GridSpacing setSpacingAB(int columnCount,  float bValue, float aValue) {
			if(spacingA.length>columnCount){
				spacingA[columnCount] = aValue;
			}
			if(spacingB.length>columnCount){
				spacingB[columnCount] = bValue;
			}
			return this;
		}
	}

	/**
	 * Setters pass their argument through DimensionHelper's toPixels before storing it. setWidth
	 * stores its value as is, and width stays 0 until it is called, which the column-width getters
	 * depend on.
	 */
	public static class GridMetrics {
		private int leftPadding, rightPadding, topPadding, bottomPadding, verticalSpacing, horizontalSpacing, width, reserved;
		private Context context;
		private int columnCount;
		public GridMetrics(Context context, int columnCount) {
			this.context = context;
			this.columnCount = columnCount;
		}
		private int toPixels(int value) {
			return DimensionHelper.get(context).toPixels(value);
		}
		public int getColumnCount() {
			return columnCount;
		}
		public int getBottomPadding() {
			return bottomPadding;
		}
		public int getLeftPadding() {
			return leftPadding;
		}
		public int getRightPadding() {
			return rightPadding;
		}
		public int getTopPadding() {
			return topPadding;
		}
		/**
		 * Divides what remains of width, after both side paddings and the gaps between columns, by
		 * the column count. Example: width 1000, paddings of 20 each, horizontal spacing 10 and 3
		 * columns give (1000 - 40 - 20) / 3 = 313.33.
		 */
		public double getExactColumnWidth() {
			return (double)(getWidth()-getLeftPadding()-getRightPadding()-(horizontalSpacing*(columnCount-1)))/columnCount;
		}
		/**
		 * Same formula truncated by the int cast, giving 313 for that example.
		 */
		public int getColumnWidth() {
			return (int)((double)(getWidth()-getLeftPadding()-getRightPadding()-(horizontalSpacing*(columnCount-1)))/columnCount);
		}
		public int getWidth() {
			return width;
		}
		public int getHorizontalSpacing() {
			return horizontalSpacing;
		}
		public int getVerticalSpacing() {
			return verticalSpacing;
		}
		public GridMetrics setBottomPadding(int value) {
			bottomPadding = toPixels(value);
			return this;
		}
		public GridMetrics setLeftPadding(int value) {
			leftPadding = toPixels(value);
			return this;
		}
		public GridMetrics setRightPadding(int value) {
			rightPadding = toPixels(value);
			return this;
		}
		public GridMetrics setTopPadding(int value) {
			topPadding = toPixels(value);
			return this;
		}
		public void setWidth(int gridWidth) {
			width = gridWidth;
		}
		public GridMetrics setHorizontalSpacing(int value) {
			horizontalSpacing = toPixels(value);
			return this;
		}
		public GridMetrics setVerticalSpacing(int value) {
			verticalSpacing = toPixels(value);
			return this;
		}
	}

	public static class GridMetricsList {
		private ArrayList<GridMetrics> metricsList = new ArrayList<GridMetrics>();
		private Context context;
		public GridMetricsList(Context context) {
			this.context = context;
		}
		public GridMetricsList addFullMetrics(int columnCount,int padding,int spacing) {
			metricsList.add(new GridMetrics(context,columnCount)
					      .setLeftPadding(padding)
					      .setRightPadding(padding)
					      .setTopPadding(padding)
					      .setBottomPadding(padding)
					      .setVerticalSpacing(spacing)
					      .setHorizontalSpacing(spacing));
			return this;
		}
		/**
		 * Top and bottom padding stay 0, so bindItems clears any vertical padding the grid had.
		 */
		public GridMetricsList addPartialMetrics(int columnCount,int padding,int spacing) {
			metricsList.add(new GridMetrics(context,columnCount)
				      .setLeftPadding(padding)
				      .setRightPadding(padding)
				      .setVerticalSpacing(spacing)
				      .setHorizontalSpacing(spacing));
			return this;
		}
		/**
		 * Returns the first entry with a matching count, so a later duplicate is never found;
		 * returns null when none matches.
		 */
		public GridMetrics findByColumnCount(int columnCount) {
			for(int i = 0; i < metricsList.size(); i++){
				if(metricsList.get(i).getColumnCount()==columnCount){
					return metricsList.get(i);
				}
			}
			return null;
		}
	}

	public static class GridController {
		private OnGridItemSelectedListener itemSelectedListener;
		private OnGridItemListener itemListener;
		private OnGridTouchListener touchListener;
		private ListAdapters.LayoutListAdapter adapter;
		private View selectedView;
		private GridSpacing spacing;
		private GridMetricsList metricsList;
		private GridMetrics currentMetrics;
		private Context context;
		private GridView gridView;
		private int itemLayoutId;
		/**
		 * The grid is looked up inside container by id and cast to GridView, so an id of another
		 * view type throws ClassCastException.
		 */
		private GridController(Context context, View container, int gridViewId, int itemLayoutId) {
			this.context = context;
			gridView = (GridView) container.findViewById(gridViewId);
			this.itemLayoutId = itemLayoutId;
		}

		/**
		 * Only the first call after construction or resetAdapter builds the adapter and applies
		 * column count, spacing and metrics. Later calls just swap the items, so a new columnCount
		 * is ignored. The adapter is returned without a binder, so rows stay unfilled until the
		 * caller sets one.
		 */
		public ListAdapters.LayoutListAdapter bindItems(ArrayList items, int columnCount) {
			if (adapter == null) {
				adapter = ListAdapters.createAdapter(context, itemLayoutId, items);
				gridView.setNumColumns(columnCount);
				gridView.setAdapter(adapter);
				// Non-positive values are skipped, leaving the grid's current setting; C sets left
				// and right padding and zeroes top and bottom.
				if (spacing != null) {
					int a = spacing.getAPixels(context, columnCount);
					if (a > 0) {
						gridView.setVerticalSpacing(a);
					}
					int b = spacing.getBPixels(context, columnCount);
					if (b > 0) {
						gridView.setHorizontalSpacing(b);
					}
					int c = spacing.getCPixels(context, columnCount);
					if (c > 0) {
						gridView.setPadding(c, 0, c, 0);
					}
				}
				// Applied after the spacing table, so matching metrics overwrite everything set
				// above.
				if (metricsList != null) {
					currentMetrics = metricsList.findByColumnCount(columnCount);
					if (currentMetrics != null) {
						gridView.setVerticalSpacing(currentMetrics.getVerticalSpacing());
						gridView.setHorizontalSpacing(currentMetrics.getHorizontalSpacing());
						gridView.setPadding(currentMetrics.getLeftPadding(),
								currentMetrics.getTopPadding(),
								currentMetrics.getRightPadding(),
								currentMetrics.getBottomPadding());
						// The grid's width at bind time feeds the column-width getters of
						// currentMetrics.
						currentMetrics.setWidth(getGridView().getWidth());
					}
				}
			} else {
				adapter.setItems(items);
			}
			// Needed on both paths because setItems does not notify observers itself.
			adapter.notifyDataSetChanged();
			return adapter;
		}

		/**
		 * A GridView holds one item-click listener, so this method and setOnItemListener replace
		 * each other's click handler.
		 */
		public GridController setOnItemSelectedListener(OnGridItemSelectedListener listener) {
			this.itemSelectedListener = listener;
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (itemSelectedListener != null) {
						selectedView = view;
						itemSelectedListener.onItemSelected(position);
					}
				}
			});
			return this;
		}

		public GridController setOnItemListener(OnGridItemListener listener) {
			this.itemListener = listener;
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (itemListener != null) {
						selectedView = view;
						itemListener.onItemClick2(position);
					}
				}
			});
			gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
					if (itemListener != null) {
						selectedView = view;
						return itemListener.onItemLongClick2(position);
					}
					return false;
				}
			});
			return this;
		}

		public GridController setOnTouchListener(OnGridTouchListener listener) {
			this.touchListener = listener;
			gridView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					if (touchListener != null) {
						// The recorded view here is the GridView itself, not an item.
						selectedView = view;
						return touchListener.onTouch2(event);
					}
					return false;
				}
			});
			return this;
		}

		public GridController hide() {
			gridView.setVisibility(View.GONE);
			return this;
		}

		/**
		 * Replaces any earlier list; its entries take effect only on a bindItems call that creates
		 * the adapter.
		 */
		public GridMetricsList createMetricsList() {
			metricsList = new GridMetricsList(context);
			return metricsList;
		}

		public GridController invisible() {
			gridView.setVisibility(View.INVISIBLE);
			return this;
		}

		/**
		 * Drops only the reference; the grid keeps its old adapter until the next bindItems
		 * installs a new one.
		 */
		public GridController resetAdapter() {
			adapter = null;
			return this;
		}

		public GridController show() {
			gridView.setVisibility(View.VISIBLE);
			return this;
		}

		public CounterFactory.CounterPair getScreenLocation() {
			int[] location = new int[2];
			gridView.getLocationOnScreen(location);
			return CounterFactory.newCounter(location[0], location[1]).getPair();
		}

		public GridView getGridView() {
			return gridView;
		}

		public GridMetrics getCurrentMetrics() {
			return currentMetrics;
		}

		public View getSelectedView() {
			return selectedView;
		}

		public ListAdapters.LayoutListAdapter getAdapter() {
			return adapter;
		}

		public int pointToPosition(int x, int y) {
			return gridView.pointToPosition(x, y);
		}

		public void smoothScrollTo(int position) {
			gridView.smoothScrollToPosition(position);
		}

		public GridController setSpacing(GridSpacing spacing) {
			this.spacing = spacing;
			return this;
		}

		/**
		 * Assumes the grid already has layout params; otherwise getLayoutParams gives null and
		 * this throws.
		 */
		public void setSize(int width, int height) {
			ViewGroup.LayoutParams params = gridView.getLayoutParams();
			params.width = width;
			params.height = height;
			gridView.setLayoutParams(params);
		}

		public interface OnGridTouchListener {
			public boolean onTouch2(MotionEvent event);
		}

		public interface OnGridItemListener {
			public void onItemClick2(int position);

			public boolean onItemLongClick2(int position);
		}

		public interface OnGridItemSelectedListener {
			public void onItemSelected(int position);
		}
	}
	private GridViews() {
	}
	public static GridController create(Context context,View view,int resourceId,int itemResourceId) {
		return new GridController(context,view,resourceId,itemResourceId);
	}
}
