package com.lib.with.vtil;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * @class ViewPagerFactory
 * @brief ViewPager 헬퍼를 생성하는 팩토리.
 * @details 어댑터 설정, 페이지 선택 리스너, 현재 페이지 조회/이동 기능을 제공한다.
 */
public class ViewPagerFactory {

	/**
	 * @fn createViewPagerHelper
	 * @brief ViewPager 헬퍼를 생성한다.
	 * @param context 컨텍스트
	 * @param container 컨테이너 뷰
	 * @param viewPagerId ViewPager ID
	 * @param cacheCount 화면 밖에 유지할 페이지 수
	 * @return ViewPagerHelper 인스턴스
	 */
	public static ViewPagerHelper createViewPagerHelper(Context context, View container, int viewPagerId, int cacheCount){
		return new ViewPagerHelper(context, container, viewPagerId, cacheCount);
	}

	private ViewPagerFactory() {
	}
	
	/**
	 * @class ViewPagerHelper
	 * @brief ViewPager 헬퍼
	 * @details ViewPager를 간편하게 사용하기 위한 헬퍼 클래스입니다.
	 */
	public static class ViewPagerHelper {
		/**
		 * @interface OnPageSelectedListener
		 * @brief 페이지 선택 리스너
		 */
		public interface OnPageSelectedListener {
			/**
			 * @fn onPageSelected
			 * @brief 페이지가 선택되었을 때 호출된다.
			 * @param position 페이지 위치
			 */
			void onPageSelected(int position);
		}
		
		/**
		 * @fn ViewPagerHelper
		 * @brief ViewPager 헬퍼 생성자
		 * @param context 컨텍스트
		 * @param container 컨테이너 뷰
		 * @param viewPagerId ViewPager ID
		 * @param cacheCount 화면 밖에 유지할 페이지 수
		 */
		private ViewPagerHelper(Context context, View container, int viewPagerId, int cacheCount) {
			this.context = context;
			// The id must exist inside container. Otherwise findViewById returns null and the next
			// line throws NullPointerException.
			viewPager = (ViewPager)container.findViewById(viewPagerId);
			// ViewPager raises values below 1 to 1.
			viewPager.setOffscreenPageLimit(cacheCount);
		}
		
		private Context context;
		private ViewPager viewPager;
		private PagerFactory.ListPagerAdapter adapter;
		
		private OnPageSelectedListener listener;
		
		/**
		 * @fn setAdapter
		 * @brief 어댑터가 없으면 생성하여 설정한다.
		 * @param pageList 페이지 목록
		 * @param pageProvider 페이지 제공자
		 * @return 리스트 페이저 어댑터
		 */
		public PagerFactory.ListPagerAdapter setAdapter(ArrayList pageList, PagerFactory.ListPagerAdapter.PageProvider pageProvider) {
			// Only the first call creates and attaches an adapter. Later calls ignore their
			// arguments and return the existing one.
			if(adapter == null) {
				adapter = PagerFactory.create(context, pageList, pageProvider);
				viewPager.setAdapter(adapter);
			}
			return adapter;
		}
		
		/**
		 * @fn setPageListener
		 * @brief 페이지 리스너를 설정한다.
		 * @param listener 페이지 선택 리스너
		 * @return 이 헬퍼
		 */
		public ViewPagerHelper setPageListener(final OnPageSelectedListener listener) {
			this.listener = listener;
			// Every call adds another page listener, and each one forwards to the current field.
			// After n calls, the latest listener runs n times per page change.
			viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageSelected(int position) {
					if(ViewPagerHelper.this.listener != null) {
						ViewPagerHelper.this.listener.onPageSelected(position);
					}
				}
				
				@Override
				public void onPageScrollStateChanged(int arg0) {
				}
				
				@Override
				public void onPageScrolled(int arg0, float arg1, int arg2) {								
				}
			});
			return this;
		}
		
		/**
		 * @fn clearAdapter
		 * @brief 어댑터를 초기화한다.
		 * @return 이 헬퍼
		 */
		public ViewPagerHelper clearAdapter() {
			// Only the reference is dropped. The ViewPager keeps its adapter until the next
			// setAdapter call creates and attaches a new one.
			adapter = null;
			return this;
		}
		
		/**
		 * @fn getCurrentPage
		 * @brief 현재 페이지 번호를 반환한다.
		 * @return 현재 페이지 번호
		 */
		public int getCurrentPage() {
			return viewPager.getCurrentItem();
		}
		
		/**
		 * @fn setCurrentPage
		 * @brief 현재 페이지를 설정한다.
		 * @param position 설정할 페이지 번호
		 * @return 이 헬퍼
		 */
		public ViewPagerHelper setCurrentPage(int position) {
			viewPager.setCurrentItem(position);
			return this;
		}
	}
	
}
