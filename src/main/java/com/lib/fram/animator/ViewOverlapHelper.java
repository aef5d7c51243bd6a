/*
 * Detects, on demand, which of several animated views currently overlap one anchor view, and
 * reports each hit to a listener by its position in the target list. A static factory picks which
 * view of the anchor builder is compared: the view group, text view, image view or button.
 * bindTargets then picks the same kind of view from each target builder. It must run before detect
 * or detectWithMargin, because it creates the list those scans read. Positions come from
 * View.getX/getY, so the current translation of animated views is included.
 */
package com.lib.fram.animator;

import android.content.Context;
import android.view.View;

import com.lib.with.util.ListWrapperFactory;
import com.lib.with.vtil.CodeTable;
import com.lib.with.vtil.ViewAnimationFactory;

import java.util.ArrayList;

public class ViewOverlapHelper {
	private ViewOverlapHelper() {}

	public static OverlapDetector forStartView(ViewAnimationFactory.AnimatedViewBuilder builder) {
		return new OverlapDetector(builder, 0);
	}
	public static OverlapDetector forEndView(ViewAnimationFactory.AnimatedViewBuilder builder) {
		return new OverlapDetector(builder, 3);
	}
	public static OverlapDetector forCenterView(ViewAnimationFactory.AnimatedViewBuilder builder) {
		return new OverlapDetector(builder, 2);
	}
	public static OverlapDetector forTopView(ViewAnimationFactory.AnimatedViewBuilder builder) {
		return new OverlapDetector(builder, 1);
	}
	
	public static class OverlapDetector {
		ViewAnimationFactory.AnimatedViewBuilder anchor;
		OverlapListener listener;
		ArrayList<ViewAnimationFactory.AnimatedViewBuilder> targets;
		ArrayList<View> targetViews;
		View anchorView;
		
		/**
		 * anchorNumber 0 to 3 selects the view group, text view, image view or button; any other
		 * number leaves anchorView null.
		 */
		private OverlapDetector(ViewAnimationFactory.AnimatedViewBuilder builder, int anchorNumber){
			anchor = builder;
			switch (anchorNumber) {
			case 0:
				anchorView = builder.getViewGroup();
				break;
			case 1:
				anchorView = builder.getTextView();
				break;
			case 2:
				anchorView = builder.getImageView();
				break;
			case 3:
				anchorView = builder.getButton();
				break;
			}
		}
	
		
		/**
		 * Paddings shrink the anchor box on both sides before testing. Example: with an anchor
		 * spanning x 100..200 and xPadding 10, a target counts only if its right edge is at least
		 * 110 and its left edge at most 190. With zero padding, edges that just touch count as
		 * overlap.
		 */
		private void checkOverlap(Context ctx, int xPaddingDimen, int yPaddingDimen) {
			int xPadding = 0, yPadding = 0;
			float x1, x2, y1, y2;
			float anchor_x1, anchor_x2, anchor_y1, anchor_y2;
			
			if (ctx != null) {
				xPadding = CodeTable.getResolver(ctx).toPixels(xPaddingDimen);
				yPadding = CodeTable.getResolver(ctx).toPixels(yPaddingDimen);
			}
			
			// An anchor with zero width and height has not been laid out yet, so no callback
			// fires.
			if ((anchorView.getWidth() == 0) && (anchorView.getHeight() == 0)) {
				return; //view not ready yet
			}
			
			anchor_x1 = anchorView.getX();
			anchor_x2 = anchorView.getX() + anchorView.getWidth();
			anchor_y1 = anchorView.getY();
			anchor_y2 = anchorView.getY() + anchorView.getHeight();
			
			// Each overlapping target triggers one callback, in list order. Index i matches the
			// i-th builder passed to bindTargets when every builder contributed a view.
			for (int i = 0; i < targetViews.size(); i++) {
				x1 = targetViews.get(i).getX();
				x2 = targetViews.get(i).getX() + targetViews.get(i).getWidth();
				y1 = targetViews.get(i).getY();
				y2 = targetViews.get(i).getY() + targetViews.get(i).getHeight();
				
				if ((x2 < anchor_x1 + xPadding) || 
						(x1 > anchor_x2 - xPadding)) {
					continue;
				}
				else {
					// overlap x detected
					if ((y2 < anchor_y1 + yPadding) ||
							(y1 > anchor_y2 - yPadding)) {
						continue;
					}
					else {
						notifyOverlap(i);
					}
				}
			}
		
		}
		
		private void notifyOverlap(int index) {
			if (listener != null) {
				listener.onOverlap(index);
			}
		}


		public interface OverlapListener {
			public void onOverlap(int index);
		}
		
		/**
		 * Replaces any earlier listener and target lists. An anchorNumber outside 0 to 3 adds no
		 * views, so later scans find nothing.
		 */
		public OverlapDetector bindTargets(int anchorNumber, OverlapListener overListener, ViewAnimationFactory.AnimatedViewBuilder... builders) {
			listener = overListener;
			targets = ListWrapperFactory.getItemList(builders).getList();
			targetViews = new ArrayList<View>();
			
			for (int i = 0; i < targets.size(); i++) {
				switch (anchorNumber) {
				case 0:
					targetViews.add(targets.get(i).getViewGroup());
					break;
				case 1:
					targetViews.add(targets.get(i).getTextView());
					break;
				case 2:
					targetViews.add(targets.get(i).getImageView());
					break;
				case 3:
					targetViews.add(targets.get(i).getButton());
					break;
				}
			}
			return this;
		}
		
		public OverlapDetector bindDefault(OverlapListener overListener, ViewAnimationFactory.AnimatedViewBuilder... builders) {
			return bindTargets(0, overListener, builders);
		}
		
		/**
		 * Passes a null Context, so both paddings stay 0 and no dimension lookup happens.
		 */
		public OverlapDetector detect() {
			checkOverlap(null, 0, 0);
			return this;
		}
		
		public OverlapDetector detectWithMargin(Context ctx, int xPaddingDimen, int yPaddingDimen) {
			checkOverlap(ctx, xPaddingDimen, yPaddingDimen);
			return this;
		}
	}
}
