/*
 * Loads five font files from assets once and applies them to views. getHolder keeps a single
 * TypefaceApplier built on its first call and gives it the caller's context on every call, without
 * loading the fonts again. The applier's methods set a face on the text view and the button of an
 * AnimatedViewBuilder separately, each only when present, and return the applier for chaining.
 * Weight 1 picks seoulB, 2 picks seoulEB, and any other value picks seoulM.
 */
package com.comm.init;

import android.content.Context;
import android.graphics.Typeface;

import com.comm.view.BackKeyEditText;
import com.lib.with.util.ListWrapperFactory;
import com.lib.with.vtil.ViewAnimationFactory;

import java.util.ArrayList;

public class TypefaceManager {

    private static TypefaceManager instance;

    /**
     * Static and shared by every caller, so each getHolder call changes the context that all of
     * them see.
     */
    private static TypefaceApplier cached;

    private TypefaceManager() { }

    private TypefaceApplier createHolder(Context context) {

        return new TypefaceApplier(context);
    }

    public static TypefaceApplier getHolder(Context context) {

        if (instance == null) {

            instance = new TypefaceManager();
        }

        if (cached == null) {

            cached = instance.createHolder(context);
        }

        // Runs on every call, even when the applier already existed, so the stored context is
        // always the latest caller's.
        cached.updateContext(context);

        return cached;
    }

    /**
     * 애셋 폰트를 한 번만 읽어 두고 뷰에 적용한다.
     */
    public class TypefaceApplier {

        private Context context;

        /**
         * luckiest is the default face for both text views and buttons; nanumBarun is the
         * alternative set by the Nanum methods.
         */
        private Typeface luckiestTypeface;
        private Typeface nanumBarunTypeface;
        private Typeface seoulMediumTypeface;
        private Typeface seoulBoldTypeface;
        private Typeface seoulExtraBoldTypeface;

        private Typeface spareTypefaceB;
        private Typeface spareTypefaceC;

        /**
         * All five files load here on the first getHolder call; Typeface.createFromAsset throws if
         * an asset cannot be found.
         */
        private TypefaceApplier(Context context) {

            this.context = context;

            this.luckiestTypeface = Typeface.createFromAsset(context.getAssets(), "luckiest.ttf");
            this.seoulMediumTypeface = Typeface.createFromAsset(context.getAssets(), "seoulM.ttf");
            this.seoulBoldTypeface = Typeface.createFromAsset(context.getAssets(), "seoulB.ttf");
            this.seoulExtraBoldTypeface = Typeface.createFromAsset(context.getAssets(), "seoulEB.ttf");

            this.nanumBarunTypeface = Typeface.createFromAsset(context.getAssets(), "NanumBarunpenB.ttf");
        }

        public Typeface getDefaultTypeface() {

            return this.luckiestTypeface;

        }

        /**
         * Sets only the text view; setDefaultAltFont covers the button.
         */
        public TypefaceApplier setDefaultFont(ViewAnimationFactory.AnimatedViewBuilder animatedViewBuilder) {

            if (animatedViewBuilder.getTextView() != null) {

                animatedViewBuilder.setTextTypeface(this.luckiestTypeface);
            }

            return this;
        }

        /**
         * Same result as setDefaultAltFont after setDefaultFont, covering both parts of one
         * builder.
         */
        public TypefaceApplier setDefaultFonts(ViewAnimationFactory.AnimatedViewBuilder animatedViewBuilder) {

            setDefaultFont(animatedViewBuilder);
            setDefaultAltFont(animatedViewBuilder);

            return this;
        }

        public TypefaceApplier setDefaultAltFont(ViewAnimationFactory.AnimatedViewBuilder animatedViewBuilder) {

            if (animatedViewBuilder.getButton() != null) {

                animatedViewBuilder.setTypeface(this.luckiestTypeface);
            }

            return this;
        }

        /**
         * Gives every builder both the text view and the button face, the same as calling
         * setDefaultFonts on each builder in turn.
         */
        public TypefaceApplier setDefaultFontAll(ViewAnimationFactory.AnimatedViewBuilder... animatedViewBuilders) {

            ArrayList<ViewAnimationFactory.AnimatedViewBuilder> builders = ListWrapperFactory.getItemList(animatedViewBuilders).toList();

            for(int i = 0; i < builders.size(); i++) {

                setDefaultFont(builders.get(i));
                setDefaultAltFont(builders.get(i));
            }

            return this;
        }

        /**
         * Shorter name for setDefaultFontAll.
         */
        public TypefaceApplier apply(ViewAnimationFactory.AnimatedViewBuilder... animatedViewBuilders) {

            return setDefaultFontAll(animatedViewBuilders);
        }

        /**
         * Shorter name for setDefaultFonts with a single builder.
         */
        public TypefaceApplier addView(ViewAnimationFactory.AnimatedViewBuilder animatedViewBuilder) {

            return setDefaultFonts(animatedViewBuilder);
        }

        public TypefaceApplier setNanumFont(ViewAnimationFactory.AnimatedViewBuilder animatedViewBuilder) {

            if (animatedViewBuilder.getTextView() != null) {

                animatedViewBuilder.setTextTypeface(this.nanumBarunTypeface);
            }

            return this;
        }

        public TypefaceApplier setNanumFonts(ViewAnimationFactory.AnimatedViewBuilder animatedViewBuilder) {

            setNanumFont(animatedViewBuilder);
            setNanumAltFont(animatedViewBuilder);

            return this;
        }

        public TypefaceApplier setNanumAltFont(ViewAnimationFactory.AnimatedViewBuilder animatedViewBuilder) {

            if (animatedViewBuilder.getButton() != null) {

                animatedViewBuilder.setTypeface(this.nanumBarunTypeface);
            }

            return this;
        }

        /**
         * Sets the face on the edit text directly; a null edit text is skipped. For example,
         * weight 2 gives seoulEB, while 0 or 3 gives seoulM.
         */
        public TypefaceApplier setWeightFont(BackKeyEditText editText, int weight) {

            if (editText != null) {

                Typeface value = this.seoulMediumTypeface;

                if (weight == 1) {

                    value = this.seoulBoldTypeface;

                } else if (weight == 2) {

                    value = this.seoulExtraBoldTypeface;
                }

                editText.setTypeface(value);
            }

            return this;
        }

        /**
         * Same weight mapping as setWeightFont, applied to the builder's text view only.
         */
        public TypefaceApplier setWeightFontPrimary(ViewAnimationFactory.AnimatedViewBuilder animatedViewBuilder, int weight) {

            if (animatedViewBuilder.getTextView() != null) {

                Typeface value = this.seoulMediumTypeface;

                if (weight == 1) {

                    value = this.seoulBoldTypeface;

                } else if (weight == 2) {

                    value = this.seoulExtraBoldTypeface;
                }

                animatedViewBuilder.setTextTypeface(value);
            }

            return this;
        }

        /**
         * Applies the same weight to both the text view and the button.
         */
        public TypefaceApplier setWeightFonts(ViewAnimationFactory.AnimatedViewBuilder animatedViewBuilder, int weight) {

            setWeightFontPrimary(animatedViewBuilder, weight);
            setWeightFontAlt(animatedViewBuilder, weight);

            return this;
        }

        /**
         * Same weight mapping as setWeightFontPrimary, applied to the button only.
         */
        public TypefaceApplier setWeightFontAlt(ViewAnimationFactory.AnimatedViewBuilder animatedViewBuilder, int weight) {

            if (animatedViewBuilder.getButton() != null) {

                Typeface value = this.seoulMediumTypeface;

                if (weight == 1) {

                    value = this.seoulBoldTypeface;

                } else if (weight == 2) {

                    value = this.seoulExtraBoldTypeface;
                }

                animatedViewBuilder.setTypeface(value);
            }

            return this;
        }

        /**
         * Called by getHolder so that the shared applier holds the latest caller's context.
         */
        protected void updateContext(Context context) {

            this.context = context;
        }

    }
}
