/*
 * Fetches a remote text configuration of promotions, parses it into numbered entries saved in a
 * preference store, chooses one entry as current, and drives image views for it. PromoLoader
 * downloads the text and builds a PromoSettings, whose load constructs PromoPreferences; that
 * constructor parses and saves everything, and load then reads back the chosen entry's image lists
 * and timer parameters. Callers get the PromoSettings, or null when nothing was chosen, through
 * ConfigCallback. They then call showPromotions or startRotation to fill views and, optionally,
 * cycle campaign views on a timer. An index of -2 picks at random after dropping entries
 * shouldSkip rejects, -1 picks at random without that filter, and any other value is used as
 * given.
 */
package com.lib.google.fire;

import android.content.Context;
import android.widget.ImageView;

import com.lib.base.cont.PreferenceStore;
import com.lib.with.util.AppInfo;
import com.lib.with.util.DelayedTaskFactory;
import com.lib.with.util.MatcherFactory.IntMatcher;
import com.lib.with.util.Logger2;
import com.lib.with.util.RandomUtil;
import com.lib.with.util.StringSplitter;
import com.lib.with.util.StringUtils;
import com.lib.with.util.Statistics;
import com.lib.with.util.TextLoader;
import com.lib.with.util.HandlerTimerFactory;
import com.lib.with.vtil.ImageLoaderFacade;
import com.lib.with.vtil.ViewAnimationFactory;

import java.util.ArrayList;

public class PromoManager
{
    private PromoManager() {}

    /**
     * The context is kept for preference access and image loading in every PromoSettings this
     * loader builds.
     */
    public static PromoLoader create(Context context)
    {
        return new PromoLoader(context);
    }

    public static class PromoPreferences extends PreferenceStore
    {
        public static final boolean DEBUG  = false;

        /**
         * Construction parses config_text and writes to the store at once; a null or empty text
         * writes nothing, so the getters return whatever the store already holds.
         */
        public PromoPreferences(Context context, int ix_now, String config_text)
        {
            super(context);
            this.loadPromotions(ix_now, config_text);
        }
        //
        /// @desc: Keys to save datas.
        //
                // int
        private static final String KEY_IX_NOW = "PromoPreferEty_ixNow";
                // int
        private static final String KEY_SIZE = "PromoPreferEty_size";
                // List<String>
        private static final String KEY_PROMOTION = "PromoPreferEty_promotion";
                // String
        private static final String KEY_PACKAGE_NAME = "PromoPreferEty_packageName";
                // List<String>
        private static final String KEY_CAMPAIGN = "PromoPreferEty_campaign";
                // int
        private static final String KEY_TIMER_REPEAT = "PromoPreferEty_timerRepeat";
                // int
        private static final String KEY_TIMER_DIVIDE = "PromoPreferEty_timerDivide";
                // double
        private static final String KEY_TIMER_GAP = "PromoPreferEty_timerGap";
                // List<Integer>
        private static final String KEY_TIMER = "PromoPreferEty_timer";


        /**
         * Entries are split by "##" and fields by commas: package, three promotion URLs, a
         * slash-separated timer spec, then any number of campaign fields. For example
         * "pkg,u1,u2,u3,4/3/1.5/0/1/2,c1,c2" stores package pkg, promotion [u1,u2,u3], repeat 4,
         * divide 3, gap 1.5, timers [0,1,2] and campaign [c1,c2]. Per-entry keys get the index
         * appended, for example KEY_TIMER + "2". An exception outside the timer block stops the
         * parse, leaving earlier entries written but size and current index unchanged.
         */
        private void loadPromotions(int ix_now, String config_text) {

            if (!StringUtils.isNotEmpty(config_text)) {
                return;
            }

            //splitando em rascunhos de promo
            try {

                //REMOVER PROMOS VAZIAS
                ArrayList<String> rascunhos = StringSplitter.of("##", config_text).toList();

                // Walks backward so removals do not shift indices still to be visited; the forward
                // pass below then renumbers survivors from 0.
                for (int ix = rascunhos.size() - 1; ix >= 0; ix--) {

                    ArrayList<String> splits = StringSplitter.ofComma(rascunhos.get(ix)).toList();

                    // Fewer than five fields means no timer spec, and splits.get(4) below would
                    // fail.
                    if (splits.size() < 5)
                    {
                        // promos sem atributos relevantes
                        rascunhos.remove(ix);
                    }

                    else if (ix_now == -2 && shouldSkip(splits.get(0)))
                    {
                        // Only -2 applies shouldSkip; with -1 or an explicit index, installed or
                        // empty-package entries are kept.
                        rascunhos.remove(ix);
                    }
                }

                for (int ix = 0; ix < rascunhos.size(); ix++)
                {
                    ArrayList<String> splits = StringSplitter.ofComma(rascunhos.get(ix)).toList();

                    // id do app-pacote
                    setPackageName(ix, splits.get(0));

                    ArrayList<String> promotion = new ArrayList<>();
                    promotion.add(splits.get(1));
                    promotion.add(splits.get(2));
                    promotion.add(splits.get(3));
                    setPromotion(ix, promotion);

                    // Timer errors are confined here, so a bad number still lets the package,
                    // promotion and campaign be stored. Fields parsed before the failing one are
                    // kept, and later ones keep whatever the store held.
                    try {
                        ArrayList<String> splits2 = StringSplitter.of("/", splits.get(4)).toList();

                        // Needs at least one timer value beyond repeat, divide and gap. With three
                        // or fewer parts, all three are zeroed, which startRotation treats as no
                        // rotation, and the timer list is not written.
                        if (splits2.size() > 3)
                        {
                            // repeat / divide / gap, then the timer values
                            setTimerRepeat(ix, Integer.parseInt(splits2.get(0)));
                            setTimerDivide(ix, Integer.parseInt(splits2.get(1)));
                            setTimerGap(ix, Double.parseDouble(splits2.get(2)));
                            // Three removals at index 0 strip repeat, divide and gap, leaving only
                            // the timer values.
                            splits2.remove(0);splits2.remove(0);splits2.remove(0);
                            setTimers(ix, splits2);

                        } else {

                            setTimerGap(ix, 0.0);
                            setTimerRepeat(ix, 0);
                            setTimerDivide(ix, 0);
                        }

                    }

                    catch (Exception exception)
                    {
                        exception.printStackTrace();
                    }

                    ArrayList<String> campaign = new ArrayList<>();

                    // Every field after the timer spec belongs to the campaign list, which may be
                    // empty.
                    for (int sx = 5; sx < splits.size(); sx++) {
                        campaign.add(splits.get(sx));
                    }
                    setCampaign(ix, campaign);

                }

                // Written after all entries, so it counts only survivors; keys for higher indices
                // left from an earlier, longer config are not cleared.
                setSize(rascunhos.size());

                if (rascunhos.size() == 0)
                {
                    // -1 tells PromoSettings.load that no promotion exists.
                    setIxNow(-1);
                }

                else
                {
                    // -2 and -1 draw from RandomUtil's weighted generator with bounds 0 and
                    // getSize() and weight 2; any other value is stored as given.
                    setIxNow((IntMatcher.of(ix_now).isIn(-2, -1) ? RandomUtil.getGenerator().nextWeighted(0, getSize(), 2) : ix_now));
                }
            }

            catch (Exception exception)
            {
                exception.printStackTrace();
            }
        }

        //
        /// @name: getSize
        /// @desc: Returns the total number of promotions.
        //
        public int getSize()
        {
            return this.getInt(KEY_SIZE, 0);
        }

        //
        /// @name: getTimerDivide
        /// @desc: Returns the divisor applied to the timer tick.
        //
        public int getTimerDivide(int promo_index)
        {
            return this.getInt(KEY_TIMER_DIVIDE + promo_index, 0);
        }

        //
        /// @name: getTimerGap
        /// @desc: Returns the timer interval.
        //
        public double getTimerGap(int promo_index)
        {
            return this.getDouble(KEY_TIMER_GAP + promo_index, 0.0);
        }

        //
        /// @name: getTimers
        /// @desc: Returns the saved timer values.
        //
        public ArrayList<Integer> getTimers(int promo_index)
        {
            return this.getIntegerList(KEY_TIMER + promo_index);
        }

        //
        /// @name: getTimerRepeat
        /// @desc: Returns the number of timer repeats.
        //
        public int getTimerRepeat(int promo_index)
        {
            return this.getInt(KEY_TIMER_REPEAT + promo_index, 0);
        }

        /**
         * Rejects an empty package name or one AppInfo reports through isInstalled; it is
         * consulted only when the index passed in is -2.
         */
        public boolean shouldSkip(String package_name) {

            if (!StringUtils.isNotEmpty(package_name))
                return true;

            else if (AppInfo.of(context, package_name).isInstalled())
                return true;

            else
                return false;
        }

        //
        /// @name: setCampaign
        /// @desc: Save the list of campaign-promotions between the application.
        //
        public void setCampaign(int promo_index, ArrayList<String> campaign)
        {
            this.putStringList(KEY_CAMPAIGN + promo_index, campaign);
        }

        //
        /// @name: setIxNow
        /// @desc: Save the index value of the current promotion.
        //
        public void setIxNow(int ix_now)
        {
            this.putInt(KEY_IX_NOW, ix_now);
        }

        //
        /// @name: setPackageName
        /// @desc: Save the appname of respective promotion.
        //
        public void setPackageName(int promo_index, String package_name)
        {
            this.putString(KEY_PACKAGE_NAME + promo_index, package_name);
        }

        //
        /// @name: setPromotion
        /// @desc: Save de list of child-promotions.
        //
        public void setPromotion(int promo_index, ArrayList<String> promotion)
        {
            this.putStringList(KEY_PROMOTION + promo_index, promotion);
        }


        //
        /// @name: setSize
        /// @desc: Save the size of promotions-size-root.
        //
        public void setSize(int size)
        {
            this.putInt(KEY_SIZE, size);
        }

        //
        /// @name: setTimerDivide
        /// @desc: Save the timer divisor.
        //
        public void setTimerDivide(int promo_index, int value)
        {
            this.putInt(KEY_TIMER_DIVIDE + promo_index, value);
        }

        //
        /// @name: setTimerGap
        /// @desc: Save the timer interval.
        //
        public void setTimerGap(int promo_index, double value)
        {
            this.putDouble(KEY_TIMER_GAP + promo_index, value);
        }

        //
        /// @name: setTimers
        /// @desc: Save the timer values, skipping the ones that are not numbers.
        //
        public void setTimers(int promo_index, ArrayList<String> values)
        {
            // A null list writes nothing. Non-numeric entries are dropped, so ["0","x","2"] is
            // stored as [0,2], which moves later timers onto earlier view positions in
            // startRotation.
            if (values != null) {

                ArrayList<Integer> iv = new ArrayList<>();

                for (int ix = 0; ix < values.size(); ix++) {

                    try {
                        iv.add(Integer.parseInt(values.get(ix)));
                    }

                    catch (NumberFormatException exception)
                    {
                        //do nothing
                    }
                }

                this.putIntegerList(KEY_TIMER + promo_index, iv);
            }

        }

        //
        /// @name: setTimerRepeat
        /// @desc: Save the timer repeat count.
        //
        public void setTimerRepeat(int promo_index, int value)
        {
            this.putInt(KEY_TIMER_REPEAT + promo_index, value);
        }

        /**
         * Reads back entries 0 to getSize()-1 and logs package, promotion list, campaign list,
         * timer parameters and timer values, in that order.
         */
        public void dump()
        {
            int size = getSize();

            Logger2.error("Size: " + getSize(), "ixNow: " + getIxNow());

            for (int i = 0; i < size; i++)
            {
                Logger2.error(
                        this.getPackageName(i)
                );

                ArrayList<String> promotions = this.getPromotion(i);
                Logger2.error("Promotion:", promotions.size());

                for (int ux = 0; ux < promotions.size(); ux++)
                {
                    Logger2.error(promotions.get(ux));
                }

                ArrayList<String> campaign = this.getCampaign(i);
                Logger2.error("Campaign:", campaign.size());

                for (int ux = 0; ux < campaign.size(); ux++)
                {
                    DelayedTaskFactory.create().delay(0.05);
                    Logger2.error(campaign.get(ux));
                }

                Logger2.error(
                        "getTimerRepeat: " + getTimerRepeat(i),
                        "getTimerDivide: " + getTimerDivide(i),
                        "getTimerGap: " + getTimerGap(i)
                );

                ArrayList<Integer> timers = getTimers(i);

                for (int ux = 0; ux < timers.size(); ux++)
                {
                    DelayedTaskFactory.create().delay(0.05);
                    Logger2.error(timers.get(ux));
                }

            }
        }

        /**
         * Tallies 30000 draws of nextWeighted(0, 30, 2) into 31 buckets, so a draw of 30 is
         * counted too, then logs each bucket's count.
         */
        public void testWeights()
        {
            int[] tests = new int[31];

            for (int i = 0; i < 30000; i++)
            {
                int k = RandomUtil.getGenerator().nextWeighted(0, 30, 2);
                tests[k]++;
            }

            for (int i = 0; i < 31; i++)
            {
                Logger2.error(
                        "weight: " + 2,
                        "int: " + i,
                        "count: " + Statistics.of(tests[i]).toIntegerString(),
                        Statistics.of(tests[i]/100.0).truncateDecimals(2) + "%"
                        );
            }
        }

        //
        /// @name: getCampaign
        /// @desc: Returns the campaign-list of the promotion.
        //
        public ArrayList<String> getCampaign(int promo_index)
        {
            return this.getStringList(KEY_CAMPAIGN + promo_index);
        }

        //
        /// @name: getIxNow
        /// @desc: Returns the index value saved by setIxNow().
        //
        public int getIxNow()
        {
            // Defaults to 0 when nothing has been saved, such as when parsing was skipped before
            // any earlier save.
            return this.getInt(KEY_IX_NOW, 0);
        }

        //
        /// @name: getPackageName
        /// @desc: Returns the appname of the promotion.
        //
        public String getPackageName(int promo_index)
        {
            // Empty when the index was never written.
            return this.getStringOrDefault(KEY_PACKAGE_NAME + promo_index, "");
        }

        //
        /// @name: getPromotion
        /// @desc: Returns the promotion-list of the promotion.
        //
        public ArrayList<String> getPromotion(int promo_index)
        {
            return this.getStringList(KEY_PROMOTION + promo_index);
        }
    }

    /**
     * Holds the chosen entry's data read back from PromoPreferences and the views it drives. load
     * must run before showPromotions or startRotation; otherwise the lists are empty and nothing
     * is shown.
     */
    public static class PromoSettings
    {
        public PromoSettings(Context context)
        {
            this.context = context;
        }

        /**
         * load stores the chosen entry's package field here; an empty value means no promotion was
         * chosen.
         */
        private String url;
        /**
         * Source of the configuration text downloaded by both PromoLoader load paths.
         */
        public static final String META_URL = "https://firebasestorage.googleapis.com/v0/b/promo-bucket.example/o/a_meta.txt?alt=media&token=YOUR_STORAGE_TOKEN";
        private Context context;

        /**
         * campaignUrls receives the entry's promotion list and packageNames its campaign list;
         * both are treated as image URLs.
         */
        ArrayList<String> campaignUrls = new ArrayList<>();
        ArrayList<String> packageNames = new ArrayList<>();
        /**
         * promotionViews are filled by showPromotions, while campaignViews are filled and toggled
         * by startRotation and selectView.
         */
        ArrayList<ViewAnimationFactory.AnimatedViewBuilder> promotionViews = new ArrayList<>();
        ArrayList<ViewAnimationFactory.AnimatedViewBuilder> campaignViews = new ArrayList<>();

        /**
         * Copies of the entry's timer parameters; a zero repeat or divide disables rotation.
         */
        int repeat = 0;
        int divide = 0;
        double gap = 0.0;
        ArrayList<Integer> timers = new ArrayList<>();

        /**
         * Shows the campaign view at ivProm and hides all others; an index beyond the list hides
         * every view.
         */
        private void selectView(int ivProm)
        {

            for (int ix = 0; ix < campaignViews.size(); ix++) {

                ViewAnimationFactory.AnimatedViewBuilder vb = campaignViews.get(ix);

                if (ix == ivProm)
                {
                    // enable
                    vb.show();
                }

                else
                {
                    // disable
                    vb.makeInvisible();
                }
            }
        }

        public String getUrl()
        {
            return this.url;
        }


        public PromoSettings setPromotionViews(ArrayList<ViewAnimationFactory.AnimatedViewBuilder> views)
        {
            this.promotionViews = views;

            return this;
        }

        public PromoSettings setCampaignViews(ArrayList<ViewAnimationFactory.AnimatedViewBuilder> views)
        {
            this.campaignViews = views;
            return this;
        }

        //
        /// @desc: Loads the promotion images into the promotion views.
        public void showPromotions()
        {
            // Pairs each URL with the view at the same index. Failures are swallowed per item, so
            // with three URLs and two views the third is skipped.
            for (int i = 0; i < campaignUrls.size(); i++) {

                try {
                    ImageLoaderFacade.fromUrl(campaignUrls.get(i), context).into(
                            promotionViews.get(i).show().getImageView()
                    );
                }
                catch (Exception exception) {}
            }
        }

        /**
         * Loads each campaign image into the view at the same index. Then, only if repeat and
         * divide are both non-zero, it starts HandlerTimerFactory.repeatSeconds with gap and
         * repeat; the divide check also keeps tick % divide from dividing by zero.
         */
        public void startRotation()
        {
            for (int ix = 0; ix < packageNames.size(); ix++)
            {
                try {

                    ImageLoaderFacade.fromUrl(packageNames.get(ix), context).into(
                            campaignViews.get(ix).show().getImageView()
                    );
                }
                catch (Exception exception) {}
            }

            if (getRepeat() != 0 && getDivide() != 0)
            {
                HandlerTimerFactory.repeatSeconds(getGap(), getRepeat()).start(new HandlerTimerFactory.RepeatTimer.RepeatListener() {
                    @Override
                    public void onTick(int tick) {

                        for (int i = 0; i < timers.size(); i++) {

                            // With divide 3 and timers [0,1,2], ticks 3, 4 and 5 select views 0, 1
                            // and 2. If two timers match one tick, each is selected in turn and
                            // the later index stays visible.
                            if (tick % getDivide() == timers.get(i))
                            {
                                selectView(i);
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        }

        public int getRepeat()
        {
            return this.repeat;
        }

        public int getDivide()
        {
            return this.divide;
        }

        public double getGap()
        {
            return this.gap;
        }


        /**
         * Constructing PromoPreferences parses and saves config_text, then the chosen entry's
         * fields are copied here. A negative index (no entries) returns null, so onConfigLoaded
         * receives null; url is cleared first so hasUrl is false on this instance.
         */
        public PromoSettings load(int ix_now, String config_text)
        {
            PromoPreferences prefs = new PromoPreferences(context, ix_now, config_text);
            final int ivProm = prefs.getIxNow();

            if (ivProm < 0) {
                //nenhuma promocao encontrada
                this.setUrl("");

                return null;
            }

            this.setUrl(prefs.getPackageName(ivProm));

            this.setCampaignUrls(prefs.getPromotion(ivProm));
            this.setPackageNames(prefs.getCampaign(ivProm));
            this.repeat = prefs.getTimerRepeat(ivProm);

            this.divide = prefs.getTimerDivide(ivProm);
            this.gap = prefs.getTimerGap(ivProm);
            this.timers = prefs.getTimers(ivProm);

            return this;
        }

        public void setUrl(String url)
        {
            this.url = url;
        }

        public boolean hasUrl()
        {
            if (StringUtils.isNotEmpty(this.url))
                return true;

            else
                return false;
        }

        /**
         * Replaces the list and starts a preload of each URL, ignoring failures per URL.
         */
        public void setCampaignUrls(ArrayList<String> campaignUrls)
        {
            this.campaignUrls = campaignUrls;

            for (int ix = 0; ix < campaignUrls.size(); ix++)
            {
                try {

                    ImageLoaderFacade.fromUrl(campaignUrls.get(ix), context).preload();
                }

                catch (Exception e) {}

            }
        }

        /**
         * Same preload handling as setCampaignUrls, for the campaign list.
         */
        public void setPackageNames(ArrayList<String> packageNames)
        {
            this.packageNames = packageNames;

            for (int ix = 0; ix < packageNames.size(); ix++)
            {
                try {

                    ImageLoaderFacade.fromUrl(packageNames.get(ix), context).preload();
                }

                catch (Exception e) {}

            }
        }
    }

    /**
     * Downloads the configuration text and publishes the resulting PromoSettings through the
     * callback; config keeps the latest result, which may be null.
     */
    public static class PromoLoader
    {
        private PromoSettings config;
        private ConfigCallback callback;
        private Context context;

        private PromoLoader(Context context)
        {
            this.context = context;
        }

        private PromoLoader self()
        {
            return this;
        }
        
        private void notifyCallback(PromoSettings settings)
        {
            // Without a callback, results are still kept in config for getConfig.
            if (callback != null)
            {
                callback.onConfigLoaded(settings);
            }
        }


        public PromoSettings getConfig()
        {
            return this.config;
        }
        public PromoLoader setCallback(ConfigCallback callback)
        {
            this.callback = callback;

            return this;
        }

        public void load(final ArrayList<ViewAnimationFactory.AnimatedViewBuilder> views)
        {
            // -2 picks at random among entries shouldSkip accepts; the views become campaign
            // views, used by startRotation.
            loadAndApply(-2, views);
        }

        // id de promocao atual
        public void loadAndApply(final int ix_now, final ArrayList<ViewAnimationFactory.AnimatedViewBuilder> views)
        {
            // On a download error the callback receives the previous config, which is null if no
            // earlier load succeeded.
            TextLoader.fromUrl(PromoSettings.META_URL).load(new TextLoader.Request.Callback() {
                @Override
                public void onText(String text) {

                    final PromoSettings settings = new PromoSettings(context);
                    config = settings.setCampaignViews(views).load(ix_now, text);
                    notifyCallback(config);
                }

                @Override
                public void onError(int code) {


                    notifyCallback(config);
                }
            });
        }

        public PromoLoader withIcon(ImageView iv)
        {
            return self();
        }

        public PromoLoader withIcons(ImageView iv1, ImageView iv2, ImageView iv3)
        {
            return self();
        }

        // id de promocao atual
        public void loadWithViews(int ix_now, ViewAnimationFactory.AnimatedViewBuilder mainPromo, ViewAnimationFactory.AnimatedViewBuilder promoSongs, ViewAnimationFactory.AnimatedViewBuilder promoFree3)
        {
            // The three views become promotion views in this order, pairing with the entry's three
            // promotion URLs in showPromotions.
            ArrayList<ViewAnimationFactory.AnimatedViewBuilder> list  = new ArrayList<>();
            list.add(mainPromo);
            list.add(promoSongs);
            list.add(promoFree3);

            loadViews(ix_now, list);
        }

        public void loadDefault(final ViewAnimationFactory.AnimatedViewBuilder mainPromo, final ViewAnimationFactory.AnimatedViewBuilder promoSongs, final ViewAnimationFactory.AnimatedViewBuilder promoFree3)
        {
            ArrayList<ViewAnimationFactory.AnimatedViewBuilder> list  = new ArrayList<>();
            list.add(mainPromo);
            list.add(promoSongs);
            list.add(promoFree3);

            // Same as loadWithViews with -2, the random pick that skips entries shouldSkip
            // rejects.
            loadViews(-2, list);
        }

        /**
         * Unlike loadAndApply, the views go to setPromotionViews, so showPromotions fills them,
         * not startRotation.
         */
        public void loadViews(final int ix_now, final ArrayList<ViewAnimationFactory.AnimatedViewBuilder> views)
        {
            TextLoader.fromUrl(PromoSettings.META_URL).load(new TextLoader.Request.Callback() {
                @Override
                public void onText(String text) {

                    final PromoSettings settings = new PromoSettings(context);
                    config = settings.setPromotionViews(views).load(ix_now, text);
                    notifyCallback(config);
                }

                @Override
                public void onError(int code) {

                    notifyCallback(config);
                }
            });

        }

        public void show(int ix_now)
        {
            // Null text skips parsing, so nothing is written, ix_now goes unused, and dump logs
            // the store's existing contents.
            PromoPreferences prefsx = new PromoPreferences(context, ix_now, null);
            prefsx.dump();
        }

        /**
         * onConfigLoaded may receive null when no promotion was chosen, or after a download error
         * before any successful load.
         */
        public interface ConfigCallback
        {
            void onConfigLoaded(PromoSettings config);
        }
    }

}
