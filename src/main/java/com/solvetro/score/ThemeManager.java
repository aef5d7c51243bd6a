/*
 * Resolves skin-dependent drawables and colours for the game UI from the skin name saved in
 * preferences. get keeps one ThemeManager, which is needed because ThemeResources is an inner
 * class, and returns a new ThemeResources on every call. Nothing about the skin is cached, so each
 * lookup rereads the "skin" preference. getResId appends the skin name to a base drawable name and
 * falls back to other skins when that drawable is missing; the public getters only supply base
 * names. The "skinSize" and "skinNew" preferences record how many skins have been seen, so a
 * changed skin list is flagged as new until refreshSkinIndex clears it.
 */
package com.solvetro.score;

import android.content.Context;
import android.graphics.Color;

import com.comm.init.PrefsManager;
import com.lib.with.util.ResourceHelperFactory;
import com.lib.with.util.StringUtil;

import java.util.ArrayList;

public class ThemeManager {

    public static final String SKIN_WHITE = "white";
    public static final String SKIN_DARK = "dark";

    public static final String SKIN_WALK = "walk";
    private static ThemeManager instance;

    private ThemeManager() {
    }

    private ThemeResources createResources(Context context) {
        return new ThemeResources(context);
    }

    public static ThemeResources get(Context cx) {
        if (instance == null)
            instance = new ThemeManager();
        return instance.createResources(cx);
    }

    public class ThemeResources {
        Context context;
        /**
         * The order fixes the positions that refreshSkinIndex returns: white 0, dark 1, walk 2.
         */
        ArrayList<String> skinNames = new ArrayList<String>();

        private ThemeResources(Context context) {
            this.context = context;

            skinNames.add(SKIN_WHITE);
            skinNames.add(SKIN_DARK);
            skinNames.add(SKIN_WALK);
            // On first use the stored size defaults to 0, so the flag becomes true. Once
            // refreshSkinIndex has saved 3, later constructions store false until the list length
            // changes.
            setSkinNew(getSkinSize() != skinNames.size());
        }

        public int getGameEndAdBack() {
            return getResId("game_end_ad_back");
        }

        public int getGameBarHint() {
            return getResId("game_bar_hint");
        }

        public int getGameBarReset() {
            return getResId("game_bar_reset");
        }

        public int getGameBarSetting() {
            return getResId("game_bar_setting");
        }

        public int getGameBarSkin() {
            return getResId("game_bar_skin");
        }

        /**
         * Any skin name other than the three known ones falls through to 0.
         */
        public int getBackgroundColor() {
            if (StringUtil.isEqual(getSkin(), SKIN_WHITE))
                return Color.WHITE;
            else if (StringUtil.isEqual(getSkin(), "dark"))
                return 0xFF3E4147;
            else if (StringUtil.isEqual(getSkin(), "walk"))
                return 0xFF575651;
            else
                return 0;
        }

        /**
         * Black text on the white skin, white text on dark and walk, and 0 for any other name.
         */
        public int getTextColor() {
            if (StringUtil.isEqual(getSkin(), SKIN_WHITE))
                return 0xFF000000;
            else if (StringUtil.isEqual(getSkin(), "dark"))
                return 0xFFffffff;
            else if (StringUtil.isEqual(getSkin(), "walk"))
                return 0XFFffffff;
            return 0;
        }

        /**
         * Seven ids in a fixed order; an entry is 0 when its drawable is missing in every
         * fallback.
         */
        public ArrayList<Integer> getGameEndRatingIds() {
            ArrayList<Integer> res = new ArrayList<>();
            res.add(getResId("game_end_fantastic"));
            res.add(getResId("game_end_great"));
            res.add(getResId("game_end_cool"));
            res.add(getResId("game_end_fabulous"));
            res.add(getResId("game_end_terrific"));
            res.add(getResId("game_end_brilliant"));
            res.add(getResId("game_end_awesome"));
            return res;
        }

        /**
         * A non-zero id means the drawable was found. For example, "game_bar_hint" on skin "dark"
         * tries game_bar_hint_dark and then game_bar_hint_white, and callers get 0 when neither
         * exists.
         */
        private int getResId(String name) {
            int resId = ResourceHelperFactory.getHelper(context).getDrawableId(name + "_" + getSkin());
            if (resId != 0) {
            } else {
                // "walk" falls back to the dark resource first, every skin finally to the white one
                if (StringUtil.isEqual(getSkin(), "walk")) {
                    resId = ResourceHelperFactory.getHelper(context).getDrawableId(name + "_dark");
                    if (resId != 0)
                        return resId;
                    resId = ResourceHelperFactory.getHelper(context).getDrawableId(name + "_" + SKIN_WHITE);
                } else {
                    resId = ResourceHelperFactory.getHelper(context).getDrawableId(name + "_" + SKIN_WHITE);

                    return resId;
                }
            }
            return resId;
        }

        public int getBlockGridBack() {
            return getResId("block_grid_back");
        }

        public int getBlockGridBlock() {
            return getResId("block_grid_block");
        }

        public int getBlockGridBot() {
            return getResId("block_grid_bot");
        }

        /**
         * The index is joined before the skin suffix, so index 2 on skin dark looks up
         * block_grid_bot2_dark.
         */
        public int getBlockGridBotAt(int index) {
            return getResId("block_grid_bot" + index);
        }

        public int getBlockGridTop() {
            return getResId("block_grid_top");
        }

        public int getBlockGridTopAt(int index) {
            return getResId("block_grid_top" + index);
        }

        /**
         * Values 1 to 9 map to jewel colours; any other value returns 0 without a lookup.
         */
        public int getJewelRes(int value) {
            String name = "";
            if (value == 1)
                name = "jewel_red";
            else if (value == 2)
                name = "jewel_yel";
            else if (value == 3)
                name = "jewel_green";
            else if (value == 4)
                name = "jewel_blue";
            else if (value == 5)
                name = "jewel_purple";
            else if (value == 6)
                name = "jewel_army";
            else if (value == 7)
                name = "jewel_gray";
            else if (value == 8)
                name = "jewel_white";
            else if (value == 9)
                name = "jewel_sky";
            else
                return 0;
            return getResId(name);
        }

        public void setSkinNew(boolean skinNew) {
            PrefsManager.getPrefs(context).putBoolean("skinNew", skinNew);
        }

        public void setSkinSize(int size) {
            PrefsManager.getPrefs(context).putInt("skinSize", size);
        }

        public int getGameEndNext() {
            return getResId("game_end_next");
        }

        public int getGameThemePanel() {
            return getResId("game_theme_panel");
        }

        /**
         * Returns 0 until refreshSkinIndex has stored a size.
         */
        public int getSkinSize() {
            return PrefsManager.getPrefs(context).getInt("skinSize", 0);
        }

        public String getSkin() {
            return PrefsManager.getPrefs(context).getStringOrDefault("skin", ThemeManager.SKIN_WHITE);
        }

        /**
         * Marks the current skin list as seen and returns the position of the saved skin in
         * skinNames. A saved name that is not in the list maps to 0, the white skin's position.
         */
        public int refreshSkinIndex() {
            setSkinSize(skinNames.size());
            setSkinNew(false);
            for (int i = 0; i < skinNames.size(); i++) {
                if (StringUtil.isEqual(skinNames.get(i), getSkin()))
                    return i;
            }
            return 0;
        }

        public int getBlockStoryRes(int value) {
            String name = "";
            if (value == 1)
                name = "block_story_red";
            else if (value == 2)
                name = "block_story_yel";
            else if (value == 3)
                name = "block_story_green";
            else if (value == 4)
                name = "block_story_blue";
            else if (value == 5)
                name = "block_story_purple";
            else if (value == 6)
                name = "block_story_army";
            else if (value == 7)
                name = "block_story_gray";
            else if (value == 8)
                name = "block_story_white";
            else if (value == 9)
                name = "block_story_sky";
            else
                return 0;
            return getResId(name);
        }

        /**
         * Index 0 gives the plain block; other indexes are appended to the base name. For example,
         * value 2 with i 3 on skin walk tries block_story_yel3_walk, then block_story_yel3_dark,
         * then block_story_yel3_white.
         */
        public int getBlockStoryResVariant(int value, int i) {
            if (i == 0) {
                return getBlockStoryRes(value);
            }
            String name = "";
            if (value == 1)
                name = "block_story_red";
            else if (value == 2)
                name = "block_story_yel";
            else if (value == 3)
                name = "block_story_green";
            else if (value == 4)
                name = "block_story_blue";
            else if (value == 5)
                name = "block_story_purple";
            else if (value == 6)
                name = "block_story_army";
            else if (value == 7)
                name = "block_story_gray";
            else if (value == 8)
                name = "block_story_white";
            else if (value == 9)
                name = "block_story_sky";
            else
                return 0;
            return getResId("" + name + i);
        }

        public int getGameThemeRes() {
            return getResId("game_theme");
        }

        /**
         * Defaults to true, matching the constructor's flag on a first run.
         */
        public boolean isSkinNew() {
            return PrefsManager.getPrefs(context).getBoolean("skinNew", true);
        }

        /**
         * Any string is stored. A name outside the three constants gives colour 0 and drawables
         * from the white skin after its own lookup fails.
         */
        public void setSkin(String skin) {
            PrefsManager.getPrefs(context).putString("skin", skin);
        }
    }
}
