package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import app.navigation2.CoroutineHelpers;

import okio.Source;

public class AndroidAssetRequestHandler extends RequestHandler {
    public AssetManager assetManager;
    public final Object lock = new Object();
    public final Context context;

    public AndroidAssetRequestHandler(Context context) {
        this.context = context;
    }

    @Override 
    public boolean canHandleRequest(Request request) {
        Uri uri = request.uri;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override 
    public Result load(Request request, int networkPolicy) throws IOException {
        // The check is repeated inside the lock so that two threads racing on the first load call
        // getAssets only once.
        if (assetManager == null) {
            synchronized (lock) {
                if (assetManager == null) {
                    assetManager = context.getAssets();
                }
            }
        }
        // skip the "file:///android_asset/" prefix
        Source source = CoroutineHelpers.sourceFromStream(
                assetManager.open(request.uri.toString().substring(22)));
        return new Result(source, Picasso.LoadedFrom.DISK);
    }
}
