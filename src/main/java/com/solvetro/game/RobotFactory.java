/*
 * Builds the robot's frame animations and turns grid moves into lists of RobotAction steps, each
 * holding a target pixel position, a sprite and an animation code. getRobot returns a new
 * RobotSprites tied to one shared outer instance. loadSprites must run on that object before any
 * attach or create method, because it fills the sprites and lists those methods read. The create
 * methods turn a grid cell into pixels by multiplying by cellSize; the cell comes from
 * SquareGridFactory for a level, or from a raw column and row. createAnimator then turns each
 * action into a motion builder for a view.
 */
package com.solvetro.game;

import android.content.Context;
import android.view.View;

import com.solvetro.event.SpeedConfig;
import com.lib.fram.animator.AnimationBuilderFactory;
import com.lib.with.ctil.SquareGridFactory;
import com.lib.with.util.PercentFactory;
import com.lib.with.vtil.FrameAnimation;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

/**
 * Holds no state of its own beyond the shared instance that the non-static inner class
 * RobotSprites needs as its enclosing object.
 */
public class RobotFactory {

    /**
     * Created on the first getRobot call and reused after that; every RobotSprites is built
     * through it.
     */
    private static RobotFactory factory;

    private RobotFactory() {}

    /**
     * Plain mutable holder of a position, level and frame number; only the frame is set at
     * construction, and the other fields start at zero until their setters run.
     */
    public static class PositionHolder {
        int posX;
        int posY;
        int level;
        int frame;

        public PositionHolder(int frame) {
            this.frame = frame;
        }

        public int getFrame() {
            return frame;
        }

        public int getPosY() {
            return posY;
        }

        public int getLevel() {
            return level;
        }

        public int getPosX() {
            return posX;
        }

        public void setFrame(int frame) {
            this.frame = frame;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setPosition(int x, int y) {
            posX = x;
            posY = y;
        }

        /**
         * Returns the position to the origin but leaves level and frame unchanged.
         */
        public void resetPosition() {
            posX =0;
            posY = 0;
        }
    }

    /**
     * One path step in cell units: appendMoves multiplies dx and dy by cellSize, and nothing here
     * reads count.
     */
    public static class MoveStep {
        int count;
        double dx;
        double dy;

        public MoveStep(int count, double dx, double dy) {
            this.count = count;
            this.dx = dx;
            this.dy = dy;
        }

        public int getCount() {
            return count;
        }

        public double getDx() {
            return dx;
        }

        public double getDy() {
            return dy;
        }
    }

    /**
     * One animation step: a target pixel position, the sprite shown during it, and an actionType
     * code that createAnimator maps to a motion; scale only changes type 0 moves.
     */
    public static class RobotAction {
        Context context;
        FrameAnimation.FrameAnimationBuilder sprite;
        int x;
        int y;
        int actionType;
        /**
         * setIndices replaces this list with the caller's list itself, so later addIndex calls add
         * to the caller's list.
         */
        ArrayList<Integer> indices = new ArrayList<>();
        /**
         * Starts at -1 and changes only through setIndex; index and indices are only stored and
         * returned here.
         */
        int index = -1;
        int scale;

        /**
         * Uses scale 2, which gives a type 0 move a first animator argument of factorA times 1.4.
         */
        public RobotAction(
                Context context,
                FrameAnimation.FrameAnimationBuilder sprite,
                int x,
                int y,
                int actionType
        ) {
            this.context = context;
            this.sprite = sprite;
            this.x = x;
            this.y = y;
            this.actionType = actionType;
            this.scale = 2;
        }

        /**
         * Lets the caller choose scale; createRiseAction and createSideRiseAction pass 0 or the
         * row count here.
         */
        public RobotAction(
                Context context,
                FrameAnimation.FrameAnimationBuilder sprite,
                int x,
                int y,
                int actionType,
                int scale
        ) {
            this.context = context;
            this.sprite = sprite;
            this.x = x;
            this.y = y;
            this.actionType = actionType;
            this.scale = scale;
        }

        public void addIndex(int index) {
            indices.add(index);
        }

        public ArrayList<Integer> getIndices() {
            return indices;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Starts the sprite looping on the view if one is set, then builds the motion from
         * actionType. Codes 6, 7, 8 and any other unlisted value return null, so the result can be
         * null.
         */
        public AnimationBuilderFactory.MotionBuilder createAnimator(View view) {
            if (sprite != null)
                sprite.attachAndLoop(view);

            // Speed values are read again on every call, so a changed setting reaches the next
            // animator built.
            SpeedConfig.SpeedValues values = SpeedConfig.get(context);

            // Type 0 adds a fifth of factorA per scale unit, using double division: with factorA
            // 300 and scale 2 the value is 300 + 300 * 0.4 = 420, and with scale 0 it is just 300.
            if (actionType == 0) {
                return AnimationBuilderFactory.getAnimator()
                        .setEasing(-2.0F)
                        .translateXY(values.getFactorA() + (values.getFactorA() * ((double) scale / 5)), x, y);
            } else if (actionType == 1 || actionType == 2) {
                return AnimationBuilderFactory.getAnimator()
                        .bounceTranslate(values.getFactorA(), x, y, actionType);
            } else if (actionType == 3) {
                return AnimationBuilderFactory.getAnimator()
                        .translateXY(values.getFactorA(), x, y);
            } else if (actionType == 4) {
                // Type 4, used for the hole moves in createHoleAction, takes three times factorA.
                return AnimationBuilderFactory.getAnimator()
                        .translateXY(values.getFactorA() * 3.0, x, y);
            } else if (actionType == 5) {
                // Type 5 is the code appendMoves gives every path step.
                return AnimationBuilderFactory.getAnimator()
                        .translateXY(values.getFactorC(), x, y);
            } else if (actionType == 9) {
                // Type 9 ignores x and y and scales the view to 2 on both axes; createScaleAction
                // builds it.
                return AnimationBuilderFactory.getAnimator()
                        .scaleXY(values.getFactorC(), 2.0F, 2.0F);
            }
            return null;
        }

        public void setIndices(ArrayList<Integer> indices) {
            this.indices = indices;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Non-static, so each instance is bound to a RobotFactory; it owns every sprite and the pixel
     * sizes the create methods use.
     */
    public class RobotSprites {
        /**
         * Number of copies made of each sleep, jump and flip sprite, so index arguments 0 to 4 are
         * valid after one loadSprites call.
         */
        private static final int STEP_COUNT = 5;
        private static final int CELL_SIZE = 170;
        private static final int BASE_OFFSET = 55;

        int cellSize;
        /**
         * Jump height, computed from cellSize through PercentFactory with 120.
         */
        int liftHeight;
        int baseOffset;
        /**
         * Added to the row top for ground positions in appendMoves and createSlideAction.
         */
        int verticalGap;

        Context context;
        FrameAnimation.FrameAnimationBuilder standSprite;
        FrameAnimation.FrameAnimationBuilder jumpRightSprite;
        FrameAnimation.FrameAnimationBuilder jumpLeftSprite;
        FrameAnimation.FrameAnimationBuilder downSprite;
        FrameAnimation.FrameAnimationBuilder downTallSprite;
        FrameAnimation.FrameAnimationBuilder upHoleSprite;
        FrameAnimation.FrameAnimationBuilder downHoleSprite;
        FrameAnimation.FrameAnimationBuilder layingSprite;
        FrameAnimation.FrameAnimationBuilder holeVerSprite;
        FrameAnimation.FrameAnimationBuilder holeHorSprite;
        FrameAnimation.FrameAnimationBuilder holeSlideSprite;
        /**
         * Each list holds one separate builder per index, so attaching index 1 and index 2 to two
         * views uses two distinct builders.
         */
        ArrayList<FrameAnimation.FrameAnimationBuilder> sleepSprites = new ArrayList<>();
        ArrayList<FrameAnimation.FrameAnimationBuilder> jumpSprites = new ArrayList<>();
        ArrayList<FrameAnimation.FrameAnimationBuilder> flipSprites = new ArrayList<>();

        private RobotSprites(Context context) {
            this.context = context;
            this.cellSize = CELL_SIZE;
            this.liftHeight = PercentFactory.create().percentOfInt(cellSize, 120);
            this.baseOffset = BASE_OFFSET;
            // cellSize - (liftHeight - baseOffset) + baseOffset / 5 simplifies to 170 + 55 + 11 -
            // liftHeight, that is 236 - liftHeight.
            this.verticalGap = cellSize - (liftHeight - baseOffset) + (baseOffset / 5);
        }

        /**
         * First frame timed by factorD, then one more frame added through addFramesSameDuration.
         */
        private void addSleepSprite(SpeedConfig.SpeedValues values) {
            sleepSprites.add(
                    FrameAnimation.create(context)
                            .addFrame(R.drawable.game_robot_sleep1, values.getFactorD())
                            .addFramesSameDuration(
                                    R.drawable.game_robot_sleep2
                            )
            );
        }

        /**
         * Same first frame and timing as jumpRightSprite, but it ends on a different frame.
         */
        private void addJumpSprite(SpeedConfig.SpeedValues values) {
            jumpSprites.add(
                    FrameAnimation.create(context)
                            .addFrame(R.drawable.game_robot_jump3, values.getFactorC())
                            .addFramesSameDuration(
                                    R.drawable.game_robot_jump4,
                                    R.drawable.game_robot_jump5)
            );
        }

        private void addFlipSprite(SpeedConfig.SpeedValues values) {
            flipSprites.add(
                    FrameAnimation.create(context)
                            .addFrame(R.drawable.game_robot_jump9, values.getFactorC())
                            .addFramesSameDuration(
                                    R.drawable.game_robot_jump8,
                                    R.drawable.game_robot_jump7
                            )
            );
        }

        /**
         * The single sprites stay null and the three lists stay empty until this runs. SpeedConfig
         * is read once here, so sprites only pick up new speed values on another call. Each call
         * also appends five more copies to each list.
         */
        public RobotSprites loadSprites() {
            SpeedConfig.SpeedValues values = SpeedConfig.get(context);

            for (int i = 0; i < STEP_COUNT; i++) {
                addSleepSprite(values);
                addJumpSprite(values);
                addFlipSprite(values);
            }

            // Standing loop timed by factorA, unlike the movement sprites, which use factorC.
            standSprite = FrameAnimation.create(context)
                    .addFrame(R.drawable.game_robot1, values.getFactorA())
                    .addFramesSameDuration(
                            R.drawable.game_robot2,
                            R.drawable.game_robot1,
                            R.drawable.game_robot3
                    );

            jumpRightSprite = FrameAnimation.create(context)
                    .addFrame(R.drawable.game_robot_jump3, values.getFactorC())
                    .addFramesSameDuration(
                            R.drawable.game_robot_jump4,
                            R.drawable.game_robot_jump4
                    );

            jumpLeftSprite = FrameAnimation.create(context)
                    .addFrame(R.drawable.game_robot_jump9, values.getFactorC())
                    .addFramesSameDuration(
                            R.drawable.game_robot_jump8,
                            R.drawable.game_robot_jump8
                    );

            downSprite = FrameAnimation.create(context)
                    .addFrame(R.drawable.game_robot_down4, values.getFactorC())
                    .addFramesSameDuration(
                            R.drawable.game_robot_down4,
                            R.drawable.game_robot_down4
                    );

            downTallSprite = FrameAnimation.create(context)
                    .addFrame(R.drawable.game_robot_down8, values.getFactorC())
                    .addFramesSameDuration(
                            R.drawable.game_robot_down8,
                            R.drawable.game_robot_down8
                    );

            // Starts and ends on the up frame with eight hole frames in between; downHoleSprite
            // has the same shape with the down frame.
            upHoleSprite = FrameAnimation.create(context)
                    .addFrame(R.drawable.game_robot_up, values.getFactorC())
                    .addFramesSameDuration(
                            R.drawable.game_robot_hole,
                            R.drawable.game_robot_hole,
                            R.drawable.game_robot_hole,
                            R.drawable.game_robot_hole,
                            R.drawable.game_robot_hole,
                            R.drawable.game_robot_hole,
                            R.drawable.game_robot_hole,
                            R.drawable.game_robot_hole,
                            R.drawable.game_robot_up
                    );

            downHoleSprite = FrameAnimation.create(context)
                    .addFrame(R.drawable.game_robot_down, values.getFactorC())
                    .addFramesSameDuration(
                            R.drawable.game_robot_hole,
                            R.drawable.game_robot_hole,
                            R.drawable.game_robot_hole,
                            R.drawable.game_robot_hole,
                            R.drawable.game_robot_hole,
                            R.drawable.game_robot_hole,
                            R.drawable.game_robot_hole,
                            R.drawable.game_robot_hole,
                            R.drawable.game_robot_down
                    );

            // A single frame, so looping it shows a still pose.
            layingSprite = FrameAnimation.create(context)
                    .addFrame(R.drawable.game_robot_lay, values.getFactorC()
                    );

            holeVerSprite = FrameAnimation.create(context)
                    .addFrame(R.drawable.game_hole_move_ver, values.getFactorC()
                    );

            holeHorSprite = FrameAnimation.create(context)
                    .addFrame(R.drawable.game_hole_move_hor, values.getFactorC()
                    );

            // Shows the down frame at half the factorC value, then the horizontal hole frame;
            // appendMoves uses it for the first vertical step of an unshifted path.
            holeSlideSprite = FrameAnimation.create(context)
                    .addFrame(R.drawable.game_robot_down, values.getFactorC() / 2.0
                    )
                    .addFramesSameDuration(
                            R.drawable.game_hole_move_hor
                    );

            return this;
        }

        public RobotSprites attachLaying(View view) {
            layingSprite.attachAndLoop(view);
            return this;
        }

        /**
         * The index must be below the list size, which is 5 after one loadSprites call, or get
         * throws.
         */
        public RobotSprites attachFlip(View view, int index) {
            flipSprites.get(index).attachAndLoop(view);
            return this;
        }

        public RobotSprites attachJump(View view, int index) {
            jumpSprites.get(index).attachAndLoop(view);
            return this;
        }

        /**
         * count is used as a list index, with the same bound as attachFlip.
         */
        public RobotSprites attachSleep(View view, int count) {
            sleepSprites.get(count).attachAndLoop(view);
            return this;
        }

        public RobotSprites attachStand(View view) {
            standSprite.attachAndLoop(view);
            return this;
        }

        /**
         * Grid coordinates are swapped on the way to pixels: getY times cellSize becomes x and
         * getX times cellSize becomes y. For coordinate (2, 3) the action targets x 510, y 340,
         * and the default scale gives type 0 factorA times 1.4.
         */
        public ArrayList<RobotAction> createDownAction(int level, int rowIndex) {
            ArrayList<RobotAction> actions = new ArrayList<>();
            SquareGridFactory.Coordinate coord = SquareGridFactory.getGrid(level).coordinateAt(rowIndex);

            actions.add(new RobotAction(context, downSprite, coord.getY() * cellSize, coord.getX() * cellSize, 0));

            return actions;
        }

        /**
         * Adds one type 5 action per move to the list passed in and returns that same list, so it
         * can extend the output of another create method. The start position depends on shift and
         * style before the moves are summed.
         */
        public ArrayList<RobotAction> appendMoves(int level, ArrayList<RobotAction> actions, ArrayList<MoveStep> moves, boolean shift, int style, int rowIndex) {
            SquareGridFactory.Coordinate coord = SquareGridFactory.getGrid(level).coordinateAt(rowIndex);
            int startX = coord.getY() * cellSize;
            // The default start sits verticalGap below the row top.
            int startY = coord.getX() * cellSize + verticalGap;

            // Style 1 starts at the lifted jump height that the jump actions use instead.
            if (style == 1) {
                startY = coord.getX() * cellSize - liftHeight + baseOffset;
            }

            // Without shift the start is computed again and the style 1 value above is dropped:
            // style 1 starts at the row top plus verticalGap, and other styles start one cell
            // lower.
            if (!shift) {
                startY = (coord.getX() * cellSize + verticalGap) + ((style == 1) ? 0 : cellSize);
            }

            // Each step moves on from the position reached by the previous one.
            for (int i = 0; i < moves.size(); i++) {
                // Each offset is truncated to int before it is added, so fractions are lost at
                // every step: two steps of dx 0.25 move 42 + 42 = 84 pixels, not 85.
                startX += (int) (moves.get(i).getDx() * cellSize);
                startY += (int) (moves.get(i).getDy() * cellSize);

                // A move with no x change counts as vertical; the compare is an exact 0.0, so any
                // non-zero dx, however small, counts as horizontal.
                if (moves.get(i).getDx() == 0.0) {
                    if (shift || i != 0) {
                        actions.add(new RobotAction(context, holeVerSprite, startX, startY, 5));
                    } else {
                        // Only the first step of an unshifted path shows the slide sprite.
                        actions.add(new RobotAction(context, holeSlideSprite, startX, startY, 5));
                    }
                } else {
                    actions.add(new RobotAction(context, holeHorSprite, startX, startY, 5));
                }
            }

            return actions;
        }

        /**
         * One type 2 jump from the cell at the lifted y, the row top minus liftHeight plus
         * baseOffset. jumpLeft true picks a jumpSprites copy and false picks a flipSprites copy,
         * both at frameIndex.
         */
        public ArrayList<RobotAction> createJumpAction(int level, int rowIndex, boolean jumpLeft, int frameIndex) {
            ArrayList<RobotAction> actions = new ArrayList<>();
            SquareGridFactory.Coordinate coord = SquareGridFactory.getGrid(level).coordinateAt(rowIndex);

            if (jumpLeft) {
                actions.add(new RobotAction(
                        context,
                        jumpSprites.get(frameIndex),
                        coord.getY() * cellSize,
                        coord.getX() * cellSize - liftHeight + baseOffset,
                        2));
            } else {
                actions.add(new RobotAction(
                        context,
                        flipSprites.get(frameIndex),
                        coord.getY() * cellSize,
                        coord.getX() * cellSize - liftHeight + baseOffset,
                        2));
            }

            return actions;
        }

        /**
         * Jumps first and, when rows is 0 or less, returns only the jump. Otherwise two type 0
         * moves follow: back to the row top with scale 0, then down to the jump y plus baseOffset
         * / 4 (13) plus rows + 1 cells, with scale rows. For rows 2 that last y is the jump y plus
         * 13 + 510, and its animator argument is factorA times 1.4.
         */
        public ArrayList<RobotAction> createRiseAction(
                int level, int rowIndex, int rows, boolean jumpLeft, int frameIndex
        ) {
            ArrayList<RobotAction> actions = new ArrayList<>();
            SquareGridFactory.Coordinate coord = SquareGridFactory.getGrid(level).coordinateAt(rowIndex);

            if (jumpLeft) {
                actions.add(new RobotAction(
                        context,
                        jumpSprites.get(frameIndex),
                        coord.getY() * cellSize,
                        coord.getX() * cellSize - liftHeight + baseOffset,
                        2));

                // The early return keeps a list of one action when there is nothing to descend.
                if (rows <= 0) return actions;

                actions.add(new RobotAction(context,
                        downSprite,
                        coord.getY() * cellSize,
                        coord.getX() * cellSize,
                        0, 0));

                actions.add(new RobotAction(context,
                        downSprite,
                        coord.getY() * cellSize,
                        coord.getX() * cellSize - liftHeight + baseOffset + (baseOffset / 4) + (rows * cellSize + cellSize),
                        0, rows));
            } else {
                // Mirrors the branch above, using flip and downTall sprites.
                actions.add(new RobotAction(
                        context,
                        flipSprites.get(frameIndex),
                        coord.getY() * cellSize,
                        coord.getX() * cellSize - liftHeight + baseOffset,
                        2));

                if (rows <= 0) return actions;

                actions.add(new RobotAction(context,
                        downTallSprite,
                        coord.getY() * cellSize,
                        coord.getX() * cellSize,
                        0, 0));

                actions.add(new RobotAction(context,
                        downTallSprite,
                        coord.getY() * cellSize,
                        coord.getX() * cellSize - liftHeight + baseOffset + (baseOffset / 4) + (rows * cellSize + cellSize),
                        0, rows));
            }

            return actions;
        }

        /**
         * Like createRiseAction, but the jump lands one cell right when forward and one cell left
         * otherwise. Only one type 0 move follows, with no stop at the row top.
         */
        public ArrayList<RobotAction> createSideRiseAction(
                int level, int rowIndex, int rows, boolean forward, int frameIndex
        ) {
            ArrayList<RobotAction> actions = new ArrayList<>();
            SquareGridFactory.Coordinate coord = SquareGridFactory.getGrid(level).coordinateAt(rowIndex);

            if (forward) {
                actions.add(new RobotAction(
                        context,
                        jumpSprites.get(frameIndex),
                        coord.getY() * cellSize + cellSize,
                        coord.getX() * cellSize - liftHeight + baseOffset,
                        2));

                if (rows <= 0) return actions;

                actions.add(new RobotAction(context,
                        downSprite,
                        cellSize + coord.getY() * cellSize,
                        coord.getX() * cellSize - liftHeight + baseOffset + (baseOffset / 4) + (rows * cellSize + cellSize),
                        0, rows));
            } else {
                actions.add(new RobotAction(
                        context,
                        flipSprites.get(frameIndex),
                        coord.getY() * cellSize - cellSize,
                        coord.getX() * cellSize - liftHeight + baseOffset,
                        2));

                if (rows <= 0) return actions;

                actions.add(new RobotAction(context,
                        downTallSprite,
                        coord.getY() * cellSize - cellSize,
                        coord.getX() * cellSize - liftHeight + baseOffset + (baseOffset / 4) + (rows * cellSize + cellSize),
                        0, rows));
            }

            return actions;
        }

        public ArrayList<RobotAction> createSideJumpAction(int level, int rowIndex, boolean forward, int rows) {
            ArrayList<RobotAction> actions = new ArrayList<>();
            SquareGridFactory.Coordinate coord = SquareGridFactory.getGrid(level).coordinateAt(rowIndex);

            // Higher targets start the jump a little further up.
            int lift;
            if (rows > 0) {
                // Integer math: rows 3 gives -165 / 7 = -23 because Java truncates toward zero, so
                // the start y moves 23 pixels toward the top.
                lift = -rows * baseOffset / 7;
            } else {
                lift = 0;
            }

            // A type 1 bounce one cell right with jumpRightSprite when forward, and one cell left
            // with jumpLeftSprite otherwise.
            if (forward) {
                actions.add(new RobotAction(
                        context,
                        jumpRightSprite,
                        cellSize + coord.getY() * cellSize,
                        coord.getX() * cellSize - liftHeight + baseOffset + lift,
                        1));
            } else {
                actions.add(new RobotAction(
                        context,
                        jumpLeftSprite,
                        coord.getY() * cellSize - cellSize,
                        coord.getX() * cellSize - liftHeight + baseOffset + lift,
                        1));
            }

            return actions;
        }

        /**
         * Takes column and row directly, with no grid lookup and no swap: x is column times
         * cellSize and y is row times cellSize. Only directions 4 and 8 yield an action, any other
         * returns an empty list, and the caller chooses actionType.
         */
        public ArrayList<RobotAction> createDirectedJumpAction(int column, int row, int direction, int actionType, boolean forward) {
            ArrayList<RobotAction> actions = new ArrayList<>();
            RobotAction action;

            // Direction 4 uses jumpRightSprite going forward and the first jumpSprites copy going
            // back; direction 8 uses jumpLeftSprite and the first flipSprites copy.
            if (direction == 4) {
                if (forward) {
                    action = new RobotAction(context, jumpRightSprite, column * cellSize, row * cellSize, actionType);
                } else {
                    action = new RobotAction(context, jumpSprites.get(0), column * cellSize, row * cellSize, actionType);
                }
            } else {
                if (direction != 8) return actions;

                if (forward) {
                    action = new RobotAction(context, jumpLeftSprite, column * cellSize, row * cellSize, actionType);
                } else {
                    action = new RobotAction(context, flipSprites.get(0), column * cellSize, row * cellSize, actionType);
                }
            }

            actions.add(action);
            return actions;
        }

        /**
         * A type 2 jump at the from cell, followed by a move to the to cell, both from raw column
         * and row values. holeType 1 gives a type 3 drop, while 2 and 3 give type 4 moves with the
         * up or down hole sprite.
         */
        public ArrayList<RobotAction> createHoleAction(int fromColumn, int fromRow, int toColumn, int toRow, int direction, int holeType) {
            ArrayList<RobotAction> actions = new ArrayList<>();
            RobotAction action;

            if (direction == 4) {
                actions.add(new RobotAction(context, jumpSprites.get(0), fromColumn * cellSize, fromRow * cellSize, 2));

                if (holeType == 1) {
                    action = new RobotAction(context, downSprite, toColumn * cellSize, cellSize * toRow, 3);
                } else if (holeType == 2) {
                    action = new RobotAction(context, upHoleSprite, toColumn * cellSize, cellSize * toRow, 4);
                } else {
                    // An unknown holeType returns the list holding only the jump.
                    if (holeType != 3) return actions;

                    action = new RobotAction(context, downHoleSprite, toColumn * cellSize, cellSize * toRow, 4);
                }
            } else {
                // Directions other than 4 and 8 return an empty list; direction 8 swaps in the
                // flip and downTall sprites.
                if (direction != 8) return actions;

                actions.add(new RobotAction(context, flipSprites.get(0), fromColumn * cellSize, fromRow * cellSize, 2));

                if (holeType == 1) {
                    action = new RobotAction(context, downTallSprite, toColumn * cellSize, cellSize * toRow, 3);
                } else if (holeType == 2) {
                    action = new RobotAction(context, upHoleSprite, toColumn * cellSize, cellSize * toRow, 4);
                } else {
                    if (holeType != 3) return actions;

                    action = new RobotAction(context, downHoleSprite, toColumn * cellSize, cellSize * toRow, 4);
                }
            }

            actions.add(action);
            return actions;
        }

        /**
         * Two moves with the same sprite: a type 1 bounce at the from cell, then a type 2 bounce
         * at the to cell. Direction 4 uses downSprite, 8 uses downTallSprite, and anything else
         * returns an empty list.
         */
        public ArrayList<RobotAction> createFallAction(int fromColumn, int fromRow, int toColumn, int toRow, int direction) {
            ArrayList<RobotAction> actions = new ArrayList<>();
            RobotAction action;

            if (direction == 4) {
                actions.add(new RobotAction(context, downSprite, fromColumn * cellSize, fromRow * cellSize, 1));
                action = new RobotAction(context, downSprite, toColumn * cellSize, toRow * cellSize, 2);
            } else {
                if (direction != 8) return actions;

                actions.add(new RobotAction(context, downTallSprite, fromColumn * cellSize, fromRow * cellSize, 1));
                action = new RobotAction(context, downTallSprite, toColumn * cellSize, toRow * cellSize, 2);
            }

            actions.add(action);
            return actions;
        }

        public ArrayList<RobotAction> createLandAction(int level, int rowIndex, boolean forward) {
            ArrayList<RobotAction> actions = new ArrayList<>();
            SquareGridFactory.Coordinate coord = SquareGridFactory.getGrid(level).coordinateAt(rowIndex);

            if (forward) {
                // y is the row top plus 55 - 110 / 3 with integer division, that is 55 - 36 = 19
                // pixels lower.
                actions.add(new RobotAction(
                        context,
                        downSprite,
                        cellSize * coord.getY(),
                        coord.getX() * cellSize + baseOffset - baseOffset * 2 / 3,
                        0));
            } else {
                actions.add(new RobotAction(
                        context,
                        downTallSprite,
                        coord.getY() * cellSize,
                        coord.getX() * cellSize + baseOffset - baseOffset * 2 / 3,
                        0));
            }

            return actions;
        }

        /**
         * Two type 3 moves at fractional cell offsets, each cast to int after scaling. With
         * coordinate (1, 2), startDx 0.5, startDy 0, stepDx 1 and endDy 0.5, x goes from 425 to
         * 595 and y from 170 to 255, each plus verticalGap.
         */
        public ArrayList<RobotAction> createSlideAction(int level, int rowIndex, double startDx, double startDy, double stepDx, double endDy) {
            ArrayList<RobotAction> actions = new ArrayList<>();
            SquareGridFactory.Coordinate coord = SquareGridFactory.getGrid(level).coordinateAt(rowIndex);

            actions.add(new RobotAction(
                    context,
                    downSprite,
                    (int) ((coord.getY() + startDx) * cellSize),
                    (int) ((coord.getX() + startDy) * cellSize + verticalGap),
                    3));
            actions.add(new RobotAction(
                    context,
                    downSprite,
                    (int) ((coord.getY() + startDx + stepDx) * cellSize),
                    (int) ((coord.getX() + endDy) * cellSize + verticalGap),
                    3));

            return actions;
        }

        /**
         * A single type 9 action at the cell; createAnimator ignores x and y for this type, so
         * only the sprite and the scale-up matter.
         */
        public ArrayList<RobotAction> createScaleAction(int level, int rowIndex, boolean forward) {
            ArrayList<RobotAction> actions = new ArrayList<>();
            SquareGridFactory.Coordinate coord = SquareGridFactory.getGrid(level).coordinateAt(rowIndex);

            if (forward) {
                actions.add(new RobotAction(context, downSprite, cellSize * coord.getY(), coord.getX() * cellSize, 9));
            } else {
                actions.add(new RobotAction(context, downTallSprite, coord.getY() * cellSize, coord.getX() * cellSize, 9));
            }

            return actions;
        }
    }

    /**
     * Needed because RobotSprites is an inner class and can only be built from an outer instance.
     */
    private RobotSprites createRobot(Context context) {
        return new RobotSprites(context);
    }

    /**
     * Reuses the one factory but returns a new RobotSprites on every call, so loadSprites has to
     * run on each result before it is used.
     */
    public static RobotSprites getRobot(Context context) {
        if (factory == null) {
            factory = new RobotFactory();
        }
        return factory.createRobot(context);
    }
}
