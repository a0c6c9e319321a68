/*
 * Collects a data source, listeners and a looping flag through chained setters, then build() turns
 * them into a MediaPlayer. The player's source is the URL returned by the application's
 * HttpProxyCacheServer, so the audio is fetched through that local caching proxy. build() starts
 * preparation asynchronously and returns at once, so playback should begin from the prepared
 * listener.
 */
package com.dratanor.temanhaji.appbase.tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.annotation.Nullable;

import com.danikula.videocache.HttpProxyCacheServer;
import com.dratanor.temanhaji.appbase.application.Application;

import java.io.IOException;

public class AudioBuilder {

    private Context                       context;
    private String                        dataSource;
    private MediaPlayer.OnPreparedListener    onPreparedListener;
    private MediaPlayer.OnErrorListener       onErrorListener;
    private MediaPlayer.OnCompletionListener  onCompletionListener;
    private boolean                 looping;

    public AudioBuilder(Context context, String dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    public AudioBuilder setOnPreparedListener(MediaPlayer.OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
        return this;
    }

    public AudioBuilder setOnErrorListener(MediaPlayer.OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
        return this;
    }

    public AudioBuilder setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        this.onCompletionListener = onCompletionListener;
        return this;
    }

    public AudioBuilder setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    @Nullable
    public MediaPlayer build() {
        MediaPlayer mediaPlayer = null;
        try {
            // The cast needs the application context to be the app's Application class, which owns
            // the shared proxy.
            HttpProxyCacheServer proxy = ((Application) context.getApplicationContext()).getProxy();
            String proxyUrl = proxy.getProxyUrl(dataSource);

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(proxyUrl);
            mediaPlayer.setLooping(looping);
            mediaPlayer.setOnPreparedListener(onPreparedListener);
            mediaPlayer.setOnErrorListener(onErrorListener);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            // Returns before the player is ready; errors during preparation reach the error
            // listener rather than this catch.
            mediaPlayer.prepareAsync();
        }
        catch(IOException e) {
            Logger.e(e);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        return mediaPlayer;
    }
}
