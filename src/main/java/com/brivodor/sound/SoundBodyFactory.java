/*
 * Lists every raw audio resource and plays one on tap. The constructor collects the field names of
 * R.raw by reflection and hands them to the shared SoundManager player, which builds its typing
 * pool from them. bindList then shows one row per name, and tapping row i plays pool index i.
 */
package com.brivodor.sound;

import android.content.Context;
import android.view.View;

import com.lib.view.views.InflatedLayout;
import com.lib.with.vtil.ListAdapters;
import com.lib.with.vtil.ListViewBinder;
import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SoundBodyFactory {

    private SoundBodyFactory() {
    }

    public static SoundBodyView create(Context context, View parent) {
        return new SoundBodyView(context, parent);
    }

    public static class SoundBodyView extends InflatedLayout {
        private OnSoundSelectListener listener;
        private ArrayList<String> names = new ArrayList<>();
        public ListViewBinder.ListViewBuilder listAdapter;
        public ViewAnimationFactory.AnimatedViewBuilder groupList;

        private SoundBodyView(Context context, View parent) {
            super(context, parent, R.layout.soundbody_list);

            listAdapter = ListViewBinder.of(context, layout, R.id.listView, R.layout.soundbody_list_adapt);
            groupList = ViewAnimationFactory.createBuilderType2(context, layout, R.id.groList);

            // list every raw resource by its field name
            Field[] raw = R.raw.class.getFields();
            // Java does not fix the order of getFields. This single array fills the names, and
            // through loadRawAssets the pool as well, so row and sound positions stay aligned as
            // long as every name resolves.
            for (int loop = 0; loop < raw.length; loop++) {
                names.add(raw[loop].getName());
            }

            // Replaces the player's typing pool. A later loadSounds call on the shared player
            // swaps it back to the single typing sound, after which this list's indexes no longer
            // line up with the pool.
            SoundManager.getInstance(context).loadRawAssets(names);
        }

        private void notifySelected(int position) {
            if (listener != null) {
                listener.onSelect(position);
            }
        }

        public void bindList() {
            listAdapter.setItems(names).setBinder(new ListAdapters.LayoutListAdapter.ItemBinder() {
                @Override
                public void bind(View row, ArrayList dataSet, int index) {
                    // Even rows are white and odd rows gray; a tap plays the sound at the row's
                    // index through the shared player.
                    ViewAnimationFactory.createBuilderType2(context, row, R.id.groMain)
                            .setClickListener(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                                @Override
                                public void onClick2() {
                                    SoundManager.getInstance(context).playSoundEffect(index);
                                }
                            })
                            .setGradientColor(index % 2 == 0 ? 0xffffffff : 0xff888888);

                    ViewAnimationFactory.createBuilderType5(context, row, R.id.groTitle, R.id.textTitle).setTextViewText(names.get(index));
                }
            });
        }

        public SoundBodyView setListener(OnSoundSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public interface OnSoundSelectListener {
            void onSelect(int what);
        }
    }
}
