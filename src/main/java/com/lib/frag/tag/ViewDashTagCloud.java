/*
 * A gesture-driven tag cloud view that builds one child view per model item and hands geometry to
 * an ImageTagCloud or a TextTagCloud, chosen by the model's mode. setData rebuilds the children
 * and places them either at once or on the next measure. Scroll and fling gestures then rotate the
 * active layout and request a layout pass. The layout shares this view's layoutParams list, and
 * tag clicks travel from the layout's listener to clickListener.
 */
package com.lib.frag.tag;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.with.util.HandlerTimerFactory;
import com.lib.with.vtil.GestureFactory;

import java.util.ArrayList;

/**
 * 3D tag cloud that shows text or image tags on a sphere (or an ellipse)
 * and rotates them by scroll and fling gestures.
 */
public class ViewDashTagCloud extends BaseTagCloud
{
	//view & listener
	private TagCloudModel model;
	private TagClickCallback clickListener;

	private ArrayList<ImageView> imageViews;
	private ArrayList<TextView> textViews;
	private ArrayList<LayoutParams> layoutParams;

	private ImageTagCloud imageLayout;
	private TextTagCloud textLayout;

	/**
	 * Side length of the square cloud in pixels, taken from the measured height; 0 until the first
	 * measure.
	 */
	private int size;

	public ViewDashTagCloud(Context context)
	{
		super(context);
	}

	public ViewDashTagCloud(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void onScroll2(final int angle, final int direction, final float rawX, final float rawY, float scrollX, float scrollY)
	{
		// Dispatches by mode because setData created only the layout that matches the model's
		// current mode.
		if(model.getMode() == TagCloudModel.MODE_IMAGE)
		{
			imageLayout.rotate(direction, scrollX, scrollY);
		}
		else
		{
			textLayout.rotate(direction, scrollX, scrollY);
		}

		// The rotation changed margins on the shared layout params, so a layout pass is needed for
		// them to take effect.
		requestLayout();
	}

	@Override
	public void onFling2(final int angle, final int direction, final int speed, final float deltaX, final float deltaY)
	{
		if(speed == GestureFactory.SPEED_FAST)
		{
			// keep rotating for a while with a decreasing step
			HandlerTimerFactory.repeatMillis(20, 20).start(new HandlerTimerFactory.RepeatTimer.RepeatListener()
			{
				@Override
				public void onTick(int tick)
				{
					if(model.getMode() == TagCloudModel.MODE_IMAGE)
					{
						imageLayout.rotate(direction, 3*deltaX / tick, 3*deltaY / tick);
					}
					else
					{
						textLayout.rotate(direction, 3*deltaX / tick, 3 * deltaY / tick);
					}

					requestLayout();
				}

				@Override
				public void onFinish()
				{
				}
			});
		}
	}

	@Override
	public void onSingleTap()
	{
	}

	@Override
	public void onDoubleTap2()
	{
	}
	
	public void setClickListener(TagClickCallback listener)
	{
		this.clickListener = listener;
	}

	public interface TagClickCallback
	{
		void onTagClick(int type);
	}

	public void layoutImages()
	{
		imageLayout.init(model.getItems(), imageViews, layoutParams, size, size);
	}

	public void layoutTexts()
	{
		textLayout.init(model.getItems(), textViews, layoutParams, size, size);
	}

	public void initImageTags(boolean sphere, float scale)
	{
		imageLayout = new ImageTagCloud(context, sphere, scale);
		imageLayout.setTagClickListener(new TagCloudLayout.TagClickListener()
		{
			@Override
			public void onTagClick(int type)
			{
				if(clickListener != null)
				{
					clickListener.onTagClick(type);
				}
			}
		});

		imageViews = new ArrayList<ImageView>();
		layoutParams = new ArrayList<LayoutParams>();

		// Old children are dropped so that view i matches item i of the model.
		removeAllViews();

		for(int i = 0; i < model.getItems().size(); i++)
		{
			imageViews.add(new ImageView(context));
			layoutParams.add(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			addView(imageViews.get(i));
		}
	}

	public void initTextTags(boolean sphere, float scale)
	{
		textLayout = new TextTagCloud(context, sphere, scale);
		textLayout.setTagClickListener(new TagCloudLayout.TagClickListener()
		{
			@Override
			public void onTagClick(int type)
			{
				if(clickListener != null)
				{
					clickListener.onTagClick(type);
				}
			}
		});

		textViews = new ArrayList<TextView>();
		layoutParams = new ArrayList<LayoutParams>();

		removeAllViews();

		for(int i = 0; i < model.getItems().size(); i++)
		{
			textViews.add(new TextView(context));
			layoutParams.add(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			addView(textViews.get(i));
		}
	}

	public void setData(TagCloudModel model, boolean init, boolean sphere, float scale)
	{
		this.model = model;

		if(this.model.getMode() == TagCloudModel.MODE_IMAGE)
		{
			initImageTags(sphere, scale);
		}
		else
		{
			initTextTags(sphere, scale);
		}

		// Without init, the children exist but stay unplaced until onMeasure supplies a size.
		if (init)
			{
				if(this.model.getMode() == TagCloudModel.MODE_IMAGE)
				{
					layoutImages();
				}
				else
				{
					layoutTexts();
				}
			}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// size only shrinks: a first height of 800 sets 800, a later 600 lays the tags out again
		// at 600, and a later 900 leaves 600.
		int h = MeasureSpec.getSize(heightMeasureSpec);

		if(size > h && model != null)
		{
			size = h;

			if(model.getMode() == TagCloudModel.MODE_IMAGE)
			{
				layoutImages();
			}
			else
			{
				layoutTexts();
			}
		}
		else if(size == 0)
		{
			size = h;

			if(model != null)
			{
				if(model.getMode() == TagCloudModel.MODE_IMAGE)
				{
					layoutImages();
				}
				else
				{
					layoutTexts();
				}
			}
		}

		// The cloud claims a square of size by size.
		setMeasuredDimension(size, size);

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
