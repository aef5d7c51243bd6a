/*
 * Wraps the ImageView supplied by a ViewFinder.ViewBinder in a chainable builder that starts and
 * stops frame animations, loads images through ImageLoaderFacade, sets the image or background,
 * and changes one margin. Callers get a builder from of(), which lazily creates the shared outer
 * instance that the inner builder class needs, and then chain calls, since every method returns
 * the same builder. The binder is the builder's only state, and each call asks holder.imageView()
 * for the view again instead of caching it. Most methods catch their failures, so a missing view
 * or a drawable of the wrong type leaves the image as it was and no error reaches the caller.
 */
package com.lib.with.vtil;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ImageAnimator {
    /**
     * Holds no state of its own; it is kept only because ImageAnimatorBuilder is a non-static
     * inner class and needs an enclosing instance.
     */
    private static ImageAnimator instance;

    private ImageAnimator() {

    }

    private ImageAnimatorBuilder newBuilder(ViewFinder.ViewBinder holder) {
        return new ImageAnimatorBuilder(holder);
    }

    /**
     * Creates the shared instance on the first call and reuses it afterwards, but each call
     * returns a new builder, so builders never share a holder.
     */
    public static ImageAnimatorBuilder of(ViewFinder.ViewBinder holder) {
        if (instance == null) {
            instance = new ImageAnimator();
        }
        return instance.newBuilder(holder);
    }

    public class ImageAnimatorBuilder {
        private ViewFinder.ViewBinder holder;

        private ImageAnimatorBuilder(ViewFinder.ViewBinder holder) {
            this.holder = holder;
        }

        public ImageAnimatorBuilder startAnimation(int resId) {
            // OutOfMemoryError is caught here as well as Exception, so a frame set too large to
            // decode fails without an error reaching the caller.
            try {
                // The resource has to be set before getDrawable is read; if it is not an
                // AnimationDrawable the cast throws and the catch leaves the new image in place
                // without starting anything.
                holder.imageView().setImageResource(resId);
                AnimationDrawable anim = (AnimationDrawable) holder.imageView().getDrawable();
                anim.start();
            } catch (Exception | OutOfMemoryError ignored) {
            }
            return this;
        }

        public ImageAnimatorBuilder startFadingAnimation(int resId, double speed) {
            try {
                holder.imageView().setImageResource(resId);
                AnimationDrawable anim = (AnimationDrawable) holder.imageView().getDrawable();
                // speed is read as seconds and truncated to milliseconds: 0.25 gives 250, 1.5
                // gives 1500, and anything under 0.001 gives 0.
                int value = (int) (speed * 1000d);
                // The same duration is used both for fading in the incoming frame and for fading
                // out the outgoing one.
                anim.setEnterFadeDuration(value);
                anim.setExitFadeDuration(value);
                anim.start();
            } catch (Exception ignored) {}
            return this;
        }

        public ImageAnimatorBuilder stopAnimation() {
            try {
                // The steps run in order and stop at the first failure, so if the image drawable
                // is not an AnimationDrawable, the background animation is neither stopped nor
                // cleared.
                AnimationDrawable anim = (AnimationDrawable) holder.imageView().getDrawable();
                anim.stop();
                AnimationDrawable anim2 = (AnimationDrawable) holder.imageView().getBackground();
                anim2.stop();
                // Resource id 0 removes the background after its animation has been stopped.
                holder.imageView().setBackgroundResource(0);
            } catch (Exception ignored) {}
            return this;
        }

        public ImageAnimatorBuilder loadImageById(int drawableId) {
            try {
                // Failures are printed instead of thrown, so the chain keeps going.
                ImageLoaderFacade.fromDrawable(holder.context(), drawableId).into(holder.imageView());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }


        public ImageAnimatorBuilder setBackgroundDrawable(Drawable res) {
            try {
                holder.imageView().setBackground(res);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public ImageAnimatorBuilder setImageRes(int res) {
            try {
                holder.imageView().setImageResource(res);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return this;
        }

        public ImageAnimatorBuilder setImageUrl(String imageUrl) {
            // The size comes from ScreenHelper's density converter applied to 50 and is passed to
            // intoWithSize; unlike the try-wrapped methods, any failure here reaches the caller.
            int size = ScreenHelper.getDensityConverter(holder.context(), 50).toPixels();
            ImageLoaderFacade.fromAsset(holder.context(), imageUrl).intoWithSize(holder.imageView(), size);
            return this;
        }

        public ImageAnimatorBuilder loadImageFromPath(String imagePath) {
            ImageLoaderFacade.fromFile(holder.context(), imagePath).into(holder.imageView());
            return this;
        }

        public ImageAnimatorBuilder loadImageWithCache(String imageUrl, boolean compress) {
            // When compress is true the URL is requested twice, first through preload and then
            // again into the view.
            if (compress)
                ImageLoaderFacade.fromUrl(imageUrl, holder.context()).preload();
            ImageLoaderFacade.fromUrl(imageUrl, holder.context()).into(holder.imageView());
            return this;
        }

        public ImageAnimatorBuilder loadImageFromUrl(String imageUrl) {
            ImageLoaderFacade.fromUrl(imageUrl, holder.context()).into(holder.imageView());
            return this;
        }

        public ImageAnimatorBuilder loadRoundedImage(String imageUrl, int radius) {
            int size = ScreenHelper.getDensityConverter(holder.context(), 50).toPixels();
            // Loads through fromFile and intoRounded with the same 50-based size as setImageUrl,
            // plus the caller's radius.
            ImageLoaderFacade.fromFile(holder.context(), imageUrl).intoRounded(holder.imageView(), size, radius);
            return this;
        }

        public ImageAnimatorBuilder setMarginSide(int margin, int marginSide) {
            try {
                // marginSide selects one edge: 0 top, 1 right, 2 bottom, 3 left, and any other
                // value changes nothing but still reapplies the params. The params are cast to
                // FrameLayout, then LinearLayout, then RelativeLayout types, and each failed cast
                // falls through to the next; if none matches, the margin stays as it was.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.imageView().getLayoutParams();
                if (marginSide == 0) params.topMargin = margin;
                else if (marginSide == 1) params.rightMargin = margin;
                else if (marginSide == 2) params.bottomMargin = margin;
                else if (marginSide == 3) params.leftMargin = margin;
                // Passing the params back through setLayoutParams requests a new layout, which is
                // what lets the changed margin take effect.
                holder.imageView().setLayoutParams(params);
            } catch (Exception ex) {
                try {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageView().getLayoutParams();
                    if (marginSide == 0) params.topMargin = margin;
                    else if (marginSide == 1) params.rightMargin = margin;
                    else if (marginSide == 2) params.bottomMargin = margin;
                    else if (marginSide == 3) params.leftMargin = margin;
                    holder.imageView().setLayoutParams(params);
                } catch (Exception e) {
                    try {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageView().getLayoutParams();
                        if (marginSide == 0) params.topMargin = margin;
                        else if (marginSide == 1) params.rightMargin = margin;
                        else if (marginSide == 2) params.bottomMargin = margin;
                        else if (marginSide == 3) params.leftMargin = margin;
                        holder.imageView().setLayoutParams(params);
                    } catch (Exception ignored) {
                    }
                }
            }
            return this;
        }
    }
}
