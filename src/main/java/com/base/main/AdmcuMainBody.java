/*
 * Shows a paged strip of remotely configured app entries with left and right arrow buttons, and
 * reports page changes to a listener. loadPages first fetches the remote list and packs it into
 * AppRow groups of up to three items. It then calls itself again from a timer, and that second
 * pass attaches the adapter and sets the arrows. Each pager page binds one AppRow into three slot
 * views looked up by name. The pages list is shared by the loader callback, the page listener, the
 * binder and updateArrows.
 */
package com.base.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lib.google.git.RemoteListLoader;
import com.lib.view.views.ViewParams;
import com.lib.with.util.IntentFactory;
import com.lib.with.util.HandlerTimerFactory;
import com.lib.with.vtil.RecyclerAdapters;
import com.lib.with.vtil.ViewAnimationFactory;
import com.lib.with.vtil.ViewPagerHelper;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class AdmcuMainBody {
    private AdmcuMainBody() {
    }

    public static AdmcuBodyView create(Context context, ViewGroup parent) {
        return new AdmcuBodyView(context, parent);
    }

    public static class AdmcuBodyView extends ViewParams {
        ViewPagerHelper.ViewPagerBuilder pager;
        ViewAnimationFactory.AnimatedViewBuilder leftArrow;
        ViewAnimationFactory.AnimatedViewBuilder rightArrow;
        ArrayList<AppRow> pages;
        PageListener listener;

        /**
         * Both arrows start hidden and only appear once a page is selected, or once updateArrows
         * runs after the pages are attached.
         */
        private AdmcuBodyView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.main_body_4admcu);
            ViewAnimationFactory.AnimatedViewBuilder fadeBuilder;
            pager = ViewPagerHelper.create(context, parent, R.id.viewPager, R.layout.main_body_4admcu_adapt);
            fadeBuilder = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groPagerLeft);
            leftArrow = fadeBuilder.setClickListenerWithScaleSmall(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    pager.previousPage();
                }
            }).hide();
            fadeBuilder = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groPagerRight);
            rightArrow = fadeBuilder.setClickListenerWithScaleSmall(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    pager.nextPage();
                }
            }).hide();

            // Arrow visibility is recomputed on every selection: both arrows are shown, then the
            // ends are hidden. With a single page both stay hidden, because position 0 is also the
            // last index. Example: 7 items give rows of 3, 3 and 1, so selecting position 2 hides
            // only the right arrow.
            pager.setPageListener(new ViewPagerHelper.ViewPagerBuilder.OnPageSelectedListener() {
                @Override
                public void onPageSelected(int position) {
                    leftArrow.show();
                    rightArrow.show();
                    if (position == 0) leftArrow.hide();
                    if (position == pages.size() - 1) rightArrow.hide();
                    dispatchPage(position);
                }
            });
        }

        public interface PageListener {
            void onPageChanged(int page);
        }

        public AdmcuBodyView setListener(PageListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Works in two passes. While pages is null it starts the remote load and returns at once;
         * the loader callback fills pages and schedules a second call. That second call finds
         * pages set and rebinds the pager and arrows. A null list with no earlier pages leaves
         * nothing loaded and schedules no retry.
         */
        public AdmcuBodyView loadPages() {
            if (pages == null) {
                RemoteListLoader.createLoader(context).setListener(new RemoteListLoader.Loader.Listener() {
                    @Override
                    public void onLoaded(ArrayList<RemoteListLoader.ConfigItem> list) {
                        if (list != null) {
                            pages = new ArrayList<>();
                            RemoteListLoader.ConfigItem t;
                            AppRow row = new AppRow();
                            for (int i = 0; i < list.size(); i++) {
                                t = list.get(i);
                                // add reports true when the row has just reached three items, so
                                // the full row is stored and a fresh one is started. For example,
                                // items 0-2 fill the first row and items 3-5 the second.
                                if (row.add(t)) {
                                    pages.add(row);
                                    row = new AppRow();
                                }
                            }
                            // Keeps the trailing partial row, such as a seventh item alone on a
                            // third page. An empty source list yields no pages at all.
                            if (row.getApps().size() > 0) pages.add(row);
                            // reload once the list is filled, which takes the refresh branch
                            HandlerTimerFactory.DelayTimer timer = HandlerTimerFactory.delayTimerSecondsInt(1);
                            // The second pass runs from a one-second DelayTimer callback, not
                            // inline in this loader callback.
                            timer.start(new HandlerTimerFactory.DelayTimer.DelayCallback() {
                                @Override
                                public void onFinish() {
                                    loadPages();
                                }
                            });
                        } else if (pages != null) {
                            // A null result after an earlier load empties the existing pages in
                            // place but does not rebind the pager.
                            pages.clear();
                        }
                    }
                }).load();
            } else {
                refreshPager();
                updateArrows();
            }
            return this;
        }

        /**
         * Replaces any previous adapter with one backed by pages. The binder reads pages by
         * position itself rather than through its items argument.
         */
        public void refreshPager() {
            pager.clearAdapter();
            pager.attachAdapter(pages, new RecyclerAdapters.ItemAdapter.ViewBinder() {
                @Override
                public void bind(View v, ArrayList items, int position) {
                    if (pages == null) return;
                    ArrayList<RemoteListLoader.ConfigItem> apps = pages.get(position).getApps();
                    bindAppSlot(v, apps, 0);
                    bindAppSlot(v, apps, 1);
                    bindAppSlot(v, apps, 2);
                }
            });
        }

        private void dispatchPage(int page) {
            if (listener != null) listener.onPageChanged(page);
        }

        /**
         * Slot views are resolved by the names groApp0 to groApp2 and groAppNew0 to groAppNew2, so
         * the page layout must define them. Slots past the row's size are hidden. A click opens
         * the getName value as the URL, while getLink, getDetail and getNote supply the texts and
         * content description. An order of exactly 1 shows the new badge; any other value shows
         * the empty drawable.
         */
        private void bindAppSlot(View root, ArrayList<RemoteListLoader.ConfigItem> apps, int slot) {
            if (apps.size() <= slot) {
                ViewAnimationFactory.createBuilderByName(context, root, "groApp" + slot).hide();
            } else {
                ViewAnimationFactory.createBuilderByName(context, root, "groApp" + slot)
                        .setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                            @Override
                            public void onClick2() {
                                openUrl(apps.get(slot).getName());
                            }
                        })
                        .setTextViewText(apps.get(slot).getLink())
                        .setTextValue(apps.get(slot).getDetail())
                        .setContentDescription(apps.get(slot).getNote())
                        .show();
                ViewAnimationFactory.createBuilderByName(context, root, "groAppNew" + slot)
                        .setTextSizeInt(R.drawable.main_admcu_img_rect)
                        .setTextBackground(apps.get(slot).getOrder() == 1 ? R.drawable.main_admcu_new : R.drawable.empty);
            }
        }

        private void openUrl(String url) {
            IntentFactory.getBuilder(context).setUrl(url).start();
        }

        /**
         * Applies the same end-hiding rule as the page listener, here to the pager's current page
         * after a rebind.
         */
        private void updateArrows() {
            int page = pager.getCurrentPage();
            leftArrow.show();
            rightArrow.show();
            if (page == 0) leftArrow.hide();
            if (page == pages.size() - 1) rightArrow.hide();
        }
    }

    public static class AppRow {
        ArrayList<RemoteListLoader.ConfigItem> apps;

        public AppRow() {
            apps = new ArrayList<>();
        }

        /**
         * Returns true only on the add that makes the size exactly three. The caller then starts a
         * new row, so a row never gets a fourth item there.
         */
        public boolean add(RemoteListLoader.ConfigItem t) {
            apps.add(t);
            return apps.size() == 3;
        }

        public ArrayList<RemoteListLoader.ConfigItem> getApps() {
            return apps;
        }
    }
}
