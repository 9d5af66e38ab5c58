// Stand-in for Glide: one per application, loader factories, a synchronous load.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.data.DataFetcher;

import loading.LoadRequest;
import loading.SourceLoader;

import options.LoadOptions;

import java.io.InputStream;
import java.util.HashMap;

public class Glide {
    public static Glide instance;
    public Context app;
    public final GlideContext glideContext = new GlideContext();

    public static synchronized Glide get(Context context) {
        Context app = context.getApplicationContext();
        // Unlike Glide, which builds one instance per process, a different application context
        // here makes a new one.
        if (instance == null || instance.app != app) {
            instance = new Glide();
            instance.app = app;
        }
        return instance;
    }

    public void load(Object model, ImageView view, Drawable placeholder) {
        view.setImageDrawable(placeholder);
        LoaderFactory factory = (LoaderFactory) this.glideContext.registry.factories.get(model.getClass());
        SourceLoader loader = factory == null ? null : factory.build();
        if (loader == null || !loader.accepts(model)) {
            return;
        }
        // Before layout the size is unknown.
        LoadRequest request = loader.createRequest(model, Integer.MIN_VALUE, Integer.MIN_VALUE, new LoadOptions());
        if (request == null) {
            return;
        }
        request.fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback() {
            public void onLoadFailed(Exception e) {
            }

            public void onDataReady(Object data) {
                Bitmap bitmap = BitmapFactory.decodeStream((InputStream) data);
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }

    public static class GlideContext {
        public final Registry registry = new Registry();

        public Registry getRegistry() {
            return this.registry;
        }
    }

    public static class Registry {
        public final HashMap factories = new HashMap();

        // All data is InputStream here.
        public void prepend(Class modelClass, Class dataClass, LoaderFactory factory) {
            // Glide keeps every prepended factory and tries each in turn; here a later factory
            // replaces the earlier one, and dataClass is ignored.
            this.factories.put(modelClass, factory);
        }
    }
}
