package com.lib.with.vtil;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.lib.with.ctil.SquareGridFactory;

import java.util.ArrayList;

/**
 * @class GridTouchHelper
 * @brief 터치 드래그 좌표를 격자 셀 인덱스로 매핑하는 헬퍼.
 * @details 뷰 위의 드래그 좌표를 (행, 열)로 변환하고, SquareGridFactory에
 * 위임하여 격자 셀 인덱스를 산출한다. 선택된 셀 목록은 콜백으로 전달된다.
 *
 * @code{.java}
 *   GridTouchHelper.GridSelector selector =
 *     GridTouchHelper.createGridSelector(context, view);
 *   selector.start(rows, cols, (action, list) -> { ... });
 * @endcode
 *
 * 반환값: 셀 인덱스(잘못된 좌표 시 -1).
 */
public class GridTouchHelper {

	/**
	 * 외부 컨테이너 없이 바로 GridSelector를 생성한다.
	 * @param context Context
	 * @param view 드래그 대상 뷰
	 * @return GridSelector 인스턴스
	 */
	public static GridSelector createGridSelector(Context context, View view) {
		return new GridSelector(context, view);
	}

	/**
	 * AnimatedViewBuilder로부터 생성하는 편의 메서드
	 */
	public static GridSelector createGridSelectorFromHolder(Context context, ViewAnimationFactory.AnimatedViewBuilder holder) {
		return new GridSelector(context, holder.getViewGroup());
	}
	
	/**
	 * @brief 격자 셀 선택기.
	 * @details 외부 콜백을 통해 선택 변경 알림.
	 */
	public static class GridSelector {
		Context context;
		View view;
		int rows, cols;
		
		OnSelectionListener listener;
		
		ArrayList<Integer> selected;
		
		private void notifySelection(int action, ArrayList<Integer> selected) {
			if(listener != null) {
				listener.onSelectionChanged(action, selected);
			}
		}
		
		/**
		 * @brief 좌표(px) → 셀 인덱스 산출. 잘못된 위치면 -1.
		 */
		private int cellIndexAt(int x, int y) {
			int width = view.getWidth();
			int height = view.getHeight();
			
			// A view with zero width or height has not been laid out yet. Such a view, or a point
			// left of or above it, gives -1 and is never added after the first event.
			if(width == 0 || height == 0 || x < 0 || y < 0 || x > width || y > height) {
				return -1;
			}
			
			// For example, with height 300 and 3 rows each row is 100 px, so y = 250 maps to row
			// 2. The double division keeps uneven sizes exact.
			int grid_row = (int)(y / ((double)height / rows));
			int grid_col = (int)(x / ((double)width / cols));
			// Only the column count reaches the grid, which turns (row, col) into a cell index.
			return SquareGridFactory.getGrid(cols).cellIndex(grid_row, grid_col);
		}
		
		/**
		 * -2 means nothing recorded since ACTION_DOWN. It is kept apart from -1, which marks a
		 * point outside the view.
		 */
		int lastIndex = -2;
		
		/**
		 * @brief 생성자.
		 * @param context Context
		 * @param view 터치 대상 뷰
		 */
		private GridSelector(Context context, View view) {
			this.context = context;
			this.view = view;
		}
		
		/**
		 * @brief 선택 리스트에 index 추가.
		 */
		private boolean addSelection(int index) {
			selected.add(index);
			return true;
		}
		
		/**
		 * @brief 터치 기반 선택 시작.
		 * @param rows 좌표축 Y 기준 행 수
		 * @param cols X 기준 열 수
		 * @param listener 선택 변경 콜백
		 * @return 현재 인스턴스(체이닝)
		 */
		public GridSelector start(int rows, int cols, OnSelectionListener listener) {
			this.listener = listener;
			
			this.rows = rows;
			this.cols = cols;
			
			TouchHelper.create(view).setDragListener(new TouchHelper.DragTouchListener.DragListener() {
				@Override
				public void onDrag(int action, int x, int y) {
					if(action == MotionEvent.ACTION_DOWN) {
						// Every gesture gets a new list, so a list the listener keeps from an
						// earlier gesture is not changed.
						selected = new ArrayList<Integer>();			
						lastIndex = -2;
					}
					
					int index = cellIndexAt(x, y);
					
					// The first event after DOWN is always added, even when it is -1. After that,
					// only valid cells that differ from the previous one are added, so revisiting
					// a cell adds it again.
					if(lastIndex == -2 || (index != lastIndex && index >= 0)) {
						if(addSelection(index)) {
							notifySelection(action, selected);
						}
						lastIndex = index;
					}

					// UP sends a final notification with the whole list, even if the same list was
					// just sent above.
					if(action == MotionEvent.ACTION_UP) {
						notifySelection(action, selected);
					}
				}
			});
			
			return this;
		}
		
		/**
		 * @interface OnSelectionListener
		 * @brief 선택 변경 리스너 인터페이스.
		 */
		public interface OnSelectionListener {
			/**
			 * @brief 선택 변경 콜백.
			 * @param action 터치 동작
			 * @param selected 현재까지 선택된 셀 인덱스 목록
			 */
			void onSelectionChanged(int action, ArrayList<Integer> selected);
		}
	}
	
}
