/*
 * Builds rows of inflated layouts inside a parent ViewGroup and switches their visibility through
 * ViewAnimationFactory builders. A RowBuilder owns one container created from a layout id, appends
 * inflated children to it and keeps their builders in items. A MultiRowBuilder holds several
 * RowBuilders on the same parent, fills each with the same child layout and concatenates the
 * results. prop selects the action: 0 hides, 1 makes invisible and 2 shows. The static factories
 * lazily create one shared RowBuilders instance, because both builder classes are inner classes
 * that need an enclosing instance.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lib.with.util.ListWrapperFactory;

import java.util.ArrayList;

public class RowBuilders {
	private static RowBuilders instance = null;
	private RowBuilders(){
		
	}
	
	public class RowBuilder{
		/**
		 * Builders for the children added since the last clear, in insertion order; buildRows and
		 * buildVerticalRows return this same list, not a copy.
		 */
		ArrayList<ViewAnimationFactory.AnimatedViewBuilder> items = 
		new ArrayList<ViewAnimationFactory.AnimatedViewBuilder>();
		Context context;
		ViewAnimationFactory.AnimatedViewBuilder row;
		private RowBuilder(Context context, ViewGroup parentGroup, int resid) {
			this.context = context;
			row = ViewAnimationFactory.createBuilder(context, parentGroup, resid);
		}
		/**
		 * Inflates resid through inflateFrame, wraps it in a builder whose group is the row
		 * container, records it and attaches it with FrameLayout WRAP_CONTENT params; the child's
		 * builder is returned for chaining.
		 */
		public ViewAnimationFactory.AnimatedViewBuilder addRow(int resid) {
			ViewAnimationFactory.AnimatedViewBuilder item = 
			ViewAnimationFactory.createBuilderForGroup(context,
					row.getViewGroup(),
					LayoutInflaterFactory.getInflater(context).inflateFrame(resid));
			items.add(item);
			android.widget.FrameLayout.LayoutParams params =
			new android.widget.FrameLayout.LayoutParams(
					android.widget.FrameLayout.LayoutParams.WRAP_CONTENT,
					android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);
			row.getViewGroup().addView(item.getViewGroup(),params);
			return item;
		}
		/**
		 * a and b are passed unchanged to setRotationXY of the new child's builder.
		 */
		public ViewAnimationFactory.AnimatedViewBuilder addSizedRow(int resid, 
				int a, int b) {
			return addRow(resid).setRotationXY(a, b);
		}
		public RowBuilder addRows(int resid,int rowCount){
			for (int i = 0; i < rowCount; i++) {
				addRow(resid);
			}
			return this;
		}
		public RowBuilder addSizedRows(int resid, int rowCount, 
				int size1, int size2) {
			for (int i = 0; i < rowCount; i++) {
				addSizedRow(resid,size1,size2);
			}
			return this;
		}
		/**
		 * Same as addRow, except the child is attached with MATCH_PARENT in both directions.
		 */
		public ViewAnimationFactory.AnimatedViewBuilder addFullRow(int resid) {
			ViewAnimationFactory.AnimatedViewBuilder item = 
			ViewAnimationFactory.createBuilderForGroup(context,
					row.getViewGroup(),
					LayoutInflaterFactory.getInflater(context).inflateFrame(resid));
			items.add(item);
			android.widget.FrameLayout.LayoutParams params =
			new android.widget.FrameLayout.LayoutParams(
					android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
					android.widget.FrameLayout.LayoutParams.MATCH_PARENT);
			row.getViewGroup().addView(item.getViewGroup(),params);
			return item;
		}
		public ViewAnimationFactory.AnimatedViewBuilder addSizedVerticalRow(int resid, 
				int a, int b,
				boolean fullParent) {
			return addVerticalRow(resid,fullParent).setRotationXY(a, b);
		}
		/**
		 * Inflates through inflateLinear and attaches with LinearLayout params: WRAP_CONTENT both
		 * ways, or MATCH_PARENT both ways when fullParent is true.
		 */
		public ViewAnimationFactory.AnimatedViewBuilder addVerticalRow(int resid, 
				boolean fullParent) {
			ViewAnimationFactory.AnimatedViewBuilder item = 
			ViewAnimationFactory.createBuilderForGroup(context,
					row.getViewGroup(),
					LayoutInflaterFactory.getInflater(context).inflateLinear(resid));
			items.add(item);
			LinearLayout.LayoutParams params =
			new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			if(fullParent){
			 params =
			 new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
			}
			row.getViewGroup().addView(item.getViewGroup(),params);
			return item;
		}
		/**
		 * Removes every child view from the container and empties items; the null checks let it
		 * run even when the container builder has no group.
		 */
		public RowBuilder clear() {
			if(row != null){ 
				if(row.getViewGroup() != null){
					row.getViewGroup().removeAllViews();
				}
			}
			if(items != null){
				items.clear();
			}
			return this;
		}
		/**
		 * Clears first, so the row holds only the children added here. A prop outside 0 to 2 adds
		 * nothing, leaving the row and the returned list empty. With rowCount 3 and prop 1, the
		 * result is three invisible children.
		 */
		public ArrayList<ViewAnimationFactory.AnimatedViewBuilder> buildRows(int rowCount, int resid,  
				int size1, int size2, 
				boolean fullParent, int prop) {
			clear();
			for(int i = 0; i < rowCount; i++){
				if(prop == 0){
					addSizedVerticalRow(resid,size1,size2,fullParent).hide();
				}else if(prop == 1){
					addSizedVerticalRow(resid,size1,size2,fullParent).makeInvisible();
				}else if(prop == 2){
					addSizedVerticalRow(resid,size1,size2,fullParent).show();
				}
			}
			return items;
		}
		/**
		 * Same as buildRows but without setRotationXY; fullParent is passed through to
		 * addVerticalRow.
		 */
		public ArrayList<ViewAnimationFactory.AnimatedViewBuilder> buildVerticalRows(int rowCount, int resid, 
				boolean parentfullView, int prop) {
			clear();
			for(int i = 0; i < rowCount; i++){
				if(prop == 0){
					addVerticalRow(resid,parentfullView).hide();
				}else if(prop == 1){
					addVerticalRow(resid,parentfullView).makeInvisible();
				}else if(prop == 2){
					addVerticalRow(resid,parentfullView).show();
				}
			}
			return items;
		}
		/*
		 * prop: 0 = hide, 1 = make invisible, 2 = show
		 */
		public void applyAction(int prop){
			if(prop == 0){
				row.hide();
			}else if(prop == 1){
				row.makeInvisible();
			}else if(prop == 2){
				row.show();
			}
		}
		public ViewAnimationFactory.AnimatedViewBuilder getRow() {
			return row;
		}
		public ArrayList<ViewAnimationFactory.AnimatedViewBuilder> getItems() {
			return items;
		}
	}

	public class MultiRowBuilder{
		ArrayList<RowBuilder> builders = 
		new ArrayList<RowBuilder>();
		Context context;
		ViewGroup parent;
		private MultiRowBuilder(Context context,
				         ViewGroup parent){
			this.context = context;
			this.parent = parent;
		}
		/**
		 * Creates one RowBuilder per id in the list built by ListWrapperFactory; each attaches its
		 * own container to parent.
		 */
		private MultiRowBuilder(Context context, ViewGroup parent, int... resids) {
			this.context = context;
			this.parent = parent;
			ArrayList<Integer> ids = ListWrapperFactory.getIntList(resids)
									 .toList();
			for (int i = 0; i < ids.size(); i++) {
				builders.add(RowBuilders.rowBuilder(context, parent, ids.get(i)));
			}
		}
		/**
		 * Applies prop only to the container of the builder just added.
		 */
		public void addRowAndApply(int resid,int prop) {
			builders.add(RowBuilders
					.rowBuilder(context, parent, resid));
			builders.get(builders.size()-1).applyAction(prop);
		}
		/**
		 * Drops the references only; containers already added to parent stay in the view tree.
		 */
		public MultiRowBuilder clearBuilders() {
			builders.clear();
			return this;
		}
		/**
		 * Hides every given item, then forgets all builders; a null list leaves both untouched.
		 */
		public MultiRowBuilder applyAndClear(ArrayList<ViewAnimationFactory.AnimatedViewBuilder> items) {
			if(items != null){
				for(int i = 0; i < items.size(); i++){
					items.get(i).hide();
				}
				builders.clear();
			}
			return this;
		}
		/**
		 * Copies each builder's result into a fresh list, so later clears of a builder do not
		 * empty it. Example: two builders and rowCount 3 give six items, with the first builder's
		 * three first.
		 */
		public ArrayList<ViewAnimationFactory.AnimatedViewBuilder> buildHorizontal(int rowCount, int resid, int prop) {
			ArrayList<ViewAnimationFactory.AnimatedViewBuilder> builderList = 
			new ArrayList<ViewAnimationFactory.AnimatedViewBuilder>();
			for(int i = 0; i < builders.size(); i++){
				builderList.addAll(builders.get(i).buildVerticalRows(rowCount, resid, false, prop));
			}
			return builderList;
		}
		/**
		 * Like buildHorizontal but goes through buildRows, so width and height reach setRotationXY
		 * of each child.
		 */
		public ArrayList<ViewAnimationFactory.AnimatedViewBuilder> buildHorizontalSized(int rowCount, int resid, 
				int width, int height, int prop) {
			ArrayList<ViewAnimationFactory.AnimatedViewBuilder> builderList = 
			new ArrayList<ViewAnimationFactory.AnimatedViewBuilder>();
			for(int i = 0; i < builders.size(); i++){
				builderList.addAll(builders.get(i).buildRows(rowCount, resid,width,height, false, prop));
			}
			return builderList;
		}
		/**
		 * fullParent true makes every child MATCH_PARENT.
		 */
		public ArrayList<ViewAnimationFactory.AnimatedViewBuilder> buildVertical(int rowCount, int resid, int prop) {
			ArrayList<ViewAnimationFactory.AnimatedViewBuilder> builderList = 
					new ArrayList<ViewAnimationFactory.AnimatedViewBuilder>();
			for(int i = 0; i < builders.size(); i++){
				builderList.addAll(builders.get(i).buildVerticalRows(rowCount, resid, true, prop));
			}
			return builderList;
		}
		public ArrayList<ViewAnimationFactory.AnimatedViewBuilder> buildVerticalSized(int rowCount, int resid, 
				int width, int height, int prop){
			ArrayList<ViewAnimationFactory.AnimatedViewBuilder> builderList = 
			new ArrayList<ViewAnimationFactory.AnimatedViewBuilder>();
			for(int i = 0; i < builders.size(); i++){
				builderList.addAll(builders.get(i).buildRows(rowCount, resid,width,height,true, prop));
			}
			return builderList;
		}
	}
	private RowBuilder newRowBuilder(Context context,ViewGroup parentGroup,int resid){
		return new RowBuilder(context, parentGroup, resid);
	}
	private MultiRowBuilder newGroupBuilder(Context context,ViewGroup parentGroup){
		return new MultiRowBuilder(context,parentGroup);
	}
	private MultiRowBuilder newGroupBuilderWithIds(Context context,ViewGroup parentGroup, int... resids) {
		return new MultiRowBuilder(context,parentGroup,resids);
	}
	/**
	 * Creates the shared instance on first use; later calls reuse it.
	 */
	public static RowBuilder rowBuilder(Context context,ViewGroup parentGroup,int resid){
		if(instance == null) instance = new RowBuilders();
		return instance.newRowBuilder(context,parentGroup,resid);
	}
	public static MultiRowBuilder groupBuilder(Context context,ViewGroup parentGroup){
		if(instance == null) instance = new RowBuilders();
		return instance.newGroupBuilder(context,parentGroup);
	}
	public static MultiRowBuilder groupBuilderWithIds(Context context,ViewGroup parentGroup, int... resids){
		if(instance == null) instance = new RowBuilders();
		return instance.newGroupBuilderWithIds(context,parentGroup,resids);
	}
}
