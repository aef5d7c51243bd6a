/*
 * Holds the text, image source and icon settings for one list row and pushes them into a row's
 * views in bindViews. Most setters return this so an item can be configured in one chain before it
 * is handed to a list. bindViews chooses one image source by a fixed priority, loads it through
 * ImageLoaderFacade where needed, shows or hides the title, subtitle, footer and icon views
 * depending on which values are set, and restyles the subtitle when no title is present.
 */
package com.lib.frag.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lib.with.util.StringUtils;
import com.lib.with.vtil.ImageLoaderFacade;
import com.lib.with.vtil.ScreenHelper;

import java.io.File;
import com.mcu.game.word.remind.free.R;

/**
 * Model class representing a single item in a standard list view.
 * <p/>
 * Each instance holds all visual data needed to render one list row,
 * including an optional background resource or drawable, an image loaded
 * from a file, path or asset, a title, subtitle, footer text, and an icon.
 * Use the setter methods to configure the item, then call
 * {@link #bindViews(ImageView, RelativeLayout, TextView, TextView, TextView,
 * RelativeLayout, ImageView, Context)} to push the data into the row layout.
 */
public class ListItem {
    /**
     * Marks an unset icon; it is the initial iconRes and makes bindViews hide the icon container.
     */
    public static int UNSET_RESOURCE = -1;
    /**
     * An iconRes of NONE shows the icon container but leaves the icon image unchanged.
     */
    public static int NONE = 0;
    public static int VIEW_TYPE_1 = 1;
    public static int VIEW_TYPE_2 = 2;
    public static int VIEW_TYPE_3 = 3;
    public static int VIEW_TYPE_4 = 4;
    public static int VIEW_TYPE_5 = 5;
    public static int VIEW_TYPE_6 = 6;
    public static int VIEW_TYPE_7 = 7;
    public static int VIEW_TYPE_11 = 11;
    /**
     * An iconRes equal to this value is replaced by the default_icon drawable when bound.
     */
    public static int DEFAULT_ICON_TYPE = 12;
    public final static int VALUE_ONE = 1;
    public final static int VALUE_TWO = 2;
    public final static int VALUE_THREE = 3;
    private String title;
    private String subtitle;
    private String footer;
    /**
     * -1 means no background resource; bindViews tests against this literal.
     */
    private int backgroundRes = -1;
    private int iconRes = UNSET_RESOURCE;
    private String imageUri;
    private String imageUrl;
    private String resourcePath;
    private Drawable background;
    private File imageFile;
    /**
     * 0 selects the intoRounded load with scaleType; any other value selects intoChecked with this
     * radius.
     */
    private int cornerRadius;
    /**
     * Read only by the intoRounded path.
     */
    private int scaleType;

    public ListItem() {
    }

    public File getFile() {
        return imageFile;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getFooter() {
        return footer;
    }

    public int getScaleType() {
        return scaleType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public ListItem setBackgroundRes(int resource) {
        backgroundRes = resource;
        return this;
    }

    public ListItem setBackground(Drawable drawable) {
        background = drawable;
        return this;
    }

    /**
     * The path is wrapped right away; a null path makes the File constructor throw
     * NullPointerException.
     */
    public ListItem setFile(String path) {
        imageFile = new File(path);
        return this;
    }

    public ListItem setFileAndCorner(String path, int radius) {
        imageFile = new File(path);
        cornerRadius = radius;
        return this;
    }

    public ListItem setImageUri(String uri) {
        imageUri = uri;
        return this;
    }

    public ListItem setImageUrl(String url) {
        imageUrl = url;
        return this;
    }

    public ListItem setFileAndScaleType(String path, int scaleType) {
        imageFile = new File(path);
        this.scaleType = scaleType;
        return this;
    }

    public ListItem setResourcePath(String path) {
        resourcePath = path;
        return this;
    }

    /**
     * Image sources are tried in this order: backgroundRes, background drawable, imageFile,
     * imageUrl, resourcePath, imageUri. For example, an item with both a file and a url shows only
     * the file, and one with a resource id ignores every other source.
     */
    public void bindViews(ImageView backgroundView, RelativeLayout backgroundContainer,
                          TextView titleView, TextView subtitleView, TextView footerView,
                          RelativeLayout iconContainer, ImageView iconView, Context context) {
        // If no source is set at all, the image container is hidden rather than shown empty.
        if (backgroundRes != -1 || imageFile != null || imageUrl != null || background != null || resourcePath != null
                || imageUri != null) {
            backgroundContainer.setVisibility(View.VISIBLE);
            if (backgroundRes != -1) {
                backgroundView.setBackgroundResource(backgroundRes);
            } else if (background != null) {
                backgroundView.setBackgroundDrawable(background);
            } else if (imageFile == null) {
                if (imageUrl == null) {
                    // resourcePath goes through the same fromUrl loader as a url, but without a
                    // target width or corner handling.
                    if (resourcePath != null) {
                        ImageLoaderFacade.fromUrl(resourcePath, context)
                                .into(backgroundView);
                    } else if (imageUri != null) {
                        // Asset, url and file loads all use the same target width, the value 50
                        // converted to pixels by ScreenHelper.
                        int width = ScreenHelper.getDensityConverter(context, 50)
                                .toPixels();
                        ImageLoaderFacade.fromAsset(context, imageUri)
                                .intoWithSize(backgroundView, width);
                    } else {
                        backgroundContainer.setVisibility(View.GONE);
                    }
                } else try {
                    int width = ScreenHelper.getDensityConverter(context, 50)
                            .toPixels();
                    if (cornerRadius == 0) {
                        ImageLoaderFacade.fromUrl(imageUrl, context)
                                .intoRounded(backgroundView, width,
                                        scaleType);
                    } else {
                        ImageLoaderFacade.fromUrl(imageUrl, context)
                                .intoChecked(context,
                                        cornerRadius,
                                        backgroundView, width);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    int width = ScreenHelper.getDensityConverter(context, 50)
                            .toPixels();
                    if (cornerRadius == 0) {
                        ImageLoaderFacade.fromFile(context, imageFile.getPath())
                                .intoRounded(backgroundView, width,
                                        scaleType);
                    } else {
                        ImageLoaderFacade.fromFile(context, imageFile.getPath())
                                .intoChecked(context,
                                        cornerRadius,
                                        backgroundView, width);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            backgroundContainer.setVisibility(View.GONE);
        }
        // When only a subtitle exists, the title view is hidden and the subtitle is restyled to
        // stand in for it: dark gray, size 15, bold. With neither, the title gets empty text.
        if (title == null) {
            if (title == null && subtitle != null) {
                titleView.setVisibility(View.GONE);
                subtitleView.setTextColor(Color.rgb(51, 51, 51));
                subtitleView.setTextSize(15);
                subtitleView.setTypeface(null, Typeface.BOLD);
            } else {
                titleView.setText("");
            }
        } else {
            titleView.setText(title);
        }
        // A null or empty subtitle or footer hides its view.
        if (StringUtils.isNotEmpty(subtitle)) {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(footer)) {
            footerView.setText(footer);
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
        // iconRes picks one of three outcomes: UNSET_RESOURCE hides the container, NONE shows it
        // without setting an image, and any other value is set as the image resource.
        if (iconRes == UNSET_RESOURCE) {
            iconContainer.setVisibility(View.GONE);
        } else {
            iconContainer.setVisibility(View.VISIBLE);
            if (iconRes != NONE) {
                iconView.setImageResource(iconRes == DEFAULT_ICON_TYPE ? R.drawable.default_icon
                        : iconRes);
            }
        }
    }

    public ListItem setIconRes(int resource) {
        iconRes = resource;
        return this;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public ListItem setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Passing null here clears a previously set value.
     */
    public ListItem setTitleAndSubtitle(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        return this;
    }

    public ListItem setTitleSubtitleFooter(String title, String subtitle, String footer) {
        this.title = title;
        this.subtitle = subtitle;
        this.footer = footer;
        return this;
    }
}
