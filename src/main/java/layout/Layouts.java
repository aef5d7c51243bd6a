/*
 * Builds and positions rectangles in screen pixels. Static factories make a Layout either from a
 * fixed size or from percentages of the static Screen size, and the Layout's chained methods place
 * it. Placement methods also store the spot as home, while centerXAt, centerYAt and hide only move
 * it, so restoreHome can bring it back. getBounds fills a single shared Rect from x, y, width and
 * height.
 */
package layout;

import android.graphics.Rect;

import display.Screen;

public class Layouts
{
	private Layouts()
	{
	}

	public static Layout create()
	{
		return new Layout();
	}

	public static Layout ofSize(int width, int height)
	{
		return new Layout(width, height);
	}

	/**
	 * The argument order differs from fromPercentWidth: here minor is the percentage of screen
	 * height, and major sizes the width from that height.
	 */
	public static Layout fromPercentHeight(double minor, double major)
	{
		return new Layout(false, major, minor);
	}

	public static Layout fromPercentWidth(double major, double minor)
	{
		return new Layout(true, major, minor);
	}

	public static class Layout
	{
		public Rect bounds;

		public int x;
		public int y;
		public int width;
		public int height;

		public int defaultWidth;
		public int defaultHeight;

		public int homeX;
		public int homeY;

		/**
		 * Size and default size stay zero here, so restoreSize also yields zero until the fields
		 * are set directly.
		 */
		public Layout()
		{
			bounds = new Rect();
		}

		public Layout(int w, int h)
		{
			width = w;
			height = h;

			defaultWidth = width;
			defaultHeight = height;

			bounds = new Rect();
		}

		/**
		 * When vert is true, width is major percent of Screen.width and height is minor percent of
		 * that width; e.g. screen width 1080 with major 50 and minor 25 gives 540 by 135.
		 * Otherwise height is taken from Screen.height first.
		 */
		public Layout(boolean vert, double major, double minor)
		{
			if (vert)
			{
				width = (int) (Screen.width * major / 100);
				height = (int) (width * minor / 100);
			}

			else
			{
				height = (int) (Screen.height * minor / 100);
				width = (int) (height * major / 100);
			}
			defaultWidth = width;
			defaultHeight = height;
			bounds = new Rect();
		}

		public Layout placeAtXCenteredY(int x)
		{
			this.x = x;
			// Halves are taken in doubles and then truncated; e.g. screen height 1081 and height
			// 100 give y 490.
			this.y = (int) (Screen.height / 2D - height / 2D);

			homeX = this.x;
			homeY = this.y;

			return this;
		}

		public Layout centerOnScreen()
		{
			this.x = (int) (Screen.width / 2D - width / 2D);
			this.y = (int) (Screen.height / 2D - height / 2D);

			homeX = this.x;
			homeY = this.y;

			return this;
		}

		public Layout setPosition(int x, int y)
		{
			this.x = x;
			this.y = y;

			homeX = x;
			homeY = y;

			return this;
		}

		/**
		 * This leaves homeY alone, so restoreHome undoes it; an odd height rounds the half down,
		 * e.g. y 100 and height 5 give 98.
		 */
		public Layout centerYAt(int y)
		{
			this.y = y - height / 2;

			return this;
		}

		public Layout homeCenterYAt(int y)
		{
			this.y = y - height / 2;
			homeY = y - height / 2;

			return this;
		}

		public Layout clearSize()
		{
			width = 0;
			height = 0;

			return this;
		}

		public Layout restoreSize()
		{
			width = defaultWidth;
			height = defaultHeight;

			return this;
		}

		public Layout hide()
		{
			// Moves the layout two screen sizes up and left, which is fully off screen when its
			// size is at most twice the screen's.
			x = -(2 * Screen.width);
			y = -(2 * Screen.height);

			return this;
		}

		public Layout restoreHome()
		{
			x = homeX;
			y = homeY;

			return this;
		}

		public Rect getBounds()
		{
			// The same Rect is returned and overwritten on every call, so a caller that keeps it
			// will see later changes.
			bounds.set(x, y, getRight(), getBottom());
			return bounds;
		}

		public int getCenterX()
		{
			return x + width / 2;
		}

		public int getHomeCenterX()
		{
			return homeX + width / 2;
		}

		public int getRight()
		{
			return x + width;
		}

		public int getBottom()
		{
			return y + height;
		}

		public int getCenterY()
		{
			return y + height / 2;
		}

		public int getHomeCenterY()
		{
			return homeY + height / 2;
		}

		public boolean isEmpty()
		{
			return width == 0 && height == 0;
		}

		public boolean isHidden()
		{
			// Compares against the current Screen size, so it only recognises a hide done at that
			// same size.
			return x == -(2 * Screen.width) && y == -(2 * Screen.height);
		}

		public boolean isOffscreen()
		{
			return isLeftOffscreen() || isRightOffscreen() || isTopOffscreen() || isBottomOffscreen();
		}

		/**
		 * Touching the edge counts as off screen; e.g. x -40 with width 40 puts the right edge at
		 * 0.
		 */
		public boolean isLeftOffscreen()
		{
			return x + width <= 0;
		}

		public boolean isRightOffscreen()
		{
			return x >= Screen.width;
		}

		public boolean isBottomOffscreen()
		{
			return y >= Screen.height;
		}

		public boolean isTopOffscreen()
		{
			return y + height <= 0;
		}

		public Layout centerXAt(int x)
		{
			this.x = x - width / 2;

			return this;
		}

		public Layout homeCenterXAt(int x)
		{
			this.x = x - width / 2;
			homeX = x - width / 2;

			return this;
		}

		public Layout centerAt(int x, int y)
		{
			homeCenterXAt(x);
			homeCenterYAt(y);

			return this;
		}

		public Layout placeAtYCenteredX(int y)
		{
			this.x = (int) (Screen.width / 2D - width / 2D);
			this.y = y;

			homeX = this.x;
			homeY = this.y;

			return this;
		}

		public Layout placeAtBottomRight()
		{
			x = Screen.width - width;
			y = Screen.height - height;

			homeX = x;
			homeY = y;

			return this;
		}

		public Layout placeAtBottomRightWithMargin(int x, int y)
		{
			this.x = Screen.width - width - x;
			this.y = Screen.height - height - y;

			homeX = this.x;
			homeY = this.y;

			return this;
		}

		public Layout placeAtRightAtY(int y)
		{
			x = Screen.width - width;
			this.y = y;

			homeX = x;
			homeY = this.y;

			return this;
		}

		public Layout placeAtXAtBottom(int x)
		{
			this.x = x;
			y = Screen.height - height;

			this.homeX = x;
			this.homeY = y;

			return this;
		}
	}
}
