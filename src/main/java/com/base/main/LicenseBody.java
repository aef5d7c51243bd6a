/*
 * Shows a body view with one license control. Tapping it opens a dialog with Korean-language
 * attribution text for word meanings under a Creative Commons licence. A confirm result then opens
 * the dictionary site through a view-URL intent.
 */
package com.base.main;

import android.content.Context;
import android.view.ViewGroup;

import com.zalvitia.yesno.YesLongDialogs;
import com.lib.view.views.ViewParams;
import com.lib.with.util.IntentFactory;
import com.lib.with.vtil.ViewAnimationFactory;
import com.mcu.game.word.remind.free.R;

public class LicenseBody {
    private LicenseBody() {
    }

    public static LicenseView create(Context context, ViewGroup parent) {
        return new LicenseView(context, parent);
    }

    public static class LicenseView extends ViewParams {
        ViewAnimationFactory.AnimatedViewBuilder licenseButton;

        private LicenseView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.main_body_license);
            ViewAnimationFactory.AnimatedViewBuilder fadeBuilder;
            fadeBuilder = ViewAnimationFactory.createBuilderForLayout(context, parent, R.id.groLicense);
            // The click handler only builds and shows the dialog; any navigation waits for the
            // dialog's result.
            licenseButton = fadeBuilder.setClickListenerAlt(new ViewAnimationFactory.AnimatedViewBuilder.ClickListener() {
                @Override
                public void onClick2() {
                    YesLongDialogs.createDialog(context).setListener(new YesLongDialogs.YesLongDialog.YesLongListener() {
                        @Override
                        public void onResult(int result) {
                            // Only result 1 opens the site; any other result does nothing here.
                            // The title, body and button texts are literals, not resources, so
                            // they do not follow the app's locale.
                            if (result == 1) {
                                IntentFactory.getBuilder(context).setViewUrl("https://opendict.korean.go.kr/main").start();
                            }
                        }
                    }).setTexts("License", "크리에이티브 커먼즈 저작자표시-동일조건변경허락 2.0 대한민국 라이선스\n국립국어원(우리말샘)에 의해 창작된 단어의 뜻\n(https://opendict.korean.go.kr/main)은 크리에이티브 커먼즈\n(https://creativecommons.org/licenses/by-sa/2.0/kr)에 따라 이용할 수 있습니다.", "바로가기").show();
                }
            });
        }

        public void onClose() {
        }
    }
}
