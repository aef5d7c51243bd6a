/*
 * Offers one item for purchase with gold and reports the outcome to a GoldItemListener as an
 * integer code. setProduct must be called before yes is tapped, because the yes and long-press
 * handlers read the stored product. Yes tries to spend the product's cost. On success it adds to
 * the item count and reports 1; otherwise it dismisses itself, opens GoldShop and relays the
 * shop's outcome. Close reports 0, a tap on the main group 8, and a cancel 9 without dismissing.
 */
package com.zalvitia.yes;

import android.content.Context;

import com.base.cont.AppConfig;
import com.base.main.GoldShop;
import com.comm.init.TypefaceManager;
import com.comm.view.DialogView;
import com.solvetro.score.GoldManager;
import com.solvetro.score.ItemManager;
import com.brivodor.sound.SoundManager;
import com.lib.with.util.Strings;
import com.lib.with.vtil.ToastHelper;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

public class GoldItemDialogs {

	private GoldItemDialogs() {}
	public static GoldItemDialog createDialog(Context context) { return new GoldItemDialog(context); }

	public static class GoldItemDialog extends DialogView {

		ItemManager.ItemInfo product;
		AnimatedViewBuilder itemView;
		AnimatedViewBuilder buyView;
		GoldItemListener listener;

		private GoldItemDialog(final Context context) {
			super(context, R.layout.dit_gold_item, 0); useDialogThemeFifth();
			mainGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(8, true); } });
			closeGroup.setClickListener(new AnimatedViewBuilder.ClickListener() { @Override public void onClick2() { notifyResult(0, true); } });

			itemView = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groItem);
			buyView = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groBuy);
			yesGroup.setClickListener(new AnimatedViewBuilder.ClickListener() {
				@Override public void onClick2() {
					SoundManager.getInstance(context).playClick();
					// The item is granted only when spendMidGold returns true. The count added is
					// getPrice(), while the gold spent is getCost().
					if(GoldManager.getInstance(context).spendMidGold(product.getCost())) {
						ItemManager.getInstance(context).addItemCount(product.getId(), product.getPrice());
						notifyResult(1, true);

					} else {
						// This dialog is dismissed before the shop is shown, and the shop's
						// outcome later reaches the listener through notifyResult.
						dismiss();
						GoldShop.create(context).setListener(new GoldShop.GoldShopView.GoldListener() {
							@Override public void onResult(int result) {
								// Shop result 1 adds the item count and reports 1. Any other shop
								// code is passed to this dialog's listener unchanged.
								if(result == 1) {
									ItemManager.getInstance(context).addItemCount(product.getId(), product.getPrice());
									notifyResult(1, true);

								} else {
									notifyResult(result, true);
								}
							}
						}).bindPrices().show(); // show GoldShop
					}
				}

			}).setLongClickListener(new AnimatedViewBuilder.LongClickListener() {
				@Override public boolean onLongClick2() {
					// Outside debug mode the long press does nothing, but returning true still
					// consumes it. In debug mode it grants 30 of the item without spending gold.
					if(AppConfig.debugMode) {
						ItemManager.getInstance(context).addItemCount(product.getId(), 30);
						ToastHelper.getSimpleToastWithText(context, "ok: plus 30").show();
						notifyResult(1, true);
					}
					return true;
				}
			});

			// change font
			TypefaceManager.getHolder(context).apply(titleGroup).apply(itemView).apply(buyView).apply(yesGroup);
		}

		private void notifyResult(int choice, boolean dismiss) {
			SoundManager.getInstance(context).playClick();
			if(listener != null) listener.onResult(choice);
			if(dismiss) dismiss();
		}

		@Override public void onCancelled() { notifyResult(9, false); }

		public GoldItemDialog setListener(final GoldItemListener listener) { this.listener = listener; return this; }
		/**
		 * Stores the product and fills three areas. The title gets fixed text, and the item row
		 * gets the getIcon() value, the name and the price as text. The cost row gets
		 * formatCost(), the gold icon and the purchase question. Returns this for chaining.
		 */
		public GoldItemDialog setProduct(ItemManager.ItemInfo pro) {
			product = pro;

			titleGroup.setTextViewText("Buy Item");

			itemView.setTextSizeInt(pro.getIcon())
					.setTextViewText(pro.getName())
					.setTextValue(pro.getPrice()+ "") ;

			buyView.setTextValue(pro.formatCost())
					.setTextSizeInt(R.drawable.game_end_gold_mid)
					.setTextViewText(Strings.getStringRes(context, R.string.mcu_do_you_want_to_buy));

			yesGroup.setTextViewText(Strings.getStringRes(context, R.string.mcu_buy));

			return this;
		}

		// INTERFACE //////////////////////////
		public static interface GoldItemListener { public void onResult(int result); }

	}
}
