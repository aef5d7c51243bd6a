package com.lib.with.vtil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lib.with.util.ListUtil;

import java.util.ArrayList;

public class DialogFactory{

	/**
	 * @fn createDefaultListDialog
	 * @brief 기본 리스트 다이얼로그를 생성한다.
	 * @param context 컨텍스트
	 * @param items 항목 목록
	 * @return 리스트 다이얼로그 
	 */
	public static ItemListDialog createDefaultListDialog(Context context, ArrayList<String> items){
		// The list has the default title "알림" and a "취소" button, which only closes it.
		return new ItemListDialog(context, "알림",
				ListUtil.of(items).toArray(), "취소");
	}

	/**
	 * @fn createArrayListDialog
	 * @brief 배열로 구성된 리스트 다이얼로그를 생성한다.
	 * @param context 컨텍스트
	 * @param items 항목 목록
	 * @return 리스트 다이얼로그
	 */
	public static ItemListDialog createArrayListDialog(Context context, String[] items){
		return new ItemListDialog(context, "알림", items, "취소");
	}

	/**
	 * @fn createListDialog
	 * @brief 제목을 지정한 리스트 다이얼로그를 생성한다.
	 * @param context 컨텍스트
	 * @param title 제목
	 * @param items 항목 목록
	 * @return 리스트 다이얼로그
	 */
	public static ItemListDialog createListDialog(Context context, String title,
			ArrayList<String> items){
		return new ItemListDialog(context, title,
				ListUtil.of(items).toArray(), "취소");
	}

	/**
	 * @fn createMessageDialog
	 * @brief 사용자 정의 버튼 문자열이 있는 메시지 다이얼로그를 생성한다.
	 * @param context 컨텍스트
	 * @param message 메시지
	 * @param positiveString 긍정 버튼 문자열
	 * @return 메시지 다이얼로그
	 */
	public static MessageDialog createMessageDialog(Context context, String message, String positiveString){
		return new MessageDialog(context, message, positiveString);
	}

	/**
	 * @fn createTitledMessageDialog
	 * @brief 제목을 가진 "확인" 버튼의 메시지 다이얼로그를 생성한다.
	 * @param context 컨텍스트
	 * @param title 제목
	 * @param message 메시지
	 * @return 메시지 다이얼로그
	 */
	public static MessageDialog createTitledMessageDialog(Context context, String title, String message){
		// The four-argument constructor takes the message before the button text and the title
		// last, so the argument order differs from this method's.
		return new MessageDialog(context, message, "확인", title);
	}

	/**
	 * @fn createOkDialog
	 * @brief "확인" 버튼의 메시지 다이얼로그를 생성한다.
	 * @param context 컨텍스트
	 * @param message 메시지
	 * @return 메시지 다이얼로그
	 */
	public static MessageDialog createOkDialog(Context context, String message){
		return new MessageDialog(context, message, "확인");
	}

	/**
	 * @fn createYesDialog
	 * @brief "예" 버튼의 메시지 다이얼로그를 생성한다.
	 * @param context 컨텍스트
	 * @param message 메시지
	 * @return 메시지 다이얼로그
	 */
	public static MessageDialog createYesDialog(Context context, String message){
		return new MessageDialog(context, message, "예");
	}

	/**
	 * @fn createSingleChoiceDialog
	 * @brief 단일 선택 다이얼로그를 생성한다.
	 * @param context 컨텍스트
	 * @param items 항목 목록
	 * @param seletedIndex 선택된 항목 인덱스
	 * @return 리스트 다이얼로그
	 */
	public static ListDialog createSingleChoiceDialog(Context context, ArrayList<String> items, int seletedIndex){
		// "확인" is passed as the negative button. ListDialog delivers the choice only from that
		// button.
		return new ListDialog(context, ListUtil.of(items).toArray(), seletedIndex, "확인");
	}

	/**
	 * @fn createSingleChoiceByValueDialog
	 * @brief 값으로 단일 선택 다이얼로그를 생성한다.
	 * @param context 컨텍스트
	 * @param items 항목 목록
	 * @param selectedValue 선택된 값
	 * @return 리스트 다이얼로그
	 */
	public static ListDialog createSingleChoiceByValueDialog(Context context, ArrayList<String> items, String selectedValue){
		return new ListDialog(context, ListUtil.of(items).toArray(), selectedValue, "확인");
	}

	/**
	 * @fn createSingleChoiceArrayDialog
	 * @brief 배열로 구성된 단일 선택 다이얼로그를 생성한다.
	 * @param context 컨텍스트
	 * @param items 항목 목록
	 * @param seletedIndex 선택된 항목 인덱스
	 * @return 리스트 다이얼로그
	 */
	public static ListDialog createSingleChoiceArrayDialog(Context context, String[] items, int seletedIndex){
		return new ListDialog(context, items, seletedIndex, "확인");
	}

	/**
	 * @fn createYesNoDialog
	 * @brief "예/아니오" 버튼의 메시지를 가진 확인 다이얼로그를 생성한다.
	 * @param context 컨텍스트
	 * @param message 메시지
	 * @return 확인 다이얼로그
	 */
	public static ConfirmDialog createYesNoDialog(Context context, String message){
		return new ConfirmDialog(context, message, "예", "아니오");
	}

	/**
	 * @fn createDefaultConfirmDialog
	 * @brief 기본 "확인/취소" 버튼의 메시지를 가진 확인 다이얼로그를 생성한다.
	 * @param context 컨텍스트
	 * @param message 메시지
	 * @return 확인 다이얼로그
	 */
	public static ConfirmDialog createDefaultConfirmDialog(Context context, String message){
		return new ConfirmDialog(context, message, "확인", "취소");
	}

	/**
	 * @fn createTitledYesNoDialog
	 * @brief 제목을 가지며 "예/아니오" 버튼의 메시지를 가진 확인 다이얼로그를 생성한다.
	 * @param context 컨텍스트
	 * @param title 제목
	 * @param message 메시지
	 * @return 확인 다이얼로그
	 */
	public static ConfirmDialog createTitledYesNoDialog(Context context, String title, String message){
		// The five-argument constructor takes the title before the message, unlike the
		// four-argument one.
		return new ConfirmDialog(context, title, message, "예", "아니오");
	}

	/**
	 * @fn createConfirmDialog
	 * @brief 사용자 정의 문자열 버튼의 메시지를 가진 확인 다이얼로그를 생성한다.
	 * @param context 컨텍스트
	 * @param message 메시지
	 * @param positiveString 긍정 버튼 문자열
	 * @param negativeString 부정 버튼 문자열
	 * @return 확인 다이얼로그
	 */
	public static ConfirmDialog createConfirmDialog(Context context, String message, String positiveString, String negativeString){
		return new ConfirmDialog(context, message, positiveString, negativeString);
	}

	private DialogFactory() {
	}	
	
	/**
	 * @class ItemListDialog
	 * @brief 목록 다이얼로그
	 * @details 문자열 목록을 표시하고 클릭된 항목을 콜백으로 전달하는 다이얼로그입니다.
	 */
	public static class ItemListDialog {
		/**
		 * @interface OnItemClickListener
		 * @brief 항목 클릭 리스너
		 */
		public interface OnItemClickListener {
			/**
			 * @fn onItemSelected
			 * @brief 항목이 선택되었을 때 호출된다.
			 * @param index 선택된 항목 인덱스
			 */
			void onItemSelected(int index);
		}
		
		/**
		 * @fn ItemListDialog
		 * @brief 목록 다이얼로그 생성자
		 * @param context 컨텍스트
		 * @param title 제목
		 * @param items 항목 목록 배열
		 * @param negativeText 취소 버튼 문자열
		 */
		private ItemListDialog(Context context, String title, String[] items, String negativeText) {
			this.context = context;
			this.title = title;
			this.items = items;
			this.negativeText = negativeText;
		}
		
		Context context;
		String title;
		String[] items;
		String negativeText;	
		
		OnItemClickListener listener;
		
		/**
		 * @fn show
		 * @brief 목록 다이얼로그 표시
		 * @param listener 항목 클릭 리스너
		 * @return 이 다이얼로그
		 */
		public ItemListDialog show(OnItemClickListener listener) {
			this.listener = listener;

			// Any exception from building or showing the dialog is printed and swallowed. The
			// method still returns this, so the caller cannot tell whether a dialog appeared.
			try {
				new AlertDialog.Builder(context).setTitle(title).setItems(items,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The field is read at click time, so the listener from the latest
								// show call receives the index.
								if(ItemListDialog.this.listener != null) {
									ItemListDialog.this.listener.onItemSelected(which);
								}
							}
						}).setNegativeButton(negativeText,
						null).show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return this;
		}
	}

	/**
	 * @class MessageDialog
	 * @brief 메시지 다이얼로그
	 * @details 메시지와 확인 버튼을 표시하는 다이얼로그입니다.
	 */
	public static class MessageDialog {
		/**
		 * @interface OnMessageConfirmListener
		 * @brief 메시지 다이얼로그 확인 리스너
		 */
		public interface OnMessageConfirmListener {
			/**
			 * @fn onConfirm
			 * @brief 확인 버튼이 클릭되었을 때 호출된다.
			 */
			void onConfirm();
		}
		
		/**
		 * @fn MessageDialog
		 * @brief 메시지 다이얼로그 생성자
		 * @param context 컨텍스트
		 * @param message 메시지
		 * @param positiveString 긍정 버튼 문자열
		 * @param title 제목
		 */
		private MessageDialog(Context context, String message, String positiveString, String title) {
			this.context = context;
			this.title = title;
			this.message = message;
			this.positiveText = positiveString;
		}

		/**
		 * @fn MessageDialog
		 * @brief 메시지 다이얼로그 생성자
		 * @param context 컨텍스트
		 * @param message 메시지
		 * @param positiveString 긍정 버튼 문자열
		 */
		private MessageDialog(Context context, String message, String positiveString) {
			this.context = context;
			// Dialogs built without a title get the default "알림".
			this.title = "알림";
			this.message = message;
			this.positiveText = positiveString;
		}

		Context context;
		String title, message, positiveText;
		
		OnMessageConfirmListener listener;
		
		/**
		 * show reads this value when it builds the dialog, so setCancelable must be called before
		 * show to have any effect.
		 */
		boolean cancelable = true;
		
		/**
		 * @fn show
		 * @brief 메시지 다이얼로그 표시
		 * @param listener 메시지 확인 리스너
		 * @return 이 다이얼로그
		 */
		public MessageDialog show(OnMessageConfirmListener listener) {
			this.listener = listener;

			try {
				// Only the positive button reaches the listener. Closing with back or an outside
				// tap while the dialog is cancelable reports nothing.
				new AlertDialog.Builder(context).setTitle(title).setCancelable(cancelable).setMessage(message)
						.setPositiveButton(positiveText,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										if(MessageDialog.this.listener != null) {
											MessageDialog.this.listener.onConfirm();
										}
									}
								})
						.show();
			}catch (Exception e){
				e.printStackTrace();
			}
			
			return this;
		}
		
		/**
		 * @fn setCancelable
		 * @brief 취소 가능 여부를 설정합니다.
		 * @param cancelable 취소 가능 여부
		 * @return 이 다이얼로그
		 */
		public MessageDialog setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}
	}
	
	/**
	 * @class ConfirmDialog
	 * @brief 확인 다이얼로그
	 * @details 긍정/부정 버튼을 가진 확인 다이얼로그입니다.
	 */
	public static class ConfirmDialog {
		/**
		 * @interface OnPositiveListener
		 * @brief 긍정 버튼 리스너
		 */
		public interface OnPositiveListener {
			/**
			 * @fn onPositive
			 * @brief 긍정 버튼이 클릭되었을 때 호출된다.
			 */
			void onPositive();
		}
		
		/**
		 * @interface OnConfirmListener
		 * @brief 확인 리스너
		 */
		public interface OnConfirmListener {
			/**
			 * @fn onConfirm
			 * @brief 긍정 버튼이 클릭되었을 때 호출된다.
			 */
			void onConfirm();
			
			/**
			 * @fn onCancel
			 * @brief 부정 버튼이 클릭되었을 때 호출된다.
			 */
			void onCancel();
		}
		
		/**
		 * @fn ConfirmDialog
		 * @brief 확인 다이얼로그 생성자
		 * @param context 컨텍스트
		 * @param message 메시지
		 * @param positiveString 긍정 버튼 문자열
		 * @param negativeString 부정 버튼 문자열
		 */
		private ConfirmDialog(Context context, String message, String positiveString, String negativeString) {
			this.context = context;
			this.title = "알림";
			this.message = message;
			this.positiveText = positiveString;
			this.negativeText = negativeString;
		}

		/**
		 * @fn ConfirmDialog
		 * @brief 확인 다이얼로그 생성자
		 * @param context 컨텍스트
		 * @param title 제목
		 * @param message 메시지
		 * @param positiveString 긍정 버튼 문자열
		 * @param negativeString 부정 버튼 문자열
		 */
		private ConfirmDialog(Context context, String title, String message, String positiveString, String negativeString) {
			this.context = context;
			this.title = title;
			this.message = message;
			this.positiveText = positiveString;
			this.negativeText = negativeString;
		}

		Context context;
		String title, message, positiveText, negativeText;
		
		OnConfirmListener confirmListener;
		OnPositiveListener okListener;
		
		boolean cancelable = true;
		
		/**
		 * Each call builds and shows a new AlertDialog from the current fields.
		 */
		private void showDialog() {
			try {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setCancelable(cancelable).setTitle(title).setMessage(message)
						.setPositiveButton(positiveText,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// The positive button notifies both listeners if both are
										// set, okListener first.
										if(okListener != null) {
											okListener.onPositive();
										}
										if(confirmListener != null) {
											confirmListener.onConfirm();
										}
									}
								})
						.setNegativeButton(negativeText,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// The negative button reaches only confirmListener.
										// OnPositiveListener has no cancel callback.
										if(confirmListener != null) {
											confirmListener.onCancel();
										}
									}
								})
						.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * @fn setConfirmListener
		 * @brief 확인 리스너를 설정한다.
		 * @param listener 확인 리스너
		 * @return 이 다이얼로그
		 */
		public ConfirmDialog setConfirmListener(OnConfirmListener listener) {
			// Setting the listener also shows the dialog, so setCancelable must be called first.
			// Calling both listener setters shows two dialogs.
			this.confirmListener = listener;
			showDialog();
			return this;
		}	

		/**
		 * @fn setPositiveListener
		 * @brief 긍정 버튼 리스너를 설정한다.
		 * @param listener 긍정 버튼 리스너
		 * @return 이 다이얼로그
		 */
		public ConfirmDialog setPositiveListener(OnPositiveListener listener) {
			// This setter shows the dialog as well. The second dialog keeps any confirmListener
			// already set.
			this.okListener = listener;
			showDialog();
			return this;
		}
		
		/**
		 * @fn setCancelable
		 * @brief 취소 가능 여부를 설정한다.
		 * @param cancelable 취소 가능 여부
		 * @return 이 다이얼로그
		 */
		public ConfirmDialog setCancelable(boolean cancelable) {
			// The value only affects dialogs shown after this call.
			this.cancelable = cancelable;
			return this;
		}
	}
	
	/**
	 * @class ListDialog
	 * @brief 목록 다이얼로그
	 * @details 라디오 버튼으로 단일 선택 가능한 목록 다이얼로그입니다.
	 */
	public static class ListDialog {
		/**
		 * @interface OnChoiceListener
		 * @brief 선택 리스너
		 */
		public interface OnChoiceListener {
			/**
			 * @fn onChoiceConfirmed
			 * @brief 항목이 선택되었을 때 호출된다.
			 * @param index 선택된 항목 인덱스
			 * @param item 선택된 항목 문자열
			 */
			void onChoiceConfirmed(int index, String item);
		}
		
		/**
		 * @fn ListDialog
		 * @brief 목록 다이얼로그 생성자
		 * @param context 컨텍스트
		 * @param items 항목 목록 배열
		 * @param seletedIndex 선택된 항목 인덱스
		 * @param negativeString 취소 버튼 문자열
		 */
		private ListDialog(Context context, String[] items, int seletedIndex, String negativeString) {
			this.context = context;
			this.title = "알림";
			this.items = items;
			this.negativeText = negativeString;
			// The index is passed to setSingleChoiceItems as the checked item. -1 leaves no item
			// checked.
			this.selectedIndex = seletedIndex;	/*default selected index*/
		}
		
		/**
		 * @fn ListDialog
		 * @brief 목록 다이얼로그 생성자
		 * @param context 컨텍스트
		 * @param items 항목 목록 배열
		 * @param selectedValue 선택된 값
		 * @param negativeString 취소 버튼 문자열
		 */
		private ListDialog(Context context, String[] items, String selectedValue, String negativeString) {
			this.context = context;
			this.title = "알림";
			this.items = items;
			this.negativeText = negativeString;
			/*default selected index*/
			if(items != null) {
				// The first item equal to selectedValue is checked. With no match, or with null
				// items, selectedIndex keeps its default of 0, so the first item is checked.
				for(int i = 0; i < items.length; i++) {
					if(items[i].equals(selectedValue)) {
						this.selectedIndex = i;
						break;
					}
				}
			}
		}
		
		Context context;
		String title;
		String[] items;
		String negativeText;
		
		int selectedIndex;
		
		OnChoiceListener listener;
		
		/**
		 * @fn show
		 * @brief 목록 다이얼로그 표시
		 * @param listener 선택 리스너
		 * @return 이 다이얼로그
		 */
		public ListDialog show(OnChoiceListener listener) {
			this.listener = listener;
			try {
				new AlertDialog.Builder(context).setTitle(title).
						setSingleChoiceItems(items,
								selectedIndex,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// A radio tap only records the index and leaves the dialog
										// open. The choice is reported from the button.
										selectedIndex = which;
									} }).
						setNegativeButton(negativeText,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// The bounds check covers index -1, a null item array and
										// an empty one. In those cases the button just closes the
										// dialog without a callback.
										if(ListDialog.this.listener != null && items != null
												&& selectedIndex >= 0 && selectedIndex < items.length) {
											ListDialog.this.listener.onChoiceConfirmed(selectedIndex, items[selectedIndex]);
										}
									} }).show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return this;
		}
	}
	
}
