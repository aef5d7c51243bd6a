/*
 * Edits a 6x6 puzzle board. Palette buttons put a piece code into selected, and tapping a grid
 * cell writes that code into values. After each edit, values is turned into text and parsed by
 * GameBoardFactory into cells, which updateViews reads to draw every grid cell. values is
 * therefore the source of the board and cells is derived from it. save checks the parsed board
 * with isSolvable, stores the text in the make table and resets the editor, while showStagePicker
 * loads a stored text back into values.
 */
package com.brivodor.make;

import android.content.Context;
import android.view.ViewGroup;

import com.base.cont.AppDatabase;
import com.base.data.MakeTable.MakeRecord;
import com.base.data.GameDaoFactory.GameEntity;
import com.solvetro.game.GameBoardFactory;
import com.solvetro.game.GameBoardFactory.BoardCell;
import com.zalvitia.list.ListBuilders;
import com.zalvitia.list.ListBuilders.ListEntry;
import com.zalvitia.list.ListBuilders.ListEntryBuilder;
import com.zalvitia.list.NoButtonListDialogFactory;
import com.lib.view.views.ViewParams;
import com.lib.with.ctil.SquareGridFactory;
import com.lib.with.ctil.IntListFactory;
import com.lib.with.util.Logger2;
import com.lib.with.util.ResourceHelperFactory;
import com.lib.with.vtil.ToastHelper;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewAnimationFactory.AnimatedViewBuilder;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class MakeBodyFactory
{
	private MakeBodyFactory()
	{
	}

	public static MakeBodyView create(Context context, ViewGroup parent)
	{
		return new MakeBodyView(context, parent);
	}

	public static class MakeBodyView extends ViewParams
	{
		public interface BodyListener
		{
			void onCellChanged(int pos, int value);
		}

		/**
		 * Every palette button, including block and block-plus, so that selectBlock can clear all
		 * check marks before marking one.
		 */
		ArrayList<AnimatedViewBuilder> blockButtons = new ArrayList<AnimatedViewBuilder>();

		/**
		 * One code per cell in grid-index order, 36 zeros after construction; index k lines up
		 * with gridCells index k and cells index k.
		 */
		ArrayList<Integer> values = new ArrayList<Integer>();
		/**
		 * Replaced as a whole by rebuildCells each time values changes; reset is the only code
		 * that alters its elements in place.
		 */
		ArrayList<BoardCell> cells = new ArrayList<BoardCell>();
		ArrayList<AnimatedViewBuilder> gridCells = new ArrayList<AnimatedViewBuilder>();

		/**
		 * Always a multiple of 10 from 10 to 100; the block button uses it directly as the piece
		 * code, so blocks are 10, 20, …, 100.
		 */
		int blockLevel = 10;
		/**
		 * Code written into a tapped cell; it starts at 0, the value every cell starts with, and
		 * reset leaves it unchanged.
		 */
		int selected;

		AnimatedViewBuilder blockButton;
		AnimatedViewBuilder blockPlusButton;

		AnimatedViewBuilder actorButton;
		AnimatedViewBuilder goalButton;

		AnimatedViewBuilder mouseButton;
		AnimatedViewBuilder mouseHoleButton;
		AnimatedViewBuilder mouseSwitchButton;

		AnimatedViewBuilder towerButton;
		AnimatedViewBuilder goldButton;
		AnimatedViewBuilder emptyButton;
		AnimatedViewBuilder horizontalButton;
		AnimatedViewBuilder rollerButton;

		AnimatedViewBuilder ball1Button;
		AnimatedViewBuilder ball2Button;
		AnimatedViewBuilder ball3Button;

		AnimatedViewBuilder verticalLeftButton;
		AnimatedViewBuilder verticalRightButton;
		AnimatedViewBuilder railButton;

		AnimatedViewBuilder tramButton;
		AnimatedViewBuilder sleepButton;
		AnimatedViewBuilder wheelButton;
		AnimatedViewBuilder hole2Button, hole6Button;

		AnimatedViewBuilder holeRoad26Button;
		AnimatedViewBuilder holeRoad84Button;
		AnimatedViewBuilder holeRoad24Button;
		AnimatedViewBuilder holeRoad46Button;
		AnimatedViewBuilder holeRoad68Button;
		AnimatedViewBuilder holeRoad82Button;

		AnimatedViewBuilder slidePuzzleEmptyButton;
		AnimatedViewBuilder slidePuzzle0Button;
		AnimatedViewBuilder slidePuzzle1Button;
		AnimatedViewBuilder slidePuzzle2Button;
		AnimatedViewBuilder slidePuzzle3Button;
		AnimatedViewBuilder slidePuzzle4Button;
		AnimatedViewBuilder slidePuzzle5Button;
		AnimatedViewBuilder slidePuzzle6Button;
		AnimatedViewBuilder slidePuzzle7Button;
		AnimatedViewBuilder slidePuzzle8Button;

		BodyListener listener;
		ViewGroup layout = parent;

		/**
		 * When true, a successful save shows a toast with the number that follows the last stored
		 * game stage.
		 */
		private boolean addToStage = true;

		private MakeBodyView(Context context, ViewGroup parent)
		{
			super(context, parent, R.layout.make_body);
			{
				blockButton = ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groBlock)
						.setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener()
						{
							@Override
							public void onClick2()
							{
								// Block codes come from the current level, so at level 30 tapping
								// the block button selects 30.
								selected = 0 + blockLevel;
								selectBlock(blockButton);
							}
						});
				blockButtons.add(blockButton);

				blockPlusButton = ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groBlockPlus)
						.setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener()
						{
							@Override
							public void onClick2()
							{
								// The level changes and the new level is selected, but selectBlock
								// is not called, so the check mark stays where it was and only the
								// plus label is redrawn.
								increaseBlockLevel();
								selected = 0 + blockLevel;
								updateViews();
							}
						});
				blockButtons.add(blockPlusButton);

				// Each addBlockButton call wires the click to select the given code and registers
				// the button in blockButtons; negative literals and GameBoardFactory constants are
				// both piece codes.
				actorButton = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groActor), -2);
				goalButton = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groGoal), -1);
				mouseButton = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groMouse), -4);
				mouseHoleButton = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groMouseHole), -5);
				mouseSwitchButton = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groMouseSwitch), -6);
				goldButton = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groGold), -3);
				towerButton = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groTower), GameBoardFactory.CELL_TOWER);
				emptyButton = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groEmpty), GameBoardFactory.CELL_EMPTY);
				horizontalButton = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groHor), GameBoardFactory.CELL_WALL_HOR);
				rollerButton = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groRoller), -7);

				ball1Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groBall1), GameBoardFactory.BALL_11);
				ball2Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groBall2), GameBoardFactory.BALL_22);
				ball3Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groBall3), GameBoardFactory.BALL_33);

				verticalLeftButton = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groVerLeft), GameBoardFactory.CELL_WALL_LEFT);
				verticalRightButton = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groVerRight), GameBoardFactory.CELL_WALL_RIGHT);
				railButton = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groRail), GameBoardFactory.WAY_CELL);

				tramButton = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groTram), GameBoardFactory.TRAM_TOWER);
				wheelButton = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groWheel), -8);
				hole2Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groHole2), GameBoardFactory.HOLE_TOWER_2);
				hole6Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groHole6), GameBoardFactory.HOLE_TOWER_6);

			}
			{
				holeRoad26Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groHoleRoad26), GameBoardFactory.ROAD_26);
				holeRoad84Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groHoleRoad84), GameBoardFactory.ROAD_84);
				holeRoad24Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groHoleRoad24), GameBoardFactory.ROAD_24);
				holeRoad46Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groHoleRoad46), GameBoardFactory.ROAD_46);
				holeRoad68Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groHoleRoad68), GameBoardFactory.ROAD_68);
				holeRoad82Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groHoleRoad82), GameBoardFactory.ROAD_82);
			}
			{
				slidePuzzleEmptyButton = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groSlidePuzzleEmpty), GameBoardFactory.SLIDE_TILE_109);
				slidePuzzle0Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groSlidePuzzle0), GameBoardFactory.SLIDE_TILE_100);
				slidePuzzle1Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groSlidePuzzle1), GameBoardFactory.SLIDE_TILE_101);
				slidePuzzle2Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groSlidePuzzle2), GameBoardFactory.SLIDE_TILE_102);
				slidePuzzle3Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groSlidePuzzle3), GameBoardFactory.SLIDE_TILE_103);
				slidePuzzle4Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groSlidePuzzle4), GameBoardFactory.SLIDE_TILE_104);
				slidePuzzle5Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groSlidePuzzle5), GameBoardFactory.SLIDE_TILE_105);
				slidePuzzle6Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groSlidePuzzle6), GameBoardFactory.SLIDE_TILE_106);
				slidePuzzle7Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groSlidePuzzle7), GameBoardFactory.SLIDE_TILE_107);
				slidePuzzle8Button = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groSlidePuzzle8), GameBoardFactory.SLIDE_TILE_108);
			}
			{
				sleepButton = addBlockButton(
						ViewAnimationFactory.createBuilderForLayout(this.context, layout, R.id.groSleep), GameBoardFactory.SLEEP_ON);
			}
			{
				// i is the row and j the column; the 36 iterations create one view builder, one
				// click listener and one zero in values per cell.
				for (int i = 0; i < 6; ++i) {
					for (int j = 0; j < 6; ++j) {
						// gridCells.get(index) right after add only works if getIndex yields 0 to
						// 35 in the same order the loop adds cells.
						final int index = SquareGridFactory.getGrid(6).getIndex(i, j);

						// The view id is found by name, so index 12 looks up groGrid612.
						gridCells.add(ViewAnimationFactory.createBuilderForLayout(this.context, layout,
								ResourceHelperFactory.getHelper(this.context).getViewId("groGrid6" + index)));
						gridCells.get(index).setClickListener(new AnimatedViewBuilder.ClickListener()
						{
							@Override
							public void onClick2()
							{
								// the first row cannot be edited
								if (index < 6) {
									return;
								}

								// a block placed on a block flips the last digit between 0 and 1
								if (selected >= 10 && values.get(index) >= 10) {
									// Both the selection and the cell must be 10 or more: 30
									// becomes 31 and 31 becomes 30, while a cell ending in any
									// other digit, such as 35, stays unchanged.
									if (values.get(index) % 10 == 0) {
										values.set(index, values.get(index) + 1);
									} else if (values.get(index) % 10 == 1) {
										values.set(index, values.get(index) - 1);
									}
								} else {
									// Any other case overwrites the cell, so selecting 0 or a
									// negative code replaces a block outright.
									values.set(index, selected);
								}
								// cells must be rebuilt before updateViews, which draws only from
								// cells.
								rebuildCells();
								updateViews();
							}
						});
						// Runs after the listener is attached; that is harmless because values is
						// read only when a cell is tapped.
						values.add(0);
					}
				}
				// Parses the all-zero board once so cells already has 36 entries before the first
				// updateViews.
				rebuildCells();
			}
		}

		private void increaseBlockLevel()
		{
			// The level runs 10, 20, …, 100 and then wraps to 10, because 110 fails the bound.
			blockLevel += 10;
			if (blockLevel > 100) {
				blockLevel = 10;
			}
		}

		/**
		 * Clears every registered button's background and then checks the given one; passing null
		 * leaves nothing checked.
		 */
		private void selectBlock(AnimatedViewBuilder selectedButton)
		{
			for (int i = 0; i < blockButtons.size(); i++) {
				blockButtons.get(i).setBackground(R.drawable.empty);
			}
			if (selectedButton != null) {
				selectedButton.setBackground(R.drawable.icon_check_green);
			}
		}

		private void notifyCellChanged(int pos, int value)
		{
			// Forwards only when a listener has been set.
			if (listener != null) {
				listener.onCellChanged(pos, value);
			}
		}

		private boolean isSolvable()
		{
			int goalCount = 0;
			int actorCount = 0;
			int mouseGoalCount = 0;
			int goldCount = 0;
			int towerCount = 0;

			int switchCount = 0;
			int mouseCount = 0;

			// Each cell falls into exactly one branch, taken in order: a mouse goal, which counts
			// as a goal too; a mouse, which must not be kind one and must have mouse state 1; a
			// switch; a non-kind-one actor (kind two) or gold (kind three); and otherwise a goal.
			for (int i = 0; i < cells.size(); i++) {
				if (cells.get(i).isMouseGoal()) {
					mouseGoalCount++;
					goalCount++;
				} else if (!cells.get(i).isKindOne() && cells.get(i).getMouseState() == 1) {
					mouseCount++;
				} else if (cells.get(i).hasSwitch()) {
					switchCount++;
				} else if (!cells.get(i).isKindOne()) {
					if (cells.get(i).isKindTwo()) {
						actorCount++;
					} else if (cells.get(i).isKindThree()) {
						goldCount++;
					}
				} else {
					goalCount++;
				}

				// Towers are counted separately from the branch chain, for any cell whose counter
				// is exactly 1.
				if (cells.get(i).getCounter() == 1) {
					towerCount++;
				}
			}
			// Checks run in this order and the first failure shows its toast and returns false, so
			// only one message appears per save.
			if (goalCount == 0) {
				ToastHelper.getSimpleToastWithText(context, "No Goal.!!").show();
				return false;
			}
			if (actorCount == 0) {
				ToastHelper.getSimpleToastWithText(context, "No Actor.!!").show();
				return false;
			}
			if (goldCount == 0) {
				ToastHelper.getSimpleToastWithText(context, "No Gold.!!").show();
				return false;
			}
			if (towerCount == 0) {
				ToastHelper.getSimpleToastWithText(context, "No Tower.!!").show();
				return false;
			}

			// Mice must pair one-to-one with mouse goals, with at least one switch per goal: one
			// goal, one mouse and zero switches fails, while one goal, one mouse and two switches
			// passes.
			if (mouseGoalCount != mouseCount || mouseGoalCount > switchCount) {
				ToastHelper.getSimpleToastWithText(context, "No Mouse Pair.!!").show();
				return false;
			}

			return true;
		}

		private void rebuildCells()
		{
			// This text form is also what save stores and what showStagePicker parses back, so the
			// three must stay in the same format.
			String serial = IntListFactory.wrapIntList(values).toText();
			cells = GameBoardFactory.getBuilder().parse(serial, 6, 6).getCells();
		}

		/**
		 * value is captured per button, so each click selects its own fixed code.
		 */
		private AnimatedViewBuilder addBlockButton(final AnimatedViewBuilder button, final int value)
		{
			button.setClickListenerWithScaleSmall(new AnimatedViewBuilder.ClickListener()
			{
				@Override
				public void onClick2()
				{
					selected = value;
					selectBlock(button);
				}
			});
			blockButtons.add(button);

			return button;
		}

		public void reset()
		{
			// Walks the cells' length and zeroes values at the same indices, so values must be at
			// least as long as cells.
			for (int i = 0; i < cells.size(); i++) {
				cells.get(i).reset();
				values.set(i, 0);
			}
			// The level goes back to 10, but selected keeps its last code.
			blockLevel = 10;
			selectBlock(null);
			updateViews();
		}

		public MakeBodyView setListener(BodyListener listener)
		{
			this.listener = listener;
			return this;
		}

		public void showStagePicker()
		{
			ListEntryBuilder builder = ListBuilders.getBuilder();
			ArrayList<MakeRecord> makes = AppDatabase.getInstance(context).makeTable().getAll();
			// Entries are labelled from 1, so the third stored record shows as "3", and the stored
			// board text rides along as the entry hint.
			for (int i = 0; i < makes.size(); i++) {
				builder.addEntryWithHint("" + (i + 1), makes.get(i).getManCom());
			}

			NoButtonListDialogFactory.create(context)
					.setListener(new NoButtonListDialogFactory.NoButtonListDialog.NoButtonListener()
					{
						@Override
						public void onResult(int index)
						{
						}

						@Override
						public void onEntrySelected(ListEntry entry)
						{
							// The chosen record's text replaces values as a whole, and then cells
							// and views are rebuilt from it.
							values = IntListFactory.parseIntList(entry.getHint()).toList();
							rebuildCells();
							updateViews();
						}
					})
					.setContent("스테이지 선택", builder.getEntries()).show();
		}

		public void updateViews()
		{
			for (int i = 0; i < gridCells.size(); i++) {
				// Each cell is first labelled with its index; a tower count above zero replaces
				// that label below.
				gridCells.get(i).setTextViewText("" + i);

				// When a cell has no way background, indices 0 through 6 stay blank and every
				// other index gets the grid background; otherwise the cell's own way drawable is
				// used.
				gridCells.get(i).setLayoutBackground(cells.get(i).getWayBackDrawable() == R.drawable.empty ?
						i < 7 ? R.drawable.empty : R.drawable.game_grid_group_back
						: cells.get(i).getWayBackDrawable());
				gridCells.get(i).setTextSizeInt(cells.get(i).getCodeDrawable());
				gridCells.get(i).setTextBackground(cells.get(i).getGridDrawable());
				gridCells.get(i).setBackground(cells.get(i).getDrawable());

				cells.get(i).isKindTwo();

				if (cells.get(i).getTowerCount() > 0) {
					gridCells.get(i).setTextViewText("" + cells.get(i).getTowerCount());
				}
			}
			// The plus button shows the current level, which is how the user sees what a block tap
			// will place.
			blockPlusButton.setTextValue("" + blockLevel);
		}

		public void save()
		{
			// The text is built before the check, but it is stored only if isSolvable passes; on
			// failure the board stays as it is.
			String boardString = IntListFactory.wrapIntList(values).toText();
			if (isSolvable()) {
				AppDatabase.getInstance(context).makeTable().insert(boardString);
				ArrayList<MakeRecord> makes = AppDatabase.getInstance(context).makeTable().getAll();
				// Logs every stored record with a 1-based number and its board text.
				for (int i = 0; i < makes.size(); i++) {
					Logger2.error(i + 1, makes.get(i).getManCom());
				}

				if (addToStage) {
					ArrayList<GameEntity> stages = AppDatabase.getInstance(context).gameDao().getAll();
					// Reads the last stage from the game table and shows the number after it.
					GameEntity lastStage = stages.get(stages.size() - 1);
					ToastHelper.getSimpleToastWithText(context, "스테이지에 추가." + (lastStage.getStage() + 1)).show();
				}

				// Clears the board only after a successful insert.
				reset();
			}
		}
	}
}
