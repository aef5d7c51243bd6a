package com.lib.with.vtil;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.with.util.StringUtils;
import com.mcu.game.word.remind.free.R;

public class ActionSheetFactory{

	/**
	 * @fn createActionSheet
	 * @brief 액션 시트를 생성한다.
	 */
	public static ActionSheetDialog createActionSheet(Context context, String title){
		return new ActionSheetDialog(context, title);
	}

	private ActionSheetFactory() {
	}
	
	/**
	 * @class ActionSheetDialog
	 * @brief 액션 시트 다이얼로그
	 * @details 반투명 배경 위에 최대 세 개의 텍스트와 확인 항목을 표시하는 다이얼로그입니다.
	 */
	public static class ActionSheetDialog extends Dialog {
		/**
		 * @interface OnActionListener
		 * @brief 액션 리스너
		 */
		public interface OnActionListener {
			/**
			 * @fn onDismiss
			 * @brief 바깥 영역 클릭으로 다이얼로그가 해제될 때 호출된다.
			 */
			void onDismiss();
			
			/**
			 * @fn onConfirm
			 * @brief 확인 버튼이 클릭될 때 호출된다.
			 */
			void onConfirm();
		}
		
		/**
		 * @fn ActionSheetDialog
		 * @brief 액션 시트 다이얼로그 생성자
		 * @param context 컨텍스트
		 * @param title 제목
		 */
		public ActionSheetDialog(Context context, String title) {
			// The translucent, title-less theme lets the sheet cover the whole window, and the
			// dimming set below darkens whatever lies behind it.
			super(context, android.R.style.Theme_Translucent_NoTitleBar);

			// A new LayoutParams replaces all of the window's attributes. Only the dim flag and
			// its amount are set here.
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			// 0.7 darkens the content behind by 70%. 0 means no dimming and 1 means fully dark.
			lp.dimAmount = 0.7F;
			
			getWindow().setAttributes(lp);
			
			// The layout must be set before the findViewById calls below, or they would return
			// null.
			setContentView(R.layout.action_sheet);
			
			root = (LinearLayout)findViewById(R.id.action_sheet_root);
			firstText = (TextView)findViewById(R.id.action_sheet_first);
			secondText = (TextView)findViewById(R.id.action_sheet_second);
			thirdText = (TextView)findViewById(R.id.action_sheet_third);
			confirmText = (TextView)findViewById(R.id.action_sheet_confirm);
			
			// A tap on the root that no child handles closes the sheet and is reported as
			// onDismiss.
			root.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog is dismissed before the callback runs, so the listener always
					// sees it closed.
					dismiss();
					if(listener != null) listener.onDismiss();
				}
			});
			
			confirmText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					if(listener != null) listener.onConfirm();
				}
			});
			
			// The title becomes the confirm item's text, not a header. A null or empty title hides
			// the confirm item, which leaves an outside tap as the only way to close the sheet.
			if(StringUtils.hasText(title)){
				confirmText.setText(title);
				confirmText.setVisibility(View.VISIBLE);
			} else {
				confirmText.setVisibility(View.GONE);
			}
		}
		
		private OnActionListener listener;
		private LinearLayout root;
		private TextView firstText, secondText, thirdText, confirmText;
		
		/**
		 * @fn showWithTexts
		 * @brief 텍스트를 지정하여 액션 시트 표시
		 * @param firstText 첫 번째 텍스트
		 * @param secondText 두 번째 텍스트
		 * @param thirdText 세 번째 텍스트
		 * @param listener 액션 리스너
		 * @return 이 다이얼로그
		 */
		public ActionSheetDialog showWithTexts(String firstText, String secondText, String thirdText, OnActionListener listener){
			// Clicks read this field when they happen, so a later call replaces the listener for
			// every item.
			this.listener = listener;
			
			// Each row is set to GONE when its text is empty, so it takes no space. A row with
			// text is made visible again, which lets one dialog be reused with different texts.
			if(StringUtils.hasText(firstText)){
				this.firstText.setText(firstText);
				this.firstText.setVisibility(View.VISIBLE);
			} else {
				this.firstText.setVisibility(View.GONE);
			}
			
			if(StringUtils.hasText(secondText)){
				this.secondText.setText(secondText);
				this.secondText.setVisibility(View.VISIBLE);
			} else {
				this.secondText.setVisibility(View.GONE);
			}
			
			if(StringUtils.hasText(thirdText)){
				this.thirdText.setText(thirdText);
				this.thirdText.setVisibility(View.VISIBLE);
			} else {
				this.thirdText.setVisibility(View.GONE);
			}
			
			show();
			
			return this;
		}
	}
	
	
}
