/*
 * Picks the best intent record and the best entity kind for one input message. Building an
 * EntityResult does all the work. It loads every intent record from the database, adds 1.0 credit
 * for each record keyword found in the input, and runs matchText on every entity kind. It then
 * calls rankItems, refineItems and rankEntities in that order, since refineItems only works on the
 * tie group rankItems leaves. Credits are changed on the record objects themselves, and
 * getBestItem and getBestEntity read the outcome.
 */
package com.comm.neural;

import android.content.Context;

import com.base.cont.AppDatabase;
import com.base.data.IntentTable;
import com.base.data.IntentTable.IntentRecord;
import com.lib.with.ctil.ValueFactory;
import com.lib.with.util.ComparableFactory;
import com.lib.with.util.ListUtil;
import com.lib.with.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class EntityResolver {

	private static EntityResolver instance;

	private EntityResolver() {
	}

	private EntityResult newResolver(Context context, String message) {
		return new EntityResult(context, message);
	}

	/**
	 * The cached resolver holds no state; each call builds a new result and rescans the whole
	 * intent table.
	 */
	public static EntityResult getInstance(Context context, String message) {
		if (instance == null) {
			instance = new EntityResolver();
		}
		return instance.newResolver(context, message);
	}

	public static class EntityResult {

		private ArrayList<IntentTable.IntentRecord> items;
		private ArrayList<EntityKind> entities;
		private ArrayList<EntityKind> topEntities;
		private ArrayList<IntentTable.IntentRecord> topItems;
		private String input;

		private EntityResult(Context context, String input) {
			this.input = input;
			this.items = AppDatabase.getDatabase(context).intentDao()
					.listAll();
			this.entities = EntityKind.listAll();

			for (int i = 0; i < items.size(); i++) {
				boostInputMatch(i, items.get(i));
			}

			for (int j = 0; j < entities.size(); j++) {
				entities.get(j).matchText(input);

			}
			rankItems();
			refineItems();
			rankEntities();

		}

		/**
		 * Sorts kinds by descending score and keeps the leading run of equal scores, stopping at
		 * the first score under 1.0. Scores 1.2, 1.2, 1.1 keep two kinds, and a best score of 0.0
		 * keeps none, so getBestEntity returns null.
		 */
		private void rankEntities() {

			topEntities = new ArrayList<EntityKind>();
			Collections.sort(entities, new Comparator<EntityKind>() {
				@Override
				public int compare(EntityKind o1, EntityKind o2) {
					return ComparableFactory.getDoublePair(o1.getScore(),
							o2.getScore()).descending();
				}

			});

			for (int i = 0; i < entities.size(); i++) {
				if (entities.get(i).getScore() < 1.0) { // turning point below
														// minimum credit level
														// of 1.0
					break;
				}
				if (i == 0 || entities.get(i - 1).getScore() == //
						entities.get(i).getScore()) { // top point (highest)
					topEntities.add(entities.get(i));
				} else {
					break;
				}
			}
		}

		/**
		 * Keeps the leading run of equal highest credits with no minimum, so records that gained
		 * nothing can still form the group. An empty table leaves topItems empty.
		 */
		private void rankItems() {
			Collections.sort(items, new Comparator<IntentRecord>() {
				@Override
				public int compare(IntentRecord o1, IntentRecord o2) {
					return ComparableFactory.getDoublePair(o1.getCredit(),
							o2.getCredit()).descending();
				}
			});

			topItems = new ArrayList<IntentTable.IntentRecord>();
			for (int i = 0; i < items.size(); i++) {
				if (i == 0 || items.get(i - 1).getCredit() == items.get(i)
						.getCredit()) { // top point (highest)
					topItems.add(items.get(i));
				} else {
					break;
				}
			}
		}

		private void refineItems() {

			// Runs only on a tie, so a lone top record keeps its place even when its credit is
			// below 1.0.
			if (topItems.size() > 1) {
				ArrayList<String> inputs = ListUtil.splitter(input).split(" ");
				for (int i = 0; i < inputs.size(); i++) {
					String fragment = inputs.get(i);
					// keep chopping until there is no more fragment
					while (fragment.length() > 1) {
						for (int j = 0; j < topItems.size(); j++) {
							boostPrefixMatch(j, fragment, topItems.get(j));
						}
						boolean finished = false;
						int k = 0;
						// finished turns true as soon as any adjacent pair of tied records has
						// different credits.
						while (!finished && k < topItems.size()) {
							finished = k + 1 < topItems.size()
									&& topItems.get(k).getCredit() != topItems
											.get(k + 1).getCredit();
							k++;
						}
						if (finished) {
							break;
						} else {
							fragment = fragment.substring(0,
									fragment.length() - 1);
						}
					}
				}
				
				Collections.sort(topItems, new Comparator<IntentRecord>() {
					@Override
					public int compare(IntentRecord o1, IntentRecord o2) {
						return ComparableFactory.getDoublePair(o1.getCredit(),
								o2.getCredit()).descending();
					}
				});

				// After re-sorting, the tie is cut again, this time dropping records below 1.0.
				// topItems can therefore become empty, and getBestItem then returns null.
				ArrayList<IntentTable.IntentRecord> secondTierItems = new ArrayList<IntentTable.IntentRecord>();
				for (int i = 0; i < topItems.size(); i++) {
					if (topItems.get(i).getCredit() < 1.0) { // turning point
																// below minimum
																// credit level
																// of 1.0
						break;
					}
					if (i == 0 || topItems.get(i - 1).getCredit() == topItems
							.get(i).getCredit()) { // top point (highest)
						secondTierItems.add(topItems.get(i));
					} else {
						break;
					}
				}
				topItems = secondTierItems;
			}
		}

		/**
		 * Exact match only, worth 0.1 per equal keyword; the first blank keyword ends the scan.
		 */
		private void boostPrefixMatch(int index, String fragment,
				IntentRecord item) {
			ArrayList<String> keywords = ValueFactory.parseStrings(item.getKeywordComma()).toList();
			for (int i = 0; i < keywords.size(); i++) {
				if (!StringUtils.hasText(keywords.get(i))) {
					break;
				}
				if (fragment.equals(keywords.get(i))) {
					item.setCredit(item.getCredit() + 0.1);
				}
			}
			topItems.set(index, item);
		}

		/**
		 * Substring match, worth 1.0 per keyword, so keywords "a,b" both found in the input add
		 * 2.0. Blank keywords are skipped, since an empty string is contained in any input.
		 */
		private void boostInputMatch(int index, IntentRecord item) {
			
			ArrayList<String> keywords = ValueFactory.parseStrings(item.getKeywordComma()).toList();
			for (int i = 0; i < keywords.size(); i++) {
				if (!StringUtils.hasText(keywords.get(i))) {
					continue;
				}
				if (input.contains(keywords.get(i))) {
					item.setCredit(item.getCredit() + 1.0);
				}

			}
			items.set(index, item);
		}

		public IntentRecord getBestItem() {
			return topItems.size() > 0 ? topItems.get(0) : null;
		}

		public EntityKind getBestEntity() {

			return topEntities.size() > 0 ? topEntities.get(0) : null;
		}

		public String getInput() {
			return input;
		}

	}
}
