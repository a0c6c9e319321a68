// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache): not the real
// library; no local proxy runs here. A url is fetched whole into the cache (an app asset at once,
// any other url in the background), and once complete its local file is played instead of the url.
package com.danikula.videocache;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Caches media urls on disk for playback. */
public class HttpProxyCacheServer {

    private static final String TAG = "HttpProxyCacheServer";
    private static final String ASSET_PREFIX = "file:///android_asset/";

    private final Context context;
    private final File cacheDir;
    private final Set<String> loading = Collections.synchronizedSet(new HashSet<String>());

    public HttpProxyCacheServer(Context context) {
        this.context = context;
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    /**
     * The cached file's path when the url is fully cached. Otherwise the url itself, which serves
     * meanwhile, and its download into the cache starts unless already under way. An asset url is
     * no address a MediaPlayer can open, so an asset is copied at once and its copy handed.
     */
    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (!file.exists() && loading.add(url)) {
            Download download = new Download(url, file);
            if (url.startsWith(ASSET_PREFIX)) {
                download.run();
            } else {
                new Thread(download, TAG).start();
            }
        }
        return file.exists() ? file.getAbsolutePath() : url;
    }

    private File cacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return new File(cacheDir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the url to a .download file next to the cache file, renamed when complete. */
    private class Download implements Runnable {

        private final String url;
        private final File file;

        Download(String url, File file) {
            this.url = url;
            this.file = file;
        }

        @Override
        public void run() {
            File temp = new File(file.getPath() + ".download");
            try {
                cacheDir.mkdirs();
                InputStream in = url.startsWith(ASSET_PREFIX)
                        ? context.getAssets().open(url.substring(ASSET_PREFIX.length()))
                        : new URL(url).openConnection().getInputStream();
                OutputStream out = new FileOutputStream(temp);
                try {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    in.close();
                    out.close();
                }
                if (!temp.renameTo(file)) {
                    throw new IOException("Cannot rename " + temp + " to " + file);
                }
            } catch (IOException e) {
                Log.e(TAG, "Caching " + url + " failed", e);
            } finally {
                temp.delete();
                loading.remove(url);
            }
        }
    }
}
