/*
 * Themed dialog that wraps five regions of its content view in ViewAnimationFactory builders for
 * callers to animate. The main, close and title groups are looked up directly. The no and yes
 * groups are looked up inside try blocks, so when the lookup throws those public fields stay null.
 */
package com.comm.view;

import android.content.Context;

import com.lib.view.views.ThemedDialog;
import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

public class DialogView extends ThemedDialog {

    public ViewAnimationFactory.AnimatedViewBuilder mainGroup;
    public ViewAnimationFactory.AnimatedViewBuilder closeGroup;
    public ViewAnimationFactory.AnimatedViewBuilder titleGroup;
    public ViewAnimationFactory.AnimatedViewBuilder noGroup;
    public ViewAnimationFactory.AnimatedViewBuilder yesGroup;

    public DialogView(Context context, int theme,int id) {
        super(context,theme,id);

        init(context);
    }

    private void init(Context context) {
        // The theme is applied before any group is looked up in contentView.
        useDialogThemeFifth();

        mainGroup = ViewAnimationFactory.createBuilder(context, contentView, R.id.groMain);
        closeGroup = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groClose).setScaleSmall();
        titleGroup = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groTitle);

        // An exception here is swallowed and noGroup stays null, so callers must check it before
        // use.
        try {
            noGroup = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groNo).setScaleNinetyFive();
        } catch (Exception e) {
        }
    
    
        // Same as noGroup: on failure yesGroup stays null.
        try {
            yesGroup = ViewAnimationFactory.createBuilderForLayout(context, contentView, R.id.groYes).setScaleNinetyFive();
        } catch (Exception e) {
        }
    }
    
    

}
