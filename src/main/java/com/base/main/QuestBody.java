/*
 * Plays a scripted demo of the quiz board. Three word cards and three meaning cards are closed,
 * opened in turn with fixed sample text, filled with an answer, highlighted and finally shaken.
 * resetQuiz starts it, and each step is launched from inside the previous step's CompletionCheck.
 * As a result, the six closing steps, then revealWords, revealMeans and flashMeans run strictly in
 * that order. Card views live in two parallel lists indexed 0 to 2, and every chained step uses
 * the same pair of timing weights.
 */
package com.base.main;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.score.ThemeManager;
import com.lib.fram.anim.FadeAnim;
import com.lib.view.views.ViewParams;
import com.lib.with.vtil.ColorPalettes;
import com.lib.with.vtil.ViewAnimationFactory;
import com.comm.init.TypefaceManager;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class QuestBody {
    private QuestBody() {
    }

    public static QuestBodyView create(Context cont, ViewGroup parent) {
        return new QuestBodyView(cont, parent);
    }

    public static class QuestBodyView extends ViewParams {
        /**
         * Index i holds the view for groBodyWord(i+1). The helpers below take 0-based indices, so
         * the add order in the constructor decides which card each index moves.
         */
        ArrayList<ViewAnimationFactory.AnimatedViewBuilder> wordViews;
        /**
         * Index i holds the view for groBodyMean(i+1). revealWords pairs word card i with meaning
         * card i.
         */
        ArrayList<ViewAnimationFactory.AnimatedViewBuilder> meanViews;
        /**
         * Passed as the duration to every chained step, and multiplied by 5.0 in flashMeans, which
         * gives 4.0 for the shake. Changing it rescales every step of the demo.
         */
        double primaryWeight = 0.8;
        /**
         * Passed as the wait time of every chained step; flashMeans does not use it.
         */
        double secondaryWeight = 0.2;
        QuestListener listener;

        /**
         * Each list gets exactly three entries here, which is the range the 0 to 2 indices below
         * rely on. Any other index would throw from ArrayList.get.
         */
        private QuestBodyView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.main_body_quest);
            ViewAnimationFactory.AnimatedViewBuilder fadeBuilder;
            wordViews = new ArrayList<>();
            meanViews = new ArrayList<>();
            TypefaceManager.getHolder(context);
            fadeBuilder = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groBodyWord1);
            wordViews.add(fadeBuilder);
            fadeBuilder = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groBodyWord2);
            wordViews.add(fadeBuilder);
            fadeBuilder = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groBodyWord3);
            wordViews.add(fadeBuilder);
            fadeBuilder = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groBodyMean1);
            meanViews.add(fadeBuilder);
            fadeBuilder = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groBodyMean2);
            meanViews.add(fadeBuilder);
            fadeBuilder = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groBodyMean3);
            meanViews.add(fadeBuilder);
        }

        public QuestBodyView setListener(QuestListener listener) {
            this.listener = listener;
            return this;
        }

        public interface QuestListener {
            void onResult(int result);
        }

        private void dispatchSelected(int type) {
            if (listener != null) listener.onResult(type);
        }

        /**
         * Tints the meaning text blue and returns the same builder, so the caller can chain an
         * animation on it. The background and text content are left as they are.
         */
        private ViewAnimationFactory.AnimatedViewBuilder highlightMean(int index) {
            return meanViews.get(index).setTextColorValue(ColorPalettes.colorResolver().getColor(context, R.color.blue));
        }

        /**
         * Puts the closed background on a meaning card without clearing its text, unlike
         * closeWord, which also blanks the word.
         */
        private ViewAnimationFactory.AnimatedViewBuilder closeMean(int index) {
            return meanViews.get(index).setLayoutBackground(R.drawable.game_mean_close);
        }

        /**
         * meanStr goes to the text value and fontData to the text view text. revealWords passes
         * the placeholder "OOO" as fontData, which revealMeans later overwrites through the same
         * setter.
         */
        private ViewAnimationFactory.AnimatedViewBuilder openMean(int index, String fontData, String meanStr) {
            return meanViews.get(index).setLayoutBackground(R.drawable.game_mean_open).setTextValue(meanStr).setTextViewText(fontData);
        }

        /**
         * Writes the answer into the text view text at 70 dp in the current theme colour. This
         * replaces the "OOO" placeholder but keeps the sentence fragment that openMean put in the
         * text value. The theme colour is later replaced by blue in the highlight steps.
         */
        private ViewAnimationFactory.AnimatedViewBuilder showMeanText(int index, String fontData) {
            return meanViews.get(index).setTextColorValue(ThemeManager.get(context).getTextColor()).setTextViewText(fontData).setTextSizeDp(70);
        }

        /**
         * Blanks the word text as well as switching to the closed background, so a replay starts
         * with empty word cards.
         */
        private ViewAnimationFactory.AnimatedViewBuilder closeWord(int index) {
            return wordViews.get(index).setLayoutBackground(R.drawable.game_word_close).setTextValue("");
        }

        /**
         * Sets the open background and the given word before the caller starts the animation, so
         * the fade runs on the new content.
         */
        private ViewAnimationFactory.AnimatedViewBuilder openWord(int index, String val) {
            return wordViews.get(index).setLayoutBackground(R.drawable.game_word_open).setTextValue(val);
        }

        /**
         * Starts all three shakes one after another without waiting, so they run together, each
         * lasting 0.8 * 5.0 = 4.0. Their CompletionCheck callbacks start nothing, so the demo ends
         * here.
         */
        private void flashMeans() {
            highlightMean(0).startTextAnimation(FadeAnim.levelZero().setDuration(primaryWeight * 5.0).shakeStrong(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                @Override
                public boolean isComplete() {
                    return false;
                }
            });
            highlightMean(1).startTextAnimation(FadeAnim.levelZero().setDuration(primaryWeight * 5.0).shakeStrong(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                @Override
                public boolean isComplete() {
                    return false;
                }
            });
            highlightMean(2).startTextAnimation(FadeAnim.levelZero().setDuration(primaryWeight * 5.0).shakeStrong(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                @Override
                public boolean isComplete() {
                    return false;
                }
            });
        }

        /**
         * Alternates word and meaning cards: word 0, meaning 0, word 1, meaning 1, word 2, meaning
         * 2. Each step is started from the previous step's callback, and the last one hands over
         * to revealMeans. The three meaning steps all show "OOO" next to a different fragment.
         */
        private void revealWords() {
            openWord(0, "나비").startAnimationForBuilder(FadeAnim.levelZero().setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                @Override
                public boolean isComplete() {
                    // The next card is prepared and animated only inside this callback. Started
                    // outside it, the card would animate at the same time as the previous step
                    // instead of after it.
                    ViewAnimationFactory.AnimatedViewBuilder view = openMean(0, "OOO", "를 이르는 말");
                    FadeAnim.FadeBuilder fadeBuilder = FadeAnim.levelZero();
                    view.startAnimationForBuilder(fadeBuilder.setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                        @Override
                        public boolean isComplete() {
                            ViewAnimationFactory.AnimatedViewBuilder view = openWord(1, "성묘");
                            FadeAnim.FadeBuilder fadeBuilder = FadeAnim.levelZero();
                            view.startAnimationForBuilder(fadeBuilder.setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                                @Override
                                public boolean isComplete() {
                                    ViewAnimationFactory.AnimatedViewBuilder view = openMean(1, "OOO", "다 자란 ");
                                    FadeAnim.FadeBuilder fadeBuilder = FadeAnim.levelZero();
                                    view.startAnimationForBuilder(fadeBuilder.setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                                        @Override
                                        public boolean isComplete() {
                                            ViewAnimationFactory.AnimatedViewBuilder view = openWord(2, "집사");
                                            FadeAnim.FadeBuilder fadeBuilder = FadeAnim.levelZero();
                                            view.startAnimationForBuilder(fadeBuilder.setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                                                @Override
                                                public boolean isComplete() {
                                                    ViewAnimationFactory.AnimatedViewBuilder view = openMean(2, "OOO", "를 시중드는 사람");
                                                    FadeAnim.FadeBuilder fadeBuilder = FadeAnim.levelZero();
                                                    // This is the last step of the sequence: its
                                                    // callback starts revealMeans. Like every callback
                                                    // in the chain, it returns false after starting its
                                                    // follow-up.
                                                    view.startAnimationForBuilder(fadeBuilder.setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                                                        @Override
                                                        public boolean isComplete() {
                                                            revealMeans();
                                                            return false;
                                                        }
                                                    });
                                                    return false;
                                                }
                                            });
                                            return false;
                                        }
                                    });
                                    return false;
                                }
                            });
                            return false;
                        }
                    });
                    return false;
                }
            });
        }

        /**
         * Runs six chained steps. The same answer word is written into meaning cards 0, 1 and 2,
         * then those cards are turned blue in the same order. The final callback starts
         * flashMeans.
         */
        private void revealMeans() {
            showMeanText(0, "고양이").startAnimationForBuilder(FadeAnim.levelZero().setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                @Override
                public boolean isComplete() {
                    ViewAnimationFactory.AnimatedViewBuilder view = showMeanText(1, "고양이");
                    FadeAnim.FadeBuilder fadeBuilder = FadeAnim.levelZero();
                    view.startAnimationForBuilder(fadeBuilder.setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                        @Override
                        public boolean isComplete() {
                            ViewAnimationFactory.AnimatedViewBuilder view = showMeanText(2, "고양이");
                            FadeAnim.FadeBuilder fadeBuilder = FadeAnim.levelZero();
                            view.startAnimationForBuilder(fadeBuilder.setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                                @Override
                                public boolean isComplete() {
                                    // From here on, the steps change only the text colour, not the
                                    // content, before rerunning the fade-in-and-wait on each card.
                                    ViewAnimationFactory.AnimatedViewBuilder view = highlightMean(0);
                                    FadeAnim.FadeBuilder fadeBuilder = FadeAnim.levelZero();
                                    view.startAnimationForBuilder(fadeBuilder.setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                                        @Override
                                        public boolean isComplete() {
                                            ViewAnimationFactory.AnimatedViewBuilder view = highlightMean(1);
                                            FadeAnim.FadeBuilder fadeBuilder = FadeAnim.levelZero();
                                            view.startAnimationForBuilder(fadeBuilder.setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                                                @Override
                                                public boolean isComplete() {
                                                    ViewAnimationFactory.AnimatedViewBuilder view = highlightMean(2);
                                                    FadeAnim.FadeBuilder fadeBuilder = FadeAnim.levelZero();
                                                    view.startAnimationForBuilder(fadeBuilder.setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                                                        @Override
                                                        public boolean isComplete() {
                                                            flashMeans();
                                                            return false;
                                                        }
                                                    });
                                                    return false;
                                                }
                                            });
                                            return false;
                                        }
                                    });
                                    return false;
                                }
                            });
                            return false;
                        }
                    });
                    return false;
                }
            });
        }

        /**
         * Entry point for the demo. It returns this at once while the animations continue. It
         * closes word cards 0 to 2, then meaning cards 0 to 2, before revealWords. In total, 18
         * chained steps, each configured with 0.8 and 0.2, run before the 4.0 shake. Nothing here
         * stops a chain that is already running, so a second call starts another chain on the same
         * views.
         */
        public QuestBodyView resetQuiz() {
            closeWord(0).startAnimationForBuilder(FadeAnim.levelZero().setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                @Override
                public boolean isComplete() {
                    ViewAnimationFactory.AnimatedViewBuilder view = closeWord(1);
                    FadeAnim.FadeBuilder fadeBuilder = FadeAnim.levelZero();
                    view.startAnimationForBuilder(fadeBuilder.setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                        @Override
                        public boolean isComplete() {
                            ViewAnimationFactory.AnimatedViewBuilder view = closeWord(2);
                            FadeAnim.FadeBuilder fadeBuilder = FadeAnim.levelZero();
                            view.startAnimationForBuilder(fadeBuilder.setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                                @Override
                                public boolean isComplete() {
                                    // Meaning cards keep their text when closed; only their
                                    // background changes in these three steps.
                                    ViewAnimationFactory.AnimatedViewBuilder view = closeMean(0);
                                    FadeAnim.FadeBuilder fadeBuilder = FadeAnim.levelZero();
                                    view.startAnimationForBuilder(fadeBuilder.setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                                        @Override
                                        public boolean isComplete() {
                                            ViewAnimationFactory.AnimatedViewBuilder view = closeMean(1);
                                            FadeAnim.FadeBuilder fadeBuilder = FadeAnim.levelZero();
                                            view.startAnimationForBuilder(fadeBuilder.setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                                                @Override
                                                public boolean isComplete() {
                                                    ViewAnimationFactory.AnimatedViewBuilder view = closeMean(2);
                                                    FadeAnim.FadeBuilder fadeBuilder = FadeAnim.levelZero();
                                                    view.startAnimationForBuilder(fadeBuilder.setDurationAndWaitTime(primaryWeight, secondaryWeight).fadeInThenWait(), new ViewAnimationFactory.AnimatedViewBuilder.CompletionCheck() {
                                                        @Override
                                                        public boolean isComplete() {
                                                            // Handing over from inside the last closing step's
                                                            // callback keeps the reveal from overlapping the
                                                            // closing steps.
                                                            revealWords();
                                                            return false;
                                                        }
                                                    });
                                                    return false;
                                                }
                                            });
                                            return false;
                                        }
                                    });
                                    return false;
                                }
                            });
                            return false;
                        }
                    });
                    return false;
                }
            });
            return this;
        }
    }
}
