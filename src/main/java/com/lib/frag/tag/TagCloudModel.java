/*
 * Holds the display mode and the tag list that the cloud views read and change. The mode picks
 * which ViewTag constructor, and so which argument order, each added item uses.
 */
package com.lib.frag.tag;

import java.util.ArrayList;

public class TagCloudModel
{
	public static final int MODE_TEXT = 0;
	public static final int MODE_IMAGE = 1;

	private int mode;
	private ArrayList<ViewTag> items;

	public TagCloudModel(int mode)
	{
		this.mode = mode;
		items = new ArrayList<ViewTag>();
	}

	public void addItem(int type, String name, int level)
	{
		if (this.mode == MODE_IMAGE)
		{
			this.items.add(new ViewTag(type, level, name));
		}
		else
		{
			this.items.add(new ViewTag(type, name, level));
		}
	}

	public void addSizedItem(int type, String name, int size, int level)
	{
		if (this.mode == MODE_IMAGE)
		{
			this.items.add(new ViewTag(type, level, name, size));
		}
		else
		{
			// Text mode drops the size argument.
			this.items.add(new ViewTag(type, name, level));
		}
	}
	
	public ArrayList<ViewTag> getItems()
	{
		// Returns the live list, which the layouts later re-sort and modify.
		return items;
	}

	public int getMode()
	{
		return mode;
	}

	public void setItems(ArrayList<ViewTag> items)
	{
		this.items = items;
	}

	public void setMode(int mode)
	{
		this.mode = mode;
	}
}
