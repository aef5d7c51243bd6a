package com.lib.with.vtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * @class ViewFinder
 * @brief 뷰를 찾고 그룹핑된 형태로 노출해주는 헬퍼.
 * @details 레이아웃 내 각 엘리먼트(Button/TextView/ImageView/Layout 등)를 찾거나
 * 종류별로 조합하여 ViewBinder 형태로 제공한다.
 *
 * 반환값: ViewBinder(조합된 뷰 핸들), 없는 경우 null 요소 포함.
 */
public class ViewFinder {

	/**
	 * 주어진 Context/View로부터 ViewBinder를 생성하여 뷰 조합 기능을 제공.
	 * @param context Context
	 * @param view 기준 뷰
	 * @return ViewBinder 인스턴스
	 */
	public static ViewBinder getViewBinder(Context context, View view) {
		// The single instance is created on the first call. It exists only because ViewBinder is
		// an inner class and needs an enclosing ViewFinder.
		if(m_viewFinder == null) {
			m_viewFinder = new ViewFinder();
		}
		return m_viewFinder.createViewBinder(context, view);
	}
	
	private ViewFinder() {
		
	}
	
	private ViewBinder createViewBinder(Context context, View view) {
		return new ViewBinder(context, view);
	}
	
	private static ViewFinder m_viewFinder;
	
	/**
	 * These values are switch keys for the bind methods. Each method handles only its own subset
	 * and ignores the rest.
	 */
	public static final int VIEW_KIND_BUTTON = 0; /* Button: 버튼 뷰 */
	public static final int VIEW_KIND_TEXT = 1; /* TextView: 텍스트 뷰 */
	public static final int VIEW_KIND_LAYOUT = 2; /* Layout: 레이아웃 컨테이너 */
	public static final int VIEW_KIND_IMAGE = 3; /* ImageView: 이미지 뷰 */
	public static final int VIEW_KIND_LAYOUT_BUTTON = 4; /* 레이아웃 + 버튼 조합 */
	public static final int VIEW_KIND_LAYOUT_TEXT = 5; /* 레이아웃 + 텍스트 조합 */
	public static final int VIEW_KIND_LAYOUT_IMAGE = 6; /* 레이아웃 + 이미지 조합 */
	public static final int VIEW_KIND_TEXT_BUTTON = 7; /* 텍스트 + 버튼 조합 */
	public static final int VIEW_KIND_LAYOUT_TEXT_BUTTON = 8; /* 레이아웃 + 텍스트 + 버튼 */
	public static final int VIEW_KIND_TEXT_LAYOUT = 9; /* 두 레이아웃 + 버튼 조합 */
	public static final int VIEW_KIND_EDIT_TEXT = 10; /* EditText: 에디트텍스트 */
	public static final int VIEW_KIND_IMAGE_TEXT = 11; /* 이미지 + 텍스트 조합 */
	
	/**
	 * @class ViewBinder
	 * @brief 조합된 뷰 핸들러.
	 * @details bind* 메서드로 원하는 뷰들을 찾아두고 show()/hide() 등을 수행할 수 있다.
	 */
	public class ViewBinder {
		private Context context;
		private View view;
		
		private Button button;
		private TextView textView;
		private EditText editText;
		private ImageView imageView;
		private ViewGroup layout;
		private ViewGroup secondLayout;
		
		private ViewBinder(Context context, View view) {
			this.context = context;
			this.view = view;
		}
		
		private ViewGroup findLayout(View view, int layoutViewId) {
			ViewGroup layout = null;
			// A view that is not a ViewGroup throws ClassCastException, which is caught here, so
			// findLayout returns null for a missing id and for a wrong type alike.
			try { layout = (ViewGroup)view.findViewById(layoutViewId); }catch(Exception e) {
			}
			return layout;
		}
		
		/**
		 * @brief 종류 지정 바인딩 단일.
		 * @param kind VIEW_KIND_* 상수
		 * @param beanViewId 대상 리소스 ID
		 * @return this
		 */
		public ViewBinder bindByKind(int kind, int beanViewId) {
			// Kinds not listed change nothing. These casts are not guarded, so an id of the wrong
			// type throws ClassCastException.
			switch(kind) {
			case VIEW_KIND_BUTTON: button = (Button)view.findViewById(beanViewId); break;
			case VIEW_KIND_TEXT: textView = (TextView)view.findViewById(beanViewId); break;
			case VIEW_KIND_LAYOUT:
				layout = findLayout(view, beanViewId);
				break;
			case VIEW_KIND_IMAGE: imageView = (ImageView)view.findViewById(beanViewId); break;
			case VIEW_KIND_EDIT_TEXT: editText = (EditText)view.findViewById(beanViewId); break;
			}
			return this;
		}
		
		/**
		 * @brief 레이아웃과 요소 조합 바인딩.
		 * @param kind VIEW_KIND_LAYOUT_*
		 * @param layoutViewId 레이아웃 ID
		 * @param beanViewId 그 안의 요소 ID
		 * @return this
		 */
		public ViewBinder bindLayoutWith(int kind, int layoutViewId, int beanViewId) {
			// The layout is replaced even when the kind matches none of the cases.
			layout = findLayout(view, layoutViewId);
			
			switch(kind) {
			case VIEW_KIND_LAYOUT_BUTTON: button = (Button)view.findViewById(beanViewId); break;
			case VIEW_KIND_LAYOUT_TEXT: textView = (TextView)view.findViewById(beanViewId); break;
			case VIEW_KIND_LAYOUT_IMAGE: imageView = (ImageView)view.findViewById(beanViewId); break;
			}
			
			return this;
		}
		/**
		 * @brief 레이아웃과 2개 요소 동시 바인딩.
		 * @param kind VIEW_KIND_TEXT_BUTTON/IMAGE_TEXT 등
		 * @param layoutViewId 레이아웃 ID
		 * @param beanViewId 첫 요소
		 * @param secondBeanViewId 두번째 요소
		 * @return this
		 */

		public ViewBinder bindLayoutPair(int kind, int layoutViewId, int beanViewId, int secondBeanViewId) {
			layout = findLayout(view, layoutViewId);

			switch(kind) {
			case VIEW_KIND_TEXT_BUTTON:
				textView = (TextView)view.findViewById(beanViewId);
				button = (Button)view.findViewById(secondBeanViewId);
				break;
			case VIEW_KIND_IMAGE_TEXT:
				textView = (TextView)view.findViewById(beanViewId);
				imageView = (ImageView)view.findViewById(secondBeanViewId);
				break;
			}

			return this;
		}
		
		/**
		 * @brief 텍스트+버튼을 묶은 레이아웃 바인딩.
		 */
		public ViewBinder bindLayoutTextButton(
				int kind, 
				int textButtonLayoutViewId, 
				int layoutViewId, 
				int beanTextViewId, 
				int beanButtonViewId) {
			secondLayout = findLayout(view, textButtonLayoutViewId);
			layout = findLayout(view, layoutViewId);

			// VIEW_KIND_LAYOUT_TEXT_BUTTON falls through, so it binds the text and the button.
			// VIEW_KIND_TEXT_LAYOUT binds only the button.
			switch(kind) {
			case VIEW_KIND_LAYOUT_TEXT_BUTTON:
				textView = (TextView)view.findViewById(beanTextViewId);
			case VIEW_KIND_TEXT_LAYOUT:
				button = (Button)view.findViewById(beanButtonViewId);
				break;
			}
			
			return this;
		}

		/**
		 * @brief ID만으로 임의 뷰를 자동 분류하여 바인딩.
		 * @details 시도 순서: ViewGroup → Button → Image → EditText → TextView.
		 */
		public ViewBinder bindAnyView(int beanId) {
			// The first cast that does not throw wins. Casting null never throws, so a missing id
			// sets layout to null and stops the chain. Button and EditText are tried before
			// TextView because both are TextViews.
			try { layout = (ViewGroup)view.findViewById(beanId); } catch (Exception e) {
				try { button = (Button)view.findViewById(beanId); } catch (Exception notButton) {
					try { imageView = (ImageView)view.findViewById(beanId); } catch (Exception notImageView) {
						try { editText = (EditText)view.findViewById(beanId); } catch (Exception notEditText) {
							try { textView = (TextView)view.findViewById(beanId); } catch (Exception notTextView) {
								
							}
						}
					}
				}
			}
			
			return this;
		}
		
		/**
		 * @brief 2개 ID를 동시 처리.
		 */
		public ViewBinder bindTwo(int beanId1, int beanId2) {
			// Ids of the same kind overwrite each other, so the last one wins.
			bindAnyView(beanId1);
			bindAnyView(beanId2);
			return this;
		}
		
		/**
		 * @brief 3개 ID를 동시 처리.
		 */
		public ViewBinder bindThree(int beanId1, int beanId2, int beanId3) {
			bindAnyView(beanId1);
			bindAnyView(beanId2);
			bindAnyView(beanId3);			
			return this;
		}
		/**
		 * @brief 4개 ID를 동시 처리.
		 */

		public ViewBinder bindFour(int beanId1, int beanId2, int beanId3, int beanId4) {
			bindAnyView(beanId1);
			bindAnyView(beanId2);
			bindAnyView(beanId3);			
			bindAnyView(beanId4);				
			return this;
		}
		/**
		 * @brief 5개 ID를 동시 처리.
		 */

		public ViewBinder bindFive(int beanId1, int beanId2, int beanId3, int beanId4, int beanId5) {
			bindAnyView(beanId1);
			bindAnyView(beanId2);
			bindAnyView(beanId3);			
			bindAnyView(beanId4);				
			bindAnyView(beanId5);				
			return this;
		}
		/**
		 * @brief 레이아웃 ID 기준 자식들을 순회하며 적절한 핸들에 할당.
		 * @param layoutViewId 레이아웃 ID
		 * @return this
		 */
		public ViewBinder bindChildren(int layoutViewId) {
			layout = findLayout(view, layoutViewId);
			
			if(layout == null) {
				return this;
			}
			
			// Only direct children are scanned, and a later child of the same kind replaces an
			// earlier one. Button and EditText are checked before TextView because they extend it.
			for(int i = 0; i < layout.getChildCount(); i++) {
				if(layout.getChildAt(i) instanceof Button) {
					button = (Button)layout.getChildAt(i);
				}
				else if(layout.getChildAt(i) instanceof ImageView) {
					imageView = (ImageView)layout.getChildAt(i);
				}
				else if(layout.getChildAt(i) instanceof EditText) {
					editText = (EditText)layout.getChildAt(i);
				}
				else if(layout.getChildAt(i) instanceof TextView) {
					textView = (TextView)layout.getChildAt(i);
				}
			}
			return this;
		}
		/**
		 * @brief 전달된 ViewGroup의 자식들을 순회 바인딩.
		 */
		public ViewBinder bindChildrenOf(ViewGroup layout) {
			if(layout == null) {
				return this;
			}
			
			// A null argument leaves the current layout as it was. bindChildren instead sets it to
			// null when the id is not found.
			this.layout = layout;
			
			for(int i = 0; i < layout.getChildCount(); i++) {
				if(layout.getChildAt(i) instanceof Button) {
					button = (Button)layout.getChildAt(i);
				}
				else if(layout.getChildAt(i) instanceof ImageView) {
					imageView = (ImageView)layout.getChildAt(i);
				}
				else if(layout.getChildAt(i) instanceof EditText) {
					editText = (EditText)layout.getChildAt(i);
				}
				else if(layout.getChildAt(i) instanceof TextView) {
					textView = (TextView)layout.getChildAt(i);
				}
			}
			return this;
		}
		/**
		 * @brief 바인딩된 요소들을 표시(Visible).
		 */
		public ViewBinder show() {
			// Only handles bound so far are changed. Unbound handles are null and skipped.
			if(secondLayout != null) secondLayout.setVisibility(View.VISIBLE);
			if(layout != null) layout.setVisibility(View.VISIBLE);
			if(imageView != null) imageView.setVisibility(View.VISIBLE);
			if(textView != null) textView.setVisibility(View.VISIBLE);
			if(button != null) button.setVisibility(View.VISIBLE);
			if(editText != null) editText.setVisibility(View.VISIBLE);
			return this;
		}
		/**
		 * @brief 바인딩된 요소들을 숨김(Gone).
		 */

		public ViewBinder hide() {
			if(secondLayout != null) secondLayout.setVisibility(View.GONE);
			if(layout != null) layout.setVisibility(View.GONE);
			if(imageView != null) imageView.setVisibility(View.GONE);
			if(textView != null) textView.setVisibility(View.GONE);
			if(button != null) button.setVisibility(View.GONE);
			if(editText != null) editText.setVisibility(View.GONE);
			return this;
		}
		
		/**
		 * @brief 보이지 않지만 공간 차지(INVISIBLE).
		 */
		public ViewBinder makeInvisible() {
			if(secondLayout != null) secondLayout.setVisibility(View.INVISIBLE);
			if(layout != null) layout.setVisibility(View.INVISIBLE);
			if(imageView != null) imageView.setVisibility(View.INVISIBLE);
			if(textView != null) textView.setVisibility(View.INVISIBLE);
			if(button != null) button.setVisibility(View.INVISIBLE);
			if(editText != null) editText.setVisibility(View.INVISIBLE);
			return this;
		}
		
		/** Button 핸들 반환. */
		public Button getButton() { return button; }
		/** EditText 핸들 반환. */
		public EditText getEditText() { return editText; }
		/** ImageView 핸들 반환. */
		public ImageView getImageView() { return imageView; }
		/** 원본 루트 View. */
		public View getView() { return view; }
		/** TextView 핸들. */
		public TextView getTextView() { return textView; }
		/** 메인 레이아웃. */
		public ViewGroup getLayout() { return layout; }
		/** 보조 레이아웃(텍스트+버튼 묶음 등). */
		public ViewGroup getSecondLayout() { return secondLayout; }
		/** Context. */
		public Context getContext() { return context; }
		/** TextView 핸들 (짧은 이름). */
		public TextView textView() { return textView; }
		/** ImageView 핸들 (짧은 이름). */
		public ImageView imageView() { return imageView; }
		/** EditText 핸들 (짧은 이름). */
		public EditText editView() { return editText; }
		/** Button 핸들 (짧은 이름). */
		public Button button() { return button; }
		/** Context (짧은 이름). */
		public Context context() { return context; }
		/** 메인 레이아웃 (짧은 이름). */
		public ViewGroup layout() { return layout; }
		
		/** 메인 레이아웃이 Visible 상태인지 여부. */
		public boolean isShown() {
			// Only the main layout's own visibility is checked, not that of its parents. An
			// unbound layout counts as not shown.
			return layout != null && layout.getVisibility() == View.VISIBLE ? true : false;
		}
		
	}
}
