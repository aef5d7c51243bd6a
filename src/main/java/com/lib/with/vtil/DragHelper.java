/*
 * Tracks a view dragged by a touch and turns the result into ShapeRect values. getInstance returns
 * a new DragBuilder on each call, and the builder's fluent setters preset offsets, scale and
 * rotation on its own DragState. trackTouch records the view's starting position once, stores the
 * gap between the view and the raw touch point, and passes the event to updatePosition.
 * updatePosition adds that gap and the offset to the raw coordinates, and is called again for
 * later moves. toViewRect and toCenteredRect read the position relative to the recorded start.
 */
package com.lib.with.vtil;

import android.view.MotionEvent;
import android.view.View;

import com.lib.view.drawnew.ShapeRect;

public class DragHelper {
	private static DragHelper instance;

	public class DragBuilder {
		DragState state;

		private DragBuilder() {
			state = new DragState();
		}

		@SuppressWarnings("unused")
		public DragState getState() {
			return state;
		}

		public DragBuilder withOffset(int offsetX, int offsetY) {
			state.setOffsetX(offsetX);
			state.setOffsetY(offsetY);
			return this;
		}

		public DragBuilder withScale(float scaleX, float scaleY) {
			state.setScaleX(scaleX);
			state.setScaleY(scaleY);
			return this;
		}

		public DragBuilder withRotation(double rotation) {
			state.setRotation(rotation);
			// Setting a rotation also enables the state; offsets and scale leave enabled
			// unchanged.
			state.setEnabled(true);
			return this;
		}
	}

	/**
	 * Plain mutable holder whose fields are package-visible, so code in this package can bypass
	 * the setters.
	 */
	public static class DragState {
		float startX, startY;

		float offsetX;
		float offsetY;

		float posX, posY;
		float deltaX, deltaY, rawX, rawY, initialX, initialY;
		boolean enabled;
		int width, height;
		/**
		 * Scale defaults to 1, so a builder without withScale means no scaling.
		 */
		float scaleX = 1, scaleY = 1;
		double rotation = 0;

		@SuppressWarnings("unused")
		public double getRotation() {
			return rotation;
		}

		@SuppressWarnings("unused")
		public void setRotation(double rotation) {
			this.rotation = rotation;
		}

		@SuppressWarnings("unused")
		public float getScaleX() {
			return scaleX;
		}

		@SuppressWarnings("unused")
		public void setScaleX(float scaleX) {
			this.scaleX = scaleX;
		}

		@SuppressWarnings("unused")
		public float getScaleY() {
			return scaleY;
		}

		@SuppressWarnings("unused")
		public void setScaleY(float scaleY) {
			this.scaleY = scaleY;
		}

		@SuppressWarnings("unused")
		public void setWidth(int width) {
			this.width = width;
		}

		@SuppressWarnings("unused")
		public void setHeight(int height) {
			this.height = height;
		}

		@SuppressWarnings("unused")
		public float getInitialX() {
			return initialX;
		}

		@SuppressWarnings("unused")
		public void setInitialX(float initialX) {
			this.initialX = initialX;
		}

		@SuppressWarnings("unused")
		public float getInitialY() {
			return initialY;
		}

		@SuppressWarnings("unused")
		public void setInitialY(float initialY) {
			this.initialY = initialY;
		}

		@SuppressWarnings("unused")
		public float getStartX() {
			return startX;
		}

		@SuppressWarnings("unused")
		public void setStartX(float startX) {
			this.startX = startX;
		}

		@SuppressWarnings("unused")
		public float getStartY() {
			return startY;
		}

		@SuppressWarnings("unused")
		public void setStartY(float startY) {
			this.startY = startY;
		}

		@SuppressWarnings("unused")
		public float getOffsetX() {
			return offsetX;
		}

		@SuppressWarnings("unused")
		public void setOffsetX(float offsetX) {
			this.offsetX = offsetX;
		}

		@SuppressWarnings("unused")
		public float getOffsetY() {
			return offsetY;
		}

		@SuppressWarnings("unused")
		public void setOffsetY(float offsetY) {
			this.offsetY = offsetY;
		}

		@SuppressWarnings("unused")
		public float getPosX() {
			return posX;
		}

		@SuppressWarnings("unused")
		public void setPosX(float posX) {
			this.posX = posX;
		}

		@SuppressWarnings("unused")
		public float getPosY() {
			return posY;
		}

		@SuppressWarnings("unused")
		public void setPosY(float posY) {
			this.posY = posY;
		}

		@SuppressWarnings("unused")
		public float getRawX() {
			return rawX;
		}

		@SuppressWarnings("unused")
		public void setRawX(float rawX) {
			this.rawX = rawX;
		}

		@SuppressWarnings("unused")
		public float getRawY() {
			return rawY;
		}

		@SuppressWarnings("unused")
		public void setRawY(float rawY) {
			this.rawY = rawY;
		}

		@SuppressWarnings("unused")
		public float getDeltaX() {
			return deltaX;
		}

		@SuppressWarnings("unused")
		public void setDeltaX(float deltaX) {
			this.deltaX = deltaX;
		}

		@SuppressWarnings("unused")
		public float getDeltaY() {
			return deltaY;
		}

		@SuppressWarnings("unused")
		public void setDeltaY(float deltaY) {
			this.deltaY = deltaY;
		}

		@SuppressWarnings("unused")
		public boolean isEnabled() {
			return enabled;
		}

		@SuppressWarnings("unused")
		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}

		public DragState setOffset(float x, float y) {
			offsetX = x;
			offsetY = y;
			return this;
		}

		/**
		 * offsets needs at least two entries; index 0 and index 1 are subtracted from the starting
		 * x and y.
		 */
		public DragState trackTouch(View view, MotionEvent event, int[] offsets) {
			// Zero doubles as the not-yet-recorded marker, so the start is captured on the first
			// call, and a view sitting at 0 is read again on each call.
			if (startX == 0) {
				startX = view.getX();
				initialX = startX - offsets[0];
			}
			if (startY == 0) {
				startY = view.getY();
				initialY = startY - offsets[1];
			}

			rawX = event.getRawX();
			rawY = event.getRawY();

			// Gap between view and finger, e.g. view x 100 and raw x 150 give -50, so the view
			// keeps its position relative to the finger.
			deltaX = view.getX() - event.getRawX();
			deltaY = view.getY() - event.getRawY();

			return updatePosition(event);
		}

		/**
		 * Call on each move after trackTouch: with deltaX -50, offsetX 0 and raw x 170, the new
		 * posX is 120.
		 */
		public DragState updatePosition(MotionEvent event) {
			posX = event.getRawX() + deltaX + offsetX;
			posY = event.getRawY() + deltaY + offsetY;
			return this;
		}

		@SuppressWarnings("unused")
		public ShapeRect toViewRect() {
			// Subtracts the captured initial position, e.g. posX 120 and initialX 80 give 40.
			return new ShapeRect((int) (posX - initialX), (int) (posY - initialY), 2);
		}

		@SuppressWarnings("unused")
		public ShapeRect toCenteredRect() {
			// Adds half the width and height set through setWidth and setHeight, both zero unless
			// set; integer division means width 101 adds 50.
			return new ShapeRect((int) (posX - initialX + width / 2), (int) (posY - initialY + height / 2), 2);
		}
	}

	private DragHelper() {

	}

	private DragBuilder createBuilder() {
		return new DragBuilder();
	}

	public static DragBuilder getInstance() {
		if (instance == null) {
			instance = new DragHelper();
		}
		return instance.createBuilder();
	}
}
