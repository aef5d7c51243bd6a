/*
 * Backs a three-row menu. buildMenu fills each row's texts and icon size. performAction starts the
 * intent for a tapped row through the context held by PreferenceStore. Both use the same order: 0
 * rates the app, 1 shows more apps, 2 shares a link.
 */
package com.lib.base.comm;

import android.content.Context;
import android.content.Intent;

import com.lib.base.cont.PreferenceStore;
import com.lib.frag.list.ItemSlotList;
import com.lib.with.util.AppInfo;
import com.lib.with.util.MailSender;
import com.mcu.game.word.remind.free.R;

public class RateShareFactory
{
	private RateShareFactory()
	{
	}

	public static RateShareMenu create(Context context)
	{
		return new RateShareMenu(context);
	}

	public static class RateShareMenu extends PreferenceStore
	{
		private ResumeListener listener;

		private RateShareMenu(Context context)
		{
			super(context);
		}
		/**
		 * The position picks which intent MailSender builds; positions outside 0 to 2 return
		 * without starting anything, though the listener field is still replaced.
		 */
		public RateShareMenu performAction(int pos, final ResumeListener l)
		{
			listener = l;
			Intent intent = null;
			switch(pos)
			{
			case 0:
				intent = MailSender.getInstance().createRateIntent(
						context.getPackageName());
				context.startActivity(intent);
				break;
			case 1:
				intent = MailSender.getInstance().createMoreAppsIntent();
				context.startActivity(intent);
				break;
			// The share intent gets a fixed chooser title, the share text from AppInfo and the
			// package name.
			case 2:
				intent = MailSender.getInstance().createShareIntent(
						"공유하기",
						AppInfo.from(context).getShareText(),
						context.getPackageName());
				context.startActivity(intent);
				break;
			default:
				return this;
			}
			return this;
		}
		/**
		 * Rows 0 to 2 must stay in the order performAction expects, or a tap would start the wrong
		 * intent.
		 */
		public void buildMenu(ItemSlotList items)
		{
			items.showLeft().setTextViewText("좋은 정보");
			items.showRight().setTextViewText(" ");
			items.getItem(0).getTitleText().setTextViewText("앱 평가");
			items.getItem(0)
			.getDescriptionText()
			.setTextViewText(
					"잘 쓰고 계신가요? 좋은 평가를 해 주시면, 더 좋아지겠죠?");
			items.getItem(0).getValueText().setTextViewText("평가하기");
			items.getItem(0).getIconView()
					.setTextSizeInt(R.dimen.rateTextSize);
			items.getItem(1).getTitleText().setTextViewText("더 많은 앱");
			items.getItem(1)
					.getDescriptionText()
					.setTextViewText(
							"정말 꼭 필요한 앱들이 많이 있어요. 구경해 보세요.");
			items.getItem(1).getValueText().setTextViewText("바로가기");
			items.getItem(1)
					.getIconView()
					.setTextSizeInt(R.dimen.moreAppsTextSize);
			items.getItem(2).getTitleText().setTextViewText("공유하기");
			items.getItem(2)
					.getDescriptionText()
					.setTextViewText(
							"다른 사람에게 앱을 추천해 보세요. 링크를 보냅니다.");
			items.getItem(2).getValueText().setTextViewText("공유하기");
			items.getItem(2)
					.getIconView()
					.setTextSizeInt(R.dimen.shareTextSize);
		}
	}
	public interface ResumeListener
	{
		void onResume();
	}
} // end of main class
