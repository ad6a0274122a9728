// Small replacement for GSYVideoPlayer's StandardGSYVideoPlayer (no registry serves GSYVideoPlayer), on
// Android's VideoView: a video surface with start, back and full-screen buttons; the members the app calls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    protected VideoView videoView;
    protected ImageView startButton, backButton, fullscreenButton;
    protected VideoAllCallBack videoAllCallBack;
    private boolean looping, pausedByHost;
    private String url;
    private float lastX, lastY;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** A layout laid over the video (custom controls); 0 for none. */
    public int getLayoutId() {
        // The library returns its own standard control layout here. This stub returns 0, so
        // nothing is inflated and the three buttons are built in code instead.
        return 0;
    }

    protected void init(Context context) {
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> mp.setLooping(looping));
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
        startButton = button(context, android.R.drawable.ic_media_play, Gravity.CENTER);
        backButton = button(context, android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START);
        fullscreenButton = button(context, android.R.drawable.ic_menu_crop, Gravity.BOTTOM | Gravity.END);
        startButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) pause(); else play();
        });
        videoView.setOnTouchListener((v, e) -> onSurfaceTouch(e));
    }

    private ImageView button(Context context, int icon, int gravity) {
        ImageView view = new ImageView(context);
        view.setImageResource(icon);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    /** Sets the video to play; cacheWithPlay is accepted but nothing is cached, and the title is not shown. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        videoView.stopPlayback();
        if (TextUtils.isEmpty(url)) return false;
        videoView.setVideoURI(Uri.parse(url));
        return true;
    }

    private void play() {
        if (TextUtils.isEmpty(url)) return;
        videoView.start();
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    private void pause() {
        videoView.pause();
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public ImageView getStartButton() {
        return startButton;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /**
     * The callback is only stored and no event ever reaches it in this stub, while the library
     * reports player events such as prepare, start and completion through it.
     */
    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.videoAllCallBack = callBack;
    }

    /** Pauses when the host goes to the background; onVideoResume resumes only what this paused. */
    public void onVideoPause() {
        pausedByHost = videoView.isPlaying();
        if (pausedByHost) pause();
    }

    public void onVideoResume() {
        if (pausedByHost) play();
        pausedByHost = false;
    }

    public void hideAllWidget() {
        startButton.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        fullscreenButton.setVisibility(View.GONE);
    }

    private boolean onSurfaceTouch(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: touchSurfaceDown(e.getX(), e.getY()); break;
            case MotionEvent.ACTION_MOVE: touchSurfaceMove(e.getX() - lastX, e.getY() - lastY, e.getY()); break;
            case MotionEvent.ACTION_UP: touchSurfaceUp(); break;
        }
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }

    protected void touchSurfaceDown(float x, float y) {
    }

    /**
     * This is empty here, while the library uses drags on the surface to seek and to change volume
     * or brightness.
     */
    protected void touchSurfaceMove(float deltaX, float deltaY, float y) {
    }

    /** A tap on the video shows or hides the start button. */
    protected void touchSurfaceUp() {
        startButton.setVisibility(startButton.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
