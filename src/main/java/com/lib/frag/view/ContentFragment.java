/*
 * Fragment that hosts one content view built by ContentViewFactory from a string given at
 * creation. createView inflates the layout and, when a content string is present, adds the
 * holder's view to the content_container LinearLayout at full width and wrap-content height, then
 * loads it. addContent does the same for any layout passed in. onDestroy releases the view of the
 * last created holder before the base class teardown.
 */
package com.lib.frag.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lib.frag.parent.BaseFragment;
import com.lib.with.util.ContentViewFactory;
import com.mcu.game.word.remind.free.R;

public class ContentFragment extends BaseFragment {

    String content;
    ContentViewFactory.ContentHolder contentHolder;

    public static ContentFragment newInstance(Context context, String adUnitId) {

        ContentFragment contentFragment = new ContentFragment();
        contentFragment.hostContext = context;
        // The adUnitId argument becomes the content string; a null value makes createView skip
        // adding any view.
        contentFragment.content = adUnitId;
        return contentFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {

        View view = inflate(
            R.layout.fragment_content,
            inflater,
            container);

        LinearLayout contentContainer = (LinearLayout) view.findViewById(R.id.content_container);

        LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        if (content != null) {

            contentHolder = ContentViewFactory.create(hostActivity, content);
            contentContainer.addView(contentHolder.getView(), params);
            contentHolder.load();
        }

        return view;
    }

    public LinearLayout addContent(Context context, String content, LinearLayout layout, LinearLayout.LayoutParams params) {

        // Overwrites contentHolder, so onDestroy only releases the holder from the latest call.
        contentHolder = ContentViewFactory.create(hostActivity, content);
        layout.addView(contentHolder.getView(), params);
        contentHolder.load();

        return layout;
    }

    @Override
    public void onDestroy() {

        if (
            contentHolder != null &&
                contentHolder.getView() != null) {

            // Failures while destroying the view are printed and not rethrown, so clear() and
            // super.onDestroy() still run.
            try {

                contentHolder.getView().destroy();

            } catch (Exception e) {

                e.printStackTrace();
            }

            contentHolder.clear();
        }

        super.onDestroy();
    }
}
