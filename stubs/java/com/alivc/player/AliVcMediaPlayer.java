// Stand-in for the Aliyun player SDK (com.alivc.player): decodes and renders nothing (no frames, no sound, so no
// PCM data and no frame info), but goes through the player's states and reports them to its listeners on the main
// thread: prepare -> onPrepared, play/pause/resume -> isPlaying, stop -> onStopped, seekTo -> onSeekCompleted.
// The duration of a stream is unknown (0); the position is where the last seek put it. Volume is the device's
// music volume and brightness the window's, both in percent.
package com.alivc.player;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.WindowManager;

public class AliVcMediaPlayer {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaPlayer.MediaPlayerPreparedListener preparedListener;
    private MediaPlayer.MediaPlayerSeekCompleteListener seekCompleteListener;
    private MediaPlayer.MediaPlayerStoppedListener stoppedListener;
    private int generation;
    private boolean prepared;
    private boolean playing;
    private boolean destroyed;
    private int position;

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
        this.context = context;
    }

    /**
     * The surface is ignored, unlike the SDK, which renders video into it.
     */
    public void setVideoSurface(Surface surface) {
    }

    public void setSurfaceChanged() {
    }

    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSizeMB) {
    }

    public void setCirclePlay(boolean circlePlay) {
    }

    public void enableNativeLog() {
    }

    public void setPreparedListener(MediaPlayer.MediaPlayerPreparedListener listener) {
        preparedListener = listener;
    }

    public void setPcmDataListener(MediaPlayer.MediaPlayerPcmDataListener listener) {
    }

    public void setCircleStartListener(MediaPlayer.MediaPlayerCircleStartListener listener) {
    }

    public void setFrameInfoListener(MediaPlayer.MediaPlayerFrameInfoListener listener) {
    }

    /**
     * The listener is dropped, so onError never fires here, unlike the SDK, which reports playback
     * errors through it.
     */
    public void setErrorListener(MediaPlayer.MediaPlayerErrorListener listener) {
    }

    /**
     * The listener is dropped, so onCompleted never fires, unlike the SDK, which calls it when
     * playback reaches the end.
     */
    public void setCompletedListener(MediaPlayer.MediaPlayerCompletedListener listener) {
    }

    public void setSeekCompleteListener(MediaPlayer.MediaPlayerSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setStoppedListener(MediaPlayer.MediaPlayerStoppedListener listener) {
        stoppedListener = listener;
    }

    /**
     * The url is ignored, unlike the SDK, which opens the stream at it; onPrepared follows
     * whatever the url is.
     */
    public void prepareToPlay(String url) {
        prepare(false);
    }

    public void prepareAndPlay(String url) {
        prepare(true);
    }

    public void play() {
        playing = prepared && !destroyed;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        play();
    }

    public void stop() {
        if (destroyed) {
            return;
        }
        boolean wasPrepared = prepared;
        generation++;
        prepared = false;
        playing = false;
        position = 0;
        if (wasPrepared) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (stoppedListener != null) {
                        stoppedListener.onStopped();
                    }
                }
            });
        }
    }

    public void destroy() {
        destroyed = true;
        prepared = false;
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(int msec) {
        if (!prepared) {
            return;
        }
        position = Math.max(0, msec);
        post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekCompleted();
                }
            }
        });
    }

    public int getDuration() {
        return 0;
    }

    public int getCurrentPosition() {
        return position;
    }

    /**
     * Gives the seek position, unlike the SDK, which reports how far the stream has buffered.
     */
    public int getBufferPosition() {
        return position;
    }

    public int getVolume() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max == 0 ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    public void setVolume(int percent) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * percent / 100, 0);
    }

    /**
     * The window's brightness, or the system's while the window uses the default.
     */
    public int getScreenBrightness() {
        if (context instanceof Activity) {
            float brightness = ((Activity) context).getWindow().getAttributes().screenBrightness;
            if (brightness >= 0) {
                return (int) (brightness * 100);
            }
        }
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) * 100 / 255;
    }

    public void setScreenBrightness(int percent) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.screenBrightness = Math.max(0, Math.min(100, percent)) / 100f;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    private void prepare(final boolean autoPlay) {
        if (destroyed) {
            return;
        }
        final int preparing = ++generation;
        position = 0;
        post(new Runnable() {
            @Override
            public void run() {
                // A stop or a newer prepare since this one cancels it.
                if (preparing != generation) {
                    return;
                }
                prepared = true;
                if (autoPlay) {
                    playing = true;
                }
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            }
        });
    }

    /**
     * Listener calls run on the main thread and stop once the player is destroyed.
     */
    private void post(final Runnable call) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    call.run();
                }
            }
        });
    }
}
