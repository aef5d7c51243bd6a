/*
 * Supplies ARGB color ints: fixed named colors, indexed palettes, resource lookups and alpha
 * adjustments. Each static accessor lazily creates one shared ColorPalettes and returns a new
 * palette object on every call. The shared instance is needed because the palettes are inner
 * classes and some of them call its withAlpha helper. Palettes built with an opacity scale each
 * color's alpha by opacity/100 when a color is looked up. BoldPalette, MutedPalette, VividPalette
 * and SoftPalette wrap indexes past their length, while FixedPalette and ShadePalette do not. No
 * palette keeps state beyond its array and opacity.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.graphics.Color;

public class ColorPalettes {
    /**
     * Created on the first accessor call; it serves only as the outer instance of the palette
     * classes and as the owner of withAlpha.
     */
    private static ColorPalettes instance;
    private ColorPalettes() {
    }

    private MaterialPalette createMaterialPalette() {
        return new MaterialPalette();
    }

    // helper: scales the alpha channel of a color int by the given factor
    private int withAlpha(int color, float alphaMultiplier) {
        // Scales the existing alpha rather than replacing it: alpha 255 with a multiplier of 0.4
        // gives round(102.0) = 102, and a color already at alpha 128 would drop to round(51.2) =
        // 51. The RGB channels are kept as they are.
        int alpha = Color.alpha(color);
        int newAlpha = Math.round(alpha * alphaMultiplier);
        return Color.argb(newAlpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    private ColorResolver createColorResolver() {
        return new ColorResolver();
    }

    private FixedPalette createFixedPalette() {
        return new FixedPalette();
    }

    private BoldPalette createBoldPalette() {
        return new BoldPalette();
    }
    /**
     * The opacity overloads store a percentage. A value of 0 or below leaves colors at their table
     * alpha, since getColor scales only when opacity > 0.
     */
    private BoldPalette createBoldPalette(int opacity) {
        return new BoldPalette(opacity);
    }



    private MutedPalette createMutedPalette() {
        return new MutedPalette();
    }
    private MutedPalette createMutedPalette(int opacity) {
        return new MutedPalette(opacity);
    }


    private VividPalette createVividPalette(int opacity) {
        return new VividPalette(opacity);
    }

    private SoftPalette createSoftPalette(int opacity) {
        return new SoftPalette(opacity);
    }


    private AccentColors createAccentColors() {
        return new AccentColors();
    }

    private ShadePalette createShadePalette() {
        return new ShadePalette();
    }

    private BasicPalette createBasicPalette() {
        return new BasicPalette();
    }

    /* -------------------- Public static accessors -------------------- */

    public static ColorResolver colorResolver() {
        // Every accessor repeats this null check before delegating, so whichever accessor runs
        // first creates the shared instance.
        if (instance == null) instance = new ColorPalettes();
        return instance.createColorResolver();
    }

    public static FixedPalette fixedPalette() {
        if (instance == null) instance = new ColorPalettes();
        return instance.createFixedPalette();
    }

    public static BoldPalette boldPalette() {
        if (instance == null) instance = new ColorPalettes();
        return instance.createBoldPalette();
    }
    public static BoldPalette boldPalette(int opacity) {
        if (instance == null) instance = new ColorPalettes();
        return instance.createBoldPalette(opacity);
    }


    public static MutedPalette mutedPalette() {
        if (instance == null) instance = new ColorPalettes();
        return instance.createMutedPalette();
    }
    public static MutedPalette mutedPalette(int opacity) {
        if (instance == null) instance = new ColorPalettes();
        return instance.createMutedPalette(opacity);
    }


    public static VividPalette vividPalette(int opacity) {
        if (instance == null) instance = new ColorPalettes();
        return instance.createVividPalette(opacity);
    }

    public static SoftPalette softPalette(int opacity) {
        if (instance == null) instance = new ColorPalettes();
        return instance.createSoftPalette(opacity);
    }
    public static MaterialPalette materialPalette() {
        if (instance == null) instance = new ColorPalettes();
        return instance.createMaterialPalette();
    }


    public static AccentColors accentColors() {
        if (instance == null) instance = new ColorPalettes();
        return instance.createAccentColors();
    }

    public static ShadePalette shadePalette() {
        if (instance == null) instance = new ColorPalettes();
        return instance.createShadePalette();
    }

    public static BasicPalette basicPalette() {
        if (instance == null) instance = new ColorPalettes();
        return instance.createBasicPalette();
    }

    /* -------------------- Inner Classes -------------------- */

    public class ColorResolver {
        private ColorResolver() {
        }

        public int getBlack() {
            return 0xFF000000;
        }

        public int getColorResource(Context ctx, int colorResId) {
            // Reads the color through the context's Resources; an unknown id throws
            // Resources.NotFoundException.
            return ctx.getResources().getColor(colorResId);
        }

        public int getColor(Context ctx, int colorResId) {
            return getColorResource(ctx, colorResId);
        }

        public int withAlphaPercent(int color, int alphaPercent) {
            // Replaces the alpha instead of scaling it, whatever the input color's alpha was: 50
            // percent gives round(127.5) = 128, 100 gives 255, and 0 gives full transparency.
            int alpha = Math.round(alphaPercent * 255f / 100f);
            return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
        }

        public int getTransparent() {
            return 0x00000000;
        }
        public int getWhite() {
            return 0xFFFFFFFF;
        }
    }


    public class FixedPalette {
        /**
         * 14 entries, so valid indexes run from 0 to 13.
         */
        private int[] colors = new int[]{
                0xFFFF6961, 0xFFFFB347, 0xFFFDFD96, 0xFF77DD77, 0xFF779ECB,
                0xFF966FD6, 0xFFF49AC2, 0xFFFFD1DC, 0xFFAEC6CF, 0xFF03C03C,
                0xFFCFCFC4, 0xFFDEA5A4, 0xFFC23B22, 0xFF836953
        };

        private FixedPalette() {
        }

        public int getColor(int n) {
            // Unlike the bold, muted, vivid and soft palettes, this does not wrap: any n outside 0
            // to 13 throws ArrayIndexOutOfBoundsException.
            return colors[n];
        }

        public int getTintedColor(int n, int alpha) {
            // alpha is a percentage that scales the color's current alpha, so 50 turns 255 into
            // round(127.5) = 128.
            int base = getColor(n);
            return withAlpha(base, alpha / 100f);
        }
    }

    public class BoldPalette {
        /**
         * 20 entries.
         */
        private int[] colors = new int[]{
                0xFFEC6941, 0xFF89C997, 0xFFF29B76, 0xFF13B5B1, 0xFFC490BF,
                0xFFB7AA00, 0xFF00B7EE, 0xFF7E6B5A, 0xFFF19EC2, 0xFF8C97CB,
                0xFFAC6A00, 0xFF440062, 0xFFEB6877, 0xFF362E2B, 0xFF007130,
                0xFFA84200, 0xFF0075A9, 0xFF002E73, 0xFFA4005B, 0xFF6A3906
        };
        /**
         * A percentage; the no-argument constructor leaves it at 0, which means no alpha change.
         */
        private int opacity;

        private BoldPalette() {
        }

        private BoldPalette(int opacity) {
            this.opacity = opacity;
        }

        public int getColor(int n) {
            // The following loop subtracts the length until n fits, so 25 maps to 5 and 40 maps to
            // 0. A negative n is not adjusted and throws.
            int count = colors.length;
            while (n >= count) n -= count;
            // Example: opacity 40 scales alpha 255 down to 102, while opacity 100 returns the
            // table color unchanged.
            if (opacity > 0) {
                int base = colors[n];
                return withAlpha(base, opacity / 100f);
            }
            return colors[n];
        }
    }

    public class MutedPalette {
        /**
         * 20 entries, the same count as BoldPalette.
         */
        private int[] colors = new int[]{
                0xFFE2D5C5, 0xFFF5E077, 0xFFF99E6F, 0xFFF1A0A9, 0xFF7AC371,
                0xFF71C8DC, 0xFF3961A9, 0xFF9783C0, 0xFFD5BD99, 0xFFF8C26C,
                0xFFF17FA1, 0xFFB4B6B3, 0xFF4FC2BD, 0xFFB0A7D2, 0xFFA2A588,
                0xFFF26B65, 0xFF6A88C6, 0xFF16A36E, 0xFF614E86, 0xFFF05A7F
        };
        private int opacity;

        private MutedPalette() {
        }

        private MutedPalette(int opacity) {
            this.opacity = opacity;
        }

        public int getColor(int n) {
            // Same wrapping as BoldPalette: with 20 entries, 23 maps to 3.
            int count = colors.length;
            while (n >= count) n -= count;
            if (opacity > 0) {
                int base = colors[n];
                return withAlpha(base, opacity / 100f);
            }
            return colors[n];
        }
    }

    public class VividPalette {
        /**
         * 21 entries, one more than the bold and muted palettes.
         */
        private int[] colors = new int[]{
                0xFFE4003A, 0xFFC5D984, 0xFFF39200, 0xFF0074A6, 0xFFF08590,
                0xFF00A3A6, 0xFF43358B, 0xFFF7A823, 0xFFB81570, 0xFFB69500,
                0xFF814997, 0xFFEA5160, 0xFFFFE843, 0xFF636AAF, 0xFF009A93,
                0xFFE84E0F, 0xFF8F96CB, 0xFF303474, 0xFFDD6B9C, 0xFF00A870,
                0xFFED694B
        };
        private int opacity;

        private VividPalette() {
        }

        private VividPalette(int opacity) {
            this.opacity = opacity;
        }

        public int getColor(int n) {
            // Wraps against 21 entries, so 21 maps to 0 and 45 maps to 3.
            int count = colors.length;
            while (n >= count) n -= count;
            if (opacity > 0) {
                int base = colors[n];
                return withAlpha(base, opacity / 100f);
            }
            return colors[n];
        }
    }

    public class SoftPalette {
        /**
         * 21 entries.
         */
        private int[] colors = new int[]{
                0xFFF8C8D0, 0xFFF9C6C0, 0xFFFCD7B8, 0xFFFFF9C7, 0xFFEDF1C6,
                0xFFBCD5F0, 0xFFD2CDE8, 0xFFE5C3DE, 0xFFEA5160, 0xFFED694B,
                0xFFFFE843, 0xFFF08590, 0xFFF39A8B, 0xFFBC90C1, 0xFFF29EB7,
                0xFF814997, 0xFFD5B4C0, 0xFFC3AEBF, 0xFFD7EAD9, 0xFFF7A823,
                0xFFB81570
        };
        private int opacity;

        private SoftPalette() {
        }

        private SoftPalette(int opacity) {
            this.opacity = opacity;
        }

        public int getColor(int n) {
            // Same wrap against 21 entries, followed by the same opacity scaling as the other
            // indexed palettes.
            int count = colors.length;
            while (n >= count) n -= count;
            if (opacity > 0) {
                int base = colors[n];
                return withAlpha(base, opacity / 100f);
            }
            return colors[n];
        }
    }


    public class MaterialPalette {
        private MaterialPalette() {
        }

        // All methods return actual int colors
        public int getBlue() {
            return 0xFF64B5F6;
        }

        public int getLightBlue() {
            return 0xFFB1DAFB;
        }

        public int getDarkGray() {
            return 0xFF585858;
        }

        public int getLime() {
            return 0xFF7FD91A;
        }

        public int getGreen() {
            return 0xFF6BBC48;
        }

        public int getLightGreen() {
            return 0xFFB5DDA3;
        }

        public int getPaleGreen() {
            return 0xFFD3FFA1;
        }

        public int getDarkGreen() {
            return 0xFF009900;
        }

        public int getLightGray() {
            return 0xFFBDBDBD;
        }

        public int getGray() {
            return 0xFF757575;
        }

        public int getOrange() {
            return 0xFFFF9001;
        }

        public int getLightOrange() {
            return 0xFFFFC681;
        }

        public int getPurple() {
            return 0xFFB555BE;
        }

        public int getLightPurple() {
            return 0xFFD8A8DC;
        }

        public int getRed() {
            return 0xFFFF4004;
        }

        public int getLightRed() {
            return 0xFFFC7D55;
        }

        public int getYellow() {
            return 0xFFFFD54E;
        }

        public int getLightYellow() {
            return 0xFFFFEBAC;
        }

        public int getWhite() {
            return 0xFFFFFFFF;
        }

        public int getTransparent() {
            return 0x00000000;
        }
        public int getBlack() {
            return 0xFF000000;
        }
    }

    public class AccentColors {
        private AccentColors() {
        }

        public int getSkyBlue() {
            return 0xFF00B0F0;
        }

        public int getLightSkyBlue() {
            return 0xFF4FC2EC;
        }

        public int getTeal() {
            return 0xFF72B6B6;
        }

        public int getLightTeal() {
            return 0xFFB4CFCF;
        }

        public int getOrange() {
            return 0xFFF78411;
        }

        public int getLightOrange() {
            return 0xFFF8AF66;
        }

        public int getSteelBlue() {
            return 0xFF7BB3CF;
        }

        public int getLightSteelBlue() {
            return 0xFFB3C5CE;
        }

        public int getAmber() {
            return 0xFFFFC000;
        }

        public int getLightAmber() {
            return 0xFFFAD668;
        }
    }

    public class ShadePalette {
        /**
         * 10 entries, so valid indexes run from 0 to 9.
         */
        private int[] colors = new int[]{
                0xFFE2E2E2, 0xFFD9D9D9, 0xFFD4D4D4, 0xFFC7C7C7, 0xFFABABAB,
                0xFF999999, 0xFF909090, 0xFF777777, 0xFF444444, 0xFF333333
        };

        private ShadePalette() {
        }

        public int getColor(int n) {
            // No wrapping: any n outside 0 to 9 throws ArrayIndexOutOfBoundsException.
            return colors[n];
        }

        public int getTintedColor(int n, int alpha) {
            // Same percentage scaling of the current alpha as FixedPalette.getTintedColor.
            int base = getColor(n);
            return withAlpha(base, alpha / 100f);
        }
    }


    /**
     * Each getter returns the same value as the MaterialPalette getter of the same name.
     */
    public class BasicPalette {
        private BasicPalette() {
        }

        public int getWhite() {
            return 0xFFFFFFFF;
        }
        public int getBlack() {
            return 0xFF000000;
        }
        public int getGray() {
            return 0xFF757575;
        }
        public int getLightGray() {
            return 0xFFBDBDBD;
        }
        public int getDarkGray() {
            return 0xFF585858;
        }

    }
}
