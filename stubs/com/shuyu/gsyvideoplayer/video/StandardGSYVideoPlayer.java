// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer): a video view
// over android.widget.VideoView. setUp gives it the address; a tap on the start button or the
// picture plays or pauses; a cover (thumb) shows until the first play; a seek bar at the bottom
// shows the progress and seeks; with touch widgets on, a sideways drag seeks too, shown on a
// progress "dialog".
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final ImageView startButton;
    private final ImageView backButton;
    private final TextView titleView;
    private final ImageView fullscreenButton;
    private final SeekBar bottomProgressBar;
    private final ProgressBar dialogProgressBar;
    private View thumbImageView;
    private MediaPlayer mediaPlayer;
    private boolean looping;
    private boolean touchWiget = true;
    private int pausedPosition;
    private float downX;
    private boolean downOnSeekBar;
    private int seekFrom;
    private int seekTo = -1;

    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            int duration = videoView.getDuration();
            if (duration > 0) {
                bottomProgressBar.setProgress((int) (100L * videoView.getCurrentPosition() / duration));
            }
            if (videoView.isPlaying()) {
                postDelayed(this, 300);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        backButton.setPadding(pad, pad, pad, pad);
        top.addView(backButton);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        top.addView(titleView);
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        bottomProgressBar = new SeekBar(context);
        bottomProgressBar.setMax(100);
        bottomProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                removeCallbacks(progressUpdater);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int duration = videoView.getDuration();
                if (duration > 0) {
                    pausedPosition = (int) ((long) duration * seekBar.getProgress() / 100);
                    videoView.seekTo(pausedPosition);
                }
                if (videoView.isPlaying()) {
                    post(progressUpdater);
                }
            }
        });
        addView(bottomProgressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        dialogProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        dialogProgressBar.setMax(100);
        dialogProgressBar.setVisibility(GONE);
        addView(dialogProgressBar, new LayoutParams(getResources().getDisplayMetrics().widthPixels / 2, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        startButton.setOnClickListener(v -> togglePlay());
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            mp.setLooping(looping);
        });
        videoView.setOnCompletionListener(mp -> {
            if (!looping) {
                pausedPosition = 0;
                startButton.setImageResource(android.R.drawable.ic_media_play);
                startButton.setVisibility(VISIBLE);
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            startButton.setImageResource(android.R.drawable.ic_media_play);
            startButton.setVisibility(VISIBLE);
            return true;
        });
    }

    /**
     * Sets the address to play; cacheWithPlay has no cache behind it here (the video streams).
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (url == null) {
            return false;
        }
        titleView.setText(title);
        pausedPosition = 0;
        videoView.setVideoURI(Uri.parse(url));
        return true;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public View getThumbImageView() {
        return thumbImageView;
    }

    /**
     * The cover shown until playback starts.
     */
    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbImageView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            thumbContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setLooping(looping);
            } catch (IllegalStateException ignored) {
                // Released already; onPrepared sets it on the next player.
            }
        }
    }

    /**
     * Drawables of the bottom seek bar's progress and thumb; a null keeps the current one.
     */
    public void setBottomShowProgressBarDrawable(Drawable drawable, Drawable thumb) {
        if (drawable != null) {
            bottomProgressBar.setProgressDrawable(drawable);
        }
        if (thumb != null) {
            bottomProgressBar.setThumb(thumb);
        }
    }

    /**
     * Drawable of the bar shown while dragging to seek; a null keeps the current one.
     */
    public void setDialogProgressBar(Drawable drawable) {
        if (drawable != null) {
            dialogProgressBar.setProgressDrawable(drawable);
        }
    }

    /**
     * Whether a sideways drag on the picture seeks.
     */
    public void setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            pausedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
        removeCallbacks(progressUpdater);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setVisibility(VISIBLE);
    }

    public void release() {
        removeCallbacks(progressUpdater);
        videoView.stopPlayback();
        mediaPlayer = null;
    }

    private void togglePlay() {
        if (videoView.isPlaying()) {
            onVideoPause();
            return;
        }
        thumbContainer.setVisibility(GONE);
        if (pausedPosition > 0) {
            videoView.seekTo(pausedPosition);
        }
        videoView.start();
        startButton.setImageResource(android.R.drawable.ic_media_pause);
        startButton.setVisibility(GONE);
        removeCallbacks(progressUpdater);
        post(progressUpdater);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Drags are taken from the children (but the seek bar) once they move sideways and seeking
        // is on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downOnSeekBar = ev.getY() >= bottomProgressBar.getTop();
            seekFrom = videoView.getCurrentPosition();
            seekTo = -1;
        }
        return touchWiget && !downOnSeekBar && ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 20;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int duration = videoView.getDuration();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                seekFrom = videoView.getCurrentPosition();
                seekTo = -1;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only sideways drags act in this stub, and they seek; in GSYVideoPlayer the touch
                // widgets also change brightness and volume with upward and downward drags.
                if (touchWiget && duration > 0 && getWidth() > 0 && Math.abs(event.getX() - downX) > 20) {
                    seekTo = Math.max(0, Math.min(duration, seekFrom + (int) ((event.getX() - downX) / getWidth() * duration)));
                    dialogProgressBar.setProgress((int) (100L * seekTo / duration));
                    dialogProgressBar.setVisibility(VISIBLE);
                }
                return true;
            case MotionEvent.ACTION_UP:
                dialogProgressBar.setVisibility(GONE);
                if (seekTo >= 0) {
                    videoView.seekTo(seekTo);
                    pausedPosition = seekTo;
                    seekTo = -1;
                } else {
                    // A tap on the picture plays or pauses in this stub, and the top bar, seek bar
                    // and fullscreen button stay shown; in GSYVideoPlayer a tap shows or hides
                    // those controls, which also hide by themselves after a delay.
                    togglePlay();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dialogProgressBar.setVisibility(GONE);
                seekTo = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
