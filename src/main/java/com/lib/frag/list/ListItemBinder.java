/*
 * Holds the display data for one list row, set through chaining setters, and writes it into
 * caller-supplied views in bindViews. The background resource and the overlay icon use -1 (noImage
 * for the icon) to mean absent, and in that case the related layout is hidden.
 */
package com.lib.frag.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.with.util.StringUtils;

public class ListItemBinder {

    /**
     * The constructor starts icon at this value, so a row shows no overlay until setIcon is
     * called.
     */
    public static int noImage = -1;

    private String title, subtitle;
    private int level, imageRes, icon;

    public static int styleOne = 1;
    public static int styleTwo = 2;
    public static int styleThree = 3;
    public static int styleFour = 4;
    public static int styleFive = 5;
    public static int styleSix = 6;


    /**
     * -1 means no background resource; bindViews then hides the background layout.
     */
    private int background = -1;

    public int getLevel() {
        return level;
    }

    /**
     * Ignores res and returns 0 for every input.
     */
    private int resolveImage(int res) {

        return 0;
    }


    public int getImageRes() {
        return imageRes;
    }


    public int getBackground() {
        return background;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public ListItemBinder setBackground(int background) {
        this.background = background;
        return this;
    }

    public ListItemBinder() {
        icon = noImage;
    }


    public void bindViews(ImageView icon, ImageView imageView, RelativeLayout background,
                          TextView title, TextView subtitle,
                          RelativeLayout layout, ImageView overlay,
                          Context context) {


        // The icon view gets the value from resolveImage, which is 0 whatever imageRes holds.
        icon.setImageResource(resolveImage(imageRes));


        // When a background is set, the background layout is made visible and the resource is
        // applied to imageView, not to that layout.
        if (this.background != -1) {

            background.setVisibility(View.VISIBLE);

            if (this.background != -1) {
                imageView.setBackgroundResource(this.background);
            } else {
                background.setVisibility(View.GONE);
            }


        } else {
            background.setVisibility(View.GONE);
        }


        // A null title becomes empty text; the title view is never hidden.
        title.setText(this.title == null ? "" : this.title);

        // The subtitle view is shown only when StringUtils.isNotEmpty accepts the subtitle;
        // otherwise it is set to GONE.
        if (StringUtils.isNotEmpty(this.subtitle)) {
            subtitle.setText(this.subtitle);
            subtitle.setVisibility(View.VISIBLE);
        } else {
            subtitle.setVisibility(View.GONE);
        }

        // For example, a new binder with no setIcon call hides layout, while setIcon with a
        // drawable id shows layout and puts that drawable on overlay.
        if (this.icon == noImage) {
            layout.setVisibility(View.GONE);
        } else {
            layout.setVisibility(View.VISIBLE);
            overlay.setImageResource(this.icon);
        }


    }

    public ListItemBinder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public ListItemBinder setImageRes(int imageRes) {
        this.imageRes = imageRes;
        return this;
    }


    /**
     * Leaves any subtitle set earlier in place; level is kept only for getLevel and bindViews does
     * not read it.
     */
    public ListItemBinder setTitle(String title, int level) {
        this.title = title;
        this.level = level;
        return this;
    }

    public ListItemBinder setTitleAndSubtitle(String text, String subtitle, int level) {
        this.title = text;
        this.subtitle = subtitle;
        this.level = level;
        return this;
    }

}
