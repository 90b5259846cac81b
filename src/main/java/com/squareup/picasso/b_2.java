package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import app.navigation2.CoroutineHelpers;

import stream.Source;

public class b_2 extends RequestHandler {
    public AssetManager c;
    public final Object b = new Object();
    public final Context a;

    public b_2(Context context) {
        this.a = context;
    }

    @Override 
    public boolean canHandleRequest(Request request) {
        Uri uri = request.uri;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override 
    public Result load(Request request, int networkPolicy) throws IOException {
        if (c == null) {
            synchronized (b) {
                if (c == null) {
                    c = a.getAssets();
                }
            }
        }
        // skip the "file:///android_asset/" prefix
        Source source = CoroutineHelpers.sourceFromStream(
                c.open(request.uri.toString().substring(22)));
        return new Result(source, Picasso.LoadedFrom.DISK);
    }
}
