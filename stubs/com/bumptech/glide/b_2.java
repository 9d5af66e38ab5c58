// Stand-in for Glide: one per application, loader factories, a synchronous load.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.data.d;

import loading.LoadRequest;
import loading.SourceLoader;

import options.LoadOptions;

import java.io.InputStream;
import java.util.HashMap;

public class b_2 {
    public static b_2 instance;
    public Context app;
    public final Registry c = new Registry();

    public static synchronized b_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new b_2();
            instance.app = app;
        }
        return instance;
    }

    public void load(Object model, ImageView view, Drawable placeholder) {
        view.setImageDrawable(placeholder);
        LoaderFactory factory = (LoaderFactory) this.c.factories.get(model.getClass());
        SourceLoader loader = factory == null ? null : factory.build();
        if (loader == null || !loader.accepts(model)) {
            return;
        }
        // Before layout the size is unknown.
        LoadRequest request = loader.createRequest(model, Integer.MIN_VALUE, Integer.MIN_VALUE, new LoadOptions());
        if (request == null) {
            return;
        }
        request.fetcher.e(g_2.NORMAL, new d() {
            public void d(Exception e) {
            }

            public void h(Object data) {
                Bitmap bitmap = BitmapFactory.decodeStream((InputStream) data);
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                }
            }
        });
    }

    public static class Registry {
        public final HashMap factories = new HashMap();

        public Registry b() {
            return this;
        }

        // All data is InputStream here.
        public void c(Class modelClass, Class dataClass, LoaderFactory factory) {
            this.factories.put(modelClass, factory);
        }
    }
}
