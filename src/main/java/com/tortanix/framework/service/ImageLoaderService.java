/*
 * Wraps the Universal Image Loader singleton as an image service: start configures and initialises
 * it, and stop destroys it, so start must run before any load or bind call. Images are addressed
 * by a "full URI", which is the source URI optionally suffixed with "#<width>x<height>". The load
 * and bind methods split this back into the source URI and a target size. Listeners are grouped
 * per full URI in allImageHandlers. ImageView binds keep one weakly held refresh handler per view
 * in imageViewHandlers, so a reused view shows only its latest image.
 */
package com.tortanix.framework.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tortanix.framework.binder.IContainerBinder;
import com.tortanix.framework.cache.ICache;
import com.tortanix.framework.event.Event;
import com.tortanix.framework.event.IEvent;
import com.tortanix.framework.event.IEventHandler;
import com.tortanix.framework.inject.Inject;
import com.tortanix.framework.log.Logger;
import com.tortanix.framework.utils.Convert;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ImageLoaderService implements IImageService {
	@Inject
	protected ICacheService cacheService;
	/**
	 * Maps each full URI to the event whose handlers receive its bitmap; an entry is dropped once
	 * it has no handlers left, or when its load completes in bind(String, ImageView).
	 */
	Map<String, IEvent<ImageEventArgs>> allImageHandlers = new HashMap<String, IEvent<ImageEventArgs>>();
	/**
	 * Holds one refresh handler per bound ImageView, pruned lazily on each ImageView bind.
	 */
	List<ImageViewRefreshHandler> imageViewHandlers = new ArrayList<ImageViewRefreshHandler>();
	/**
	 * Memory cache size handed to LruMemoryCache in start.
	 */
	protected int cacheSize;

	protected Context context;
	ICache<String, Bitmap> bitmapCache;

	public ImageLoaderService(Context context, int cacheSize) {
		this.cacheSize = cacheSize;
		this.context = context;
	}

	/**
	 * Creates the event for a full URI on first registration, so several handlers for the same URI
	 * share one event and are fired together.
	 */
	@Override
	public void addImageEventHandler(String fullUri, IEventHandler<ImageEventArgs> handler) {
		IEvent<ImageEventArgs> evt;
		if (allImageHandlers.containsKey(fullUri)) {
			evt = allImageHandlers.get(fullUri);
		} else {
			evt = new Event<ImageEventArgs>();
			this.allImageHandlers.put(fullUri, evt);
		}
		evt.addEventHandler(handler);
	}

	@Override
	public void removeImageEventHandler(String fullUri, IEventHandler<ImageEventArgs> handler) {
		// Removing the last handler also removes the URI's entry, which bind(String, ImageView)
		// later reads as meaning nothing is pending for that URI.
		if (allImageHandlers.containsKey(fullUri)) {
			IEvent<ImageEventArgs> evt = allImageHandlers.get(fullUri);
			evt.removeEventHandler(handler);
			if (!evt.isHasHandlers())
				allImageHandlers.remove(fullUri);
		}
	}

	@Override
	public boolean isRemote(String uri) {
		return (uri.startsWith("http://") || uri.startsWith("https://")) ? true : false;
	}

	@Override
	public String getFullUri(String uri, int width, int height) {
		return uri == null ? null : (width == 0 || height == 0 ? uri : uri + "#" + width + "x" + height);
	}

	@Override
	public File getCacheOf(String fullUri) {
		// cacheService is injected rather than set by the constructor, so this check fails until
		// injection has run; the class name serves as the cache namespace.
		Logger.check(cacheService != null, "The cacheService must not be null!");
		return cacheService.getCacheOf(this.getClass().getName(), fullUri);
	}

	@Override
	public Bitmap loadBitmap(String fullUri) {
		Bitmap bitmap = null;
		if (fullUri != null) {
			String uri = fullUri;
			int width = 0;
			int height = 0;
			int idx = fullUri.lastIndexOf('#');
			if (idx > 0) {
				int idxx = fullUri.lastIndexOf('x');
				Logger.check(idxx > idx, "The image uri is not correct!");
				width = Convert.toInteger(fullUri.substring(idx + 1, idxx));
				height = Convert.toInteger(fullUri.substring(idxx + 1));
				uri = fullUri.substring(0, idx);
			}
			// Blocks until the image is loaded; without a size suffix, width stays 0 and no
			// ImageSize is passed.
			bitmap = ImageLoader.getInstance().loadImageSync(uri, width == 0 ? null : new ImageSize(width, height));
		}
		return bitmap;
	}

	@Override
	public void clearCache() {
		Logger.debug("Clear cache in ImageService!");
		ImageLoader.getInstance().clearMemoryCache();
	}

	/**
	 * Loads asynchronously and passes the bitmap, tagged with the full URI, straight to this one
	 * handler, bypassing allImageHandlers.
	 */
	@Override
	public void bind(String fullUri, final IEventHandler<ImageEventArgs> handler) {
		if (fullUri != null) {
			String uri = fullUri;
			int width = 0;
			int height = 0;
			int idx = fullUri.lastIndexOf('#');
			if (idx > 0) {
				int idxx = fullUri.lastIndexOf('x');
				Logger.check(idxx > idx, "The image uri is not correct!");
				width = Convert.toInteger(fullUri.substring(idx + 1, idxx));
				height = Convert.toInteger(fullUri.substring(idxx + 1));
				uri = fullUri.substring(0, idx);
			}
			final String fu = fullUri;
			ImageLoader.getInstance().loadImage(uri, new ImageSize(width, height), null, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					ImageEventArgs iea = new ImageEventArgs(fu, loadedImage, null);
					handler.process(this, iea);
				}
			});
		}
	}

	@Override
	public void bind(String fullUri, ImageView view) {
		if (fullUri != null) {
			String uri = fullUri;
			int width = 0;
			int height = 0;
			int idx = fullUri.lastIndexOf('#');
			if (idx > 0) {
				int idxx = fullUri.lastIndexOf('x');
				Logger.check(idxx > idx, "The image uri is not correct!");
				width = Convert.toInteger(fullUri.substring(idx + 1, idxx));
				height = Convert.toInteger(fullUri.substring(idxx + 1));
				uri = fullUri.substring(0, idx);
			}
			final String fu = fullUri;
			ImageViewRefreshHandler handler = null;
			// Drops handlers whose URI has no pending event because it was already delivered or
			// removed, and unregisters and drops those whose view was garbage-collected. For this
			// view it reuses the existing handler, moving it off its old URI.
			Iterator<ImageViewRefreshHandler> it = imageViewHandlers.iterator();
			while (it.hasNext()) {
				ImageViewRefreshHandler h = it.next();
				if (!allImageHandlers.containsKey(h.getFullUri())) {
					it.remove();
				} else if (h.getImageView() == null) {
					removeImageEventHandler(h.getFullUri(), h);
					it.remove();
				} else if (h.getImageView() == view) {
					handler = h;
					removeImageEventHandler(h.getFullUri(), handler);
					handler.setFullUri(fullUri);
					break;
				}
			}
			if (handler == null) {
				handler = new ImageViewRefreshHandler(fullUri, view);
				imageViewHandlers.add(handler);
			}
			// Registering under the new full URI means several views bound to the same URI are all
			// refreshed by one completion.
			addImageEventHandler(fullUri, handler);

			ImageLoader.getInstance().loadImage(uri, new ImageSize(width, height), null, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					Logger.error("fail to load image : " + imageUri + "\n reason = " + (failReason != null ? failReason.getType().name() : ""));
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					// The entry is removed before firing, so later completions for the same URI
					// find nothing and each handler is called once; failures only log and leave
					// the entry in place.
					ImageEventArgs iea = new ImageEventArgs(fu, loadedImage, null);
					IEvent<ImageEventArgs> evt = allImageHandlers.get(fu);
					allImageHandlers.remove(fu);
					if (evt != null)
						evt.fireEvent(null, iea);
				}
			});
		}
	}

	/**
	 * Once the image loads, asks the container's item binder to rebuild the item's view, but only
	 * while both the container view and the item's view still exist; the bitmap itself is not
	 * passed on.
	 */
	@Override
	public void bind(String fullUri, final IContainerBinder binder, final Object item) {
		if (fullUri != null) {
			String uri = fullUri;
			int width = 0;
			int height = 0;
			int idx = fullUri.lastIndexOf('#');
			if (idx > 0) {
				int idxx = fullUri.lastIndexOf('x');
				Logger.check(idxx > idx, "The image uri is not correct!");
				width = Convert.toInteger(fullUri.substring(idx + 1, idxx));
				height = Convert.toInteger(fullUri.substring(idxx + 1));
				uri = fullUri.substring(0, idx);
			}
			ImageLoader.getInstance().loadImage(uri, new ImageSize(width, height), null, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					if (binder.getContainerView() != null && binder.getViewOf(item) != null) {
						binder.getItemBinder().onCreateItemView(binder.getViewOf(item), item, binder);
					}
				}
			});
		}
	}

	@Override
	public Class<?>[] getDependencyServices() {
		return null;
	}

	@Override
	public void start() {
		// The memory cache is an LRU of cacheSize, with images capped at 900x900 for it, and the
		// disk cache holds 50 MB under MD5 file names. Default options cache in memory and on
		// disk, honour EXIF and scale EXACTLY. Tasks run first-in first-out, at one below normal
		// thread priority.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(Thread.NORM_PRIORITY - 1).memoryCache(new LruMemoryCache(cacheSize))
				.diskCacheSize(50 * 1024 * 1024).diskCacheFileNameGenerator(new Md5FileNameGenerator()).memoryCacheExtraOptions(900, 900)
				.defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY).build())
				.tasksProcessingOrder(QueueProcessingType.FIFO).build();
		// The shared loader must be initialised before any other ImageLoader call in this class.
		ImageLoader.getInstance().init(config);
	}

	@Override
	public void stop() {
		// Destroys the shared loader, so start must run again before any image can load.
		ImageLoader.getInstance().destroy();
	}

	@Override
	public boolean canStop() {
		return true;
	}

	/**
	 * Refreshes one ImageView when its image arrives, holding the view weakly so that a pending
	 * load does not keep the view alive.
	 */
	class ImageViewRefreshHandler implements IEventHandler<ImageEventArgs> {
		String fullUri;
		WeakReference<ImageView> refImageView;

		public ImageViewRefreshHandler(String fullUri, ImageView iv) {
			this.fullUri = fullUri;
			this.refImageView = new WeakReference<ImageView>(iv);
		}

		public String getFullUri() {
			return fullUri;
		}

		public void setFullUri(String fullUri) {
			this.fullUri = fullUri;
		}

		public ImageView getImageView() {
			return refImageView.get();
		}

		@Override
		public void process(Object sender, ImageEventArgs args) {
			// Applies the bitmap only if the view still exists and the event's URI is the one last
			// bound to it, so a late result for a previous URI cannot overwrite a newer image.
			if (refImageView.get() != null && args.getUri().equals(fullUri)) {
				refImageView.get().setImageBitmap(args.getBitmap());
			}
		}

	}

	@Override
	public ICache<String, Bitmap> getBitmapCache() {
		// Created once on the first call; every operation forwards to the loader's memory cache,
		// so the cache works only after start.
		if (bitmapCache == null) {
			bitmapCache = new ICache<String, Bitmap>() {
				@Override
				public void remove(String key) {
					ImageLoader.getInstance().getMemoryCache().remove(key);
				}

				@Override
				public boolean put(String key, Bitmap value) {
					// A null key or bitmap is refused with false instead of being passed to the
					// memory cache.
					return (key == null || value == null) ? false : ImageLoader.getInstance().getMemoryCache().put(key, value);
				}

				@Override
				public Collection<String> keys() {
					return null;
				}

				@Override
				public Bitmap get(String key) {
					return ImageLoader.getInstance().getMemoryCache().get(key);
				}

				@Override
				public void clear() {
					ImageLoader.getInstance().getMemoryCache().clear();
				}

			};
		}
		return bitmapCache;
	}
}
