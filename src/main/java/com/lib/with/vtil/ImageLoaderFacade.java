/*
 * Provides a fluent front end to Universal Image Loader. Each static from* factory picks an image
 * source and returns an ImageRequestBuilder holding the matching URI. The first factory call
 * creates the shared facade and initializes the global ImageLoader with that call's context, so
 * every builder works against a configured loader. Each into* method builds fresh
 * DisplayImageOptions, often with one of the nested BitmapDisplayers for rotation or rounding, and
 * starts an asynchronous display. The load* methods decode synchronously. Load events reach a
 * caller-supplied LoadingListener through one ForwardingListener per builder.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;


public class ImageLoaderFacade {

    private static ImageLoaderFacade instance;

    private ImageLoaderFacade() {
    }

    /**
     * Each private helper picks a builder constructor purely by its parameter signature. The extra
     * int or boolean carries no value and only selects the overload.
     */
    private ImageRequestBuilder assetRequest(Context context, String url) {
        return new ImageRequestBuilder(context, url, true);
    }

    private ImageRequestBuilder uriRequest(Context context, String url) {
        return new ImageRequestBuilder(context, url, 0);
    }

    private ImageRequestBuilder drawableRequest(Context context, int resourceId) {
        return new ImageRequestBuilder(context, resourceId);
    }

    private ImageRequestBuilder fileRequest(Context context, String path) {
        return new ImageRequestBuilder(context, path);
    }

    private ImageRequestBuilder httpRequest(String url, Context context) {
        return new ImageRequestBuilder(url, context);
    }

    /**
     * Checking instance rather than a separate flag ties loader initialization to the first
     * factory call; later calls never reconfigure the loader.
     */
    public static ImageRequestBuilder fromAsset(Context context, String url) {

        if (instance == null) {
            instance = new ImageLoaderFacade();
            initImageLoader(context);
        }

        return instance.assetRequest(context, url);
    }

    public static ImageRequestBuilder fromUri(Context context, String url) {

        if (instance == null) {
            instance = new ImageLoaderFacade();
            initImageLoader(context);
        }

        return instance.uriRequest(context, url);
    }

    public static ImageRequestBuilder fromDrawable(Context context, int resourceId) {

        if (instance == null) {
            instance = new ImageLoaderFacade();
            initImageLoader(context);
        }

        return instance.drawableRequest(context, resourceId);
    }

    public static ImageRequestBuilder fromFile(Context context, String path) {

        if (instance == null) {
            instance = new ImageLoaderFacade();
            initImageLoader(context);
        }

        return instance.fileRequest(context, path);
    }

    public static ImageRequestBuilder fromUrl(String url, Context context) {

        if (instance == null) {
            instance = new ImageLoaderFacade();
            initImageLoader(context);
        }

        return instance.httpRequest(url, context);
    }


    public static class CheckingDisplayer implements BitmapDisplayer {
        private int rotation;
        private int radius;
        private Context context;

        public CheckingDisplayer(Context context, int rotation, int radius) {
            this.context = context;
            this.rotation = rotation;
            this.radius = radius;

        }

        @Override
        public void display(final Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
            if (!(imageAware instanceof ImageViewAware)) {
                throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
            }


        }
    }

    public static class RotatingDisplayer implements BitmapDisplayer {

        private int rotation;

        public RotatingDisplayer(Context context, int rotation) {
            this.rotation = rotation;
        }

        @Override
        public void display(final Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
            if (!(imageAware instanceof ImageViewAware)) {
                throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
            }

            Bitmap outBitmap = bitmap;
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                outBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            imageAware.setImageBitmap(outBitmap);
        }
    }

    public static class RotatingRoundedDisplayer implements BitmapDisplayer {

        private int radius;
        private int rotation;

        public RotatingRoundedDisplayer(int radius, int rotation) {
            this.radius = radius;
            this.rotation = rotation;
        }

        @Override
        public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
            // A zero radius returns before the type check, so any ImageAware is accepted and
            // rotation is ignored.
            if (radius == 0) {
                imageAware.setImageBitmap(bitmap);
                return;
            }

            if (!(imageAware instanceof ImageViewAware)) {
                throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
            }

            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                // If the rotated copy cannot be created, the stack trace is printed and the
                // unrotated bitmap still goes on to the circular crop.
                try {
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            imageAware.setImageBitmap(ImageEffects.cropCircleWithBorder(bitmap, radius, ImageEffects.SIZE_SMALL, -1));
        }
    }

    public static class RoundedCornerDisplayer implements BitmapDisplayer {

        private int radius;

        public RoundedCornerDisplayer(int radius) {
            this.radius = radius;
        }

        @Override
        public void display(final Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
            if (!(imageAware instanceof ImageViewAware)) {
                throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
            }

            // A nonzero radius delegates to the library's RoundedBitmapDisplayer; zero shows the
            // bitmap unchanged.
            if (radius != 0) {
                new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(radius).display(bitmap, imageAware, loadedFrom);
            } else {
                imageAware.setImageBitmap(bitmap);
            }

        }


    }

    private static void initImageLoader(Context context) {

        // The memory cache is frequency-limited at 16 MB (16,777,216 bytes), and the disk cache is
        // 100 MB (104,857,600 bytes) with MD5 file names. LIFO processing serves the newest
        // requests first, which suits views that are quickly recycled.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheSize(100 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache(16 * 1024 * 1024))
                .memoryCacheSize(16 * 1024 * 1024)
                .build();

        // This must run before any displayImage or loadImageSync call, which is why every factory
        // method checks instance first.
        ImageLoader.getInstance().init(config);
    }


    /**
     * Holds one source URI and can be reused for several displays. Each into* or load* call
     * overwrites options, and listenerAdapter reads whichever loadingListener was stored last.
     */
    public static class ImageRequestBuilder {

        private String uri;
        private DisplayImageOptions options;
        private Context context;
        private ImageLoader loader;
        private LoadingListener loadingListener;
        private ForwardingListener listenerAdapter;

        private ImageRequestBuilder(Context context, String url, int t) {

            this.context = context;
            this.loadingListener = null;
            this.loader = ImageLoader.getInstance();
            this.listenerAdapter = new ForwardingListener();

            // The URI is stored unchanged, so it must already carry a scheme the loader
            // understands.
            uri = url;
        }

        private ImageRequestBuilder(Context context, String url, boolean isAsset) {

            this.context = context;
            this.loadingListener = null;
            this.loader = ImageLoader.getInstance();
            this.listenerAdapter = new ForwardingListener();

            uri = "assets://" + url;
        }

        private ImageRequestBuilder(Context context, int resourceId) {

            this.context = context;
            this.loadingListener = null;
            this.loader = ImageLoader.getInstance();
            this.listenerAdapter = new ForwardingListener();

            uri = "drawable://" + resourceId;
        }

        private ImageRequestBuilder(Context context, String path) {

            this.context = context;
            this.loadingListener = null;
            this.loader = ImageLoader.getInstance();
            this.listenerAdapter = new ForwardingListener();

            uri = "file://" + path;
        }

        private ImageRequestBuilder(String url, Context context) {

            this.context = context;
            this.loadingListener = null;
            this.loader = ImageLoader.getInstance();
            this.listenerAdapter = new ForwardingListener();

            // Add a scheme when missing; protocol-relative URLs only need "http:"
            if (!url.contains("http")) {
                url = (url.substring(0, 2).equals("//") ? "http:" + url : "http://" + url);
            }

            uri = url;
        }

        /**
         * Removes the URI from both memory and disk caches, so the next display on this builder
         * fetches it from the source again. It must be called before the into* call it should
         * affect.
         */
        public ImageRequestBuilder preload() {
            com.nostra13.universalimageloader.utils.MemoryCacheUtils.removeFromCache(uri, loader.getMemoryCache());
            com.nostra13.universalimageloader.utils.DiskCacheUtils.removeFromCache(uri, loader.getDiskCache());
            return this;
        }

        /**
         * Drops only the memory entry, so the next load decodes again from the disk cache when a
         * disk copy exists.
         */
        public ImageRequestBuilder preloadToDisk() {
            com.nostra13.universalimageloader.utils.MemoryCacheUtils.removeFromCache(uri, loader.getMemoryCache());
            return this;
        }

        /**
         * ImageScaleType.NONE decodes at full size. resetViewBeforeLoading clears the view while
         * loading. A null listener means no LoadingListener is notified, and any exception is
         * printed and swallowed.
         */
        public ImageRequestBuilder into(ImageView imageView) {
            try {
                options = new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .resetViewBeforeLoading(true)
                        .cacheOnDisk(true)
                        .imageScaleType(ImageScaleType.NONE)
                        .build();

                loader.displayImage(uri, imageView, options, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return this;
        }

        public ImageRequestBuilder intoRotated(ImageView imageView, int rotation) {
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .displayer(new RotatingDisplayer(context, rotation))
                    .imageScaleType(ImageScaleType.NONE)
                    .build();

            loader.displayImage(uri, imageView, options, null);

            return this;
        }

        public ImageRequestBuilder intoRotatedWithListener(ImageView imageView, int rotation, LoadingListener loadingListener) {

            // The listener is stored before displayImage starts, so ForwardingListener can already
            // see it for onLoadingStarted.
            this.loadingListener = loadingListener;

            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .displayer(new RotatingDisplayer(context, rotation))
                    .imageScaleType(ImageScaleType.NONE)
                    .build();

            loader.displayImage(uri, imageView, options, listenerAdapter);

            return this;
        }

        public ImageRequestBuilder intoRoundedWithListener(ImageView imageView, LoadingListener loadingListener) {

            this.loadingListener = loadingListener;

            // Applies EXIF orientation, decodes as RGB_565, and rounds corners with a fixed 300 px
            // radius. Unlike most other methods, it does not reset the view before loading.
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.NONE)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(300))
                    .build();

            loader.displayImage(uri, imageView, options, listenerAdapter);

            return this;
        }

        public ImageRequestBuilder intoRoundedCorners(ImageView imageView, int radius) {
            options =
                    new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .resetViewBeforeLoading(true)
                            .displayer(new RoundedCornerDisplayer(radius))
                            .cacheOnDisk(true)
                            .build();

            // This and the later into* methods pass listenerAdapter without setting a listener, so
            // events go to a listener stored by an earlier WithListener call, or nowhere.
            loader.displayImage(uri, imageView, options, listenerAdapter);

            return this;
        }

        public ImageRequestBuilder intoRoundedWithRadius(ImageView imageView, int radius) {
            options =
                    new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .resetViewBeforeLoading(true)
                            .displayer(new RotatingRoundedDisplayer(radius, 0))
                            .cacheOnDisk(true)
                            .build();

            loader.displayImage(uri, imageView, options, listenerAdapter);

            return this;
        }

        public ImageRequestBuilder intoRoundedRotated(ImageView imageView, int radius, int rotation) {
            options =
                    new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .resetViewBeforeLoading(true)
                            .displayer(new RotatingRoundedDisplayer(radius, rotation))
                            .cacheOnDisk(true)
                            .build();

            loader.displayImage(uri, imageView, options, listenerAdapter);

            return this;
        }

        public ImageRequestBuilder intoChecked(Context context, int imageIndex, ImageView imageView, int radius) {
            options =
                    new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .resetViewBeforeLoading(true)
                            .displayer(new CheckingDisplayer(context, radius, imageIndex))
                            .cacheOnDisk(true)
                            .build();

            loader.displayImage(uri, imageView, options, listenerAdapter);

            return this;
        }

        public ImageRequestBuilder intoWithSize(ImageView imageView, int size) {
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();

            // Wrapping the view and passing ImageSize(size, size) makes the loader decode for that
            // target size instead of the view's measured size. The trailing null is the progress
            // listener.
            loader.displayImage(uri, new ImageViewAware(imageView), options, new ImageSize(size, size), listenerAdapter, null);

            return this;
        }

        public ImageRequestBuilder intoRounded(ImageView imageView, int size, int radius) {
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .displayer(new RotatingRoundedDisplayer(radius, 0))
                    .cacheOnDisk(true)
                    .build();

            loader.displayImage(uri, new ImageViewAware(imageView), options, new ImageSize(size, size), listenerAdapter, null);

            return this;
        }

        public ImageRequestBuilder intoStretched(ImageView imageView) {
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .build();

            loader.displayImage(uri, imageView, options, listenerAdapter);

            return this;
        }

        public Bitmap loadBitmap() {
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .resetViewBeforeLoading(false)
                    .cacheOnDisk(true)
                    .build();

            // Blocks the calling thread until the image is loaded and decoded, so it is meant to
            // run off the main thread.
            return loader.loadImageSync(uri, options);
        }

        public Bitmap loadBitmapScaled(int width, int height) {
            ImageSize size = new ImageSize(width, height);
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .resetViewBeforeLoading(false)
                    .cacheOnDisk(true)
                    .build();

            return loader.loadImageSync(uri, size, options);
        }

        public Bitmap loadBitmapFromUrl(String url) {
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .resetViewBeforeLoading(false)
                    .cacheOnDisk(true)
                    .build();

            // Uses the given url as is, ignoring this builder's URI and skipping the scheme
            // handling of the http constructor.
            return loader.loadImageSync(url, options);
        }

        public Bitmap loadBitmapFromUrlScaled(String url, int width, int height) {
            ImageSize size = new ImageSize(width, height);
            options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .resetViewBeforeLoading(false)
                    .cacheOnDisk(true)
                    .build();

            return loader.loadImageSync(url, size, options);
        }

        public interface LoadingListener {
            void onLoadingStarted(String imageUri, View view);

            void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);
        }

        /**
         * Reads loadingListener at callback time, so a later WithListener call on the same builder
         * redirects events from displays still in flight. Failure and cancel callbacks fall
         * through to SimpleImageLoadingListener's empty defaults.
         */
        private class ForwardingListener extends SimpleImageLoadingListener {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                if (loadingListener != null)
                    loadingListener.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadingListener != null)
                    loadingListener.onLoadingComplete(imageUri, view, loadedImage);
            }
        }
    }

}
