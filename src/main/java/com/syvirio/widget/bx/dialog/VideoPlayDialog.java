/*
 * Full-size bottom dialog that plays a tutorial video from a URL in a VideoView with a
 * MediaController. Construction sets the path and starts playback, wires the buttons and VideoView
 * callbacks, and sizes the content. Once the player is prepared it gets buffering and info
 * listeners, and the first rendered frame hides the cover view. The play button starts or resumes
 * playback and posts progressRunnable, which polls every second and, once a duration is known,
 * swaps the loading views for the video. Leaving the window cancels pending polls and stops
 * playback that is still running.
 */
package com.syvirio.widget.bx.dialog;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;

import androidx.annotation.NonNull;

import com.syvirio.widget.bx.base.dialog.BottomDialog;
import com.syvirio.widget.bx.databinding.DialogVideoPlayBinding;
import com.syvirio.widget.common.utils.ResourceUtils;
import com.syvirio.widget.common.utils.listener.DebouncedClickListener;
import com.blankj.utilcode.util.ToastUtils;

/**
 * desc : 视频播放弹窗
 */
public class VideoPlayDialog extends BottomDialog {
    private DialogVideoPlayBinding binding;
    MediaPlayer mediaPlayer;
    private int currentPosition;
    private boolean autoStart = true;
    private String videoUrl;
    private int duration;
    /**
     * Bound to the main looper, so every run of progressRunnable touches views on the UI thread.
     */
    private Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * Polls the VideoView once a second; a duration of at least 1 ms means the video has loaded,
     * and each such run hides the status views and shows the video.
     */
    private Runnable progressRunnable = new Runnable() {

        int position;
        int durationMs;

        @Override
        public void run() {
            position = binding.videoView.getCurrentPosition();
            durationMs = binding.videoView.getDuration();
            if(durationMs>=1){
                binding.videoView.getRootView().setVisibility(View.VISIBLE);
                showVideoView();
                // This clears queued copies of the runnable, but the postDelayed below still
                // schedules the next run, so polling goes on every second until
                // onDetachedFromWindow removes it.
                progressHandler.removeCallbacks(progressRunnable);
            }
            int progress = durationMs == 0 ? 0 : (int) ((position * 100) / durationMs);
            progressHandler.postDelayed(progressRunnable, 1000);
        }
    };

    public VideoPlayDialog(@NonNull Context context, String videoUrl) {
        super(context);
        binding = DialogVideoPlayBinding.inflate(LayoutInflater.from(context));
        // Must be set before setupVideo, which passes it to setVideoPath.
        this.videoUrl = videoUrl;
        setupVideo();
        setupListeners();
        // Sets a black status bar at construction; onStart later makes it transparent each time
        // the dialog starts.
        getWindow().setStatusBarColor(ResourceUtils.getColor2(com.mbridge.msdk.R.color.black));
        setContentViewSize(binding.getRoot(), -1, -1);
    }

    private void showVideoView() {
        binding.loadingView.setVisibility(View.GONE);
        binding.statusImage.setVisibility(View.GONE);
        binding.playButton.setVisibility(View.GONE);
        binding.statusText.setVisibility(View.GONE);
        // Puts the title back in statusText while it is hidden, replacing the loading text the
        // play button set.
        binding.statusText.setText("如何安装小组件");
        binding.videoView.setVisibility(View.VISIBLE);
    }

    private void setupVideo() {

        // The path is set before start so the VideoView begins preparing; a start call made before
        // preparation ends is held by VideoView until the player is ready.
        binding.videoView.setVideoPath(videoUrl);
        mediaPlayer = new android.media.MediaPlayer();

        // The controller supplies the on-screen playback controls for the VideoView.
        MediaController mediaController = new MediaController((getContext()));
        binding.videoView.setMediaController(mediaController);
        binding.videoView.requestFocus();
        binding.videoView.start();
        binding.videoView.setVisibility(View.VISIBLE);
    }

    private void setupListeners() {
        binding.closeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                dismiss();
            }
        });
        binding.backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // Back pauses before dismissing, while close only dismisses and leaves a video
                // that is still playing to be stopped in onDetachedFromWindow.
                binding.videoView.pause();
                dismiss();
            }
        });
        binding.playButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {

                binding.videoView.isPlaying();
                // When the video is not playing it is started, otherwise resume is called; either
                // way the loading text is shown and polling begins.
                boolean isPlaying = binding.videoView.isPlaying();
                if (!isPlaying) {
                    binding.videoView.start();
                } else {
                    binding.videoView.resume();
                }
                binding.statusText.setText("视频加载中...");
                // Each tap posts one more run, and the removeCallbacks inside the runnable clears
                // queued duplicates once a duration is known.
                progressHandler.post(progressRunnable);
                binding.videoView.setVisibility(View.VISIBLE);
            }
        });
        // The prepared MediaPlayer is handed to onVideoPrepared, which attaches the buffering and
        // info listeners to it.
        binding.videoView.setOnPreparedListener(player -> onVideoPrepared(player));
        // Returning false from onVideoError lets VideoView go on with its default error handling
        // after the toast.
        binding.videoView.setOnErrorListener(VideoPlayDialog::onVideoError);
        // 点击 VideoView 区域
        binding.videoView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(@NonNull View v) {
                // 切换播放状态
                if (binding.videoView.isPlaying()) {
                    binding.videoView.pause();
                } else {
                    Log.e("TAG", "恢复播放..");
                    binding.videoView.start();
                }
            }
        });
    }

    // 处理视频信息回调
    private boolean onVideoInfo(MediaPlayer player, int what, int extra) {
        // MEDIA_INFO_VIDEO_RENDERING_START fires when the first frame is drawn, so the cover is
        // removed only once real video is visible; returning true marks the event as handled.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // 开始播放的时候，移除封面、透明背景
            binding.coverView.setVisibility(View.GONE);
            binding.videoView.setBackgroundColor(Color.TRANSPARENT);
            return true;
        }

        return false;
    }

    // 视频已就绪
    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        // Listeners go on the player passed at preparation, so they exist only once preparation
        // has finished.
        setBufferingListener(mediaPlayer);

        mediaPlayer.setOnInfoListener((player, what, extra) -> onVideoInfo(player, what, extra));
    }

    // 视频加载失败
    private static boolean onVideoError(MediaPlayer mp, int what, int extra) {
        // The same toast is shown for every error, since what and extra are not examined.
        ToastUtils.showShort("加载视频失败，请检查网络链接");
        return false;
    }

    public void setBufferingListener(MediaPlayer mediaPlayer) {
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int bufferingProgress) {
                // 获取当前播放的位置
                currentPosition = binding.videoView.getCurrentPosition();
                // Position and duration are read from the VideoView, not from the callback's
                // player; the duration stays below 1 until it is known, which is why logging waits
                // for a value of at least 1.
                duration = binding.videoView.getDuration();
                if (duration >= 1) {
                    Log.e("TAG", "视频开始了...." + currentPosition + "," + duration);
                }

                // 计算播放进度百分比
                int progress = duration == 0 ? 0 : (int) ((currentPosition * 100) / duration);
            }
        });
    }

    @Override
    protected View getDialogView() {
        return binding.getRoot();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels pending polls so the runnable does not touch views after the dialog has left the
        // window.
        progressHandler.removeCallbacks(progressRunnable);
        // stopPlayback is called only while the video is playing; a paused video is not stopped
        // here.
        if (binding.videoView.isPlaying()) {
            binding.videoView.stopPlayback();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // 透明状态栏
        Window window = getWindow();
        // setStatusBarColor only takes effect with translucent status cleared and system bar
        // backgrounds enabled, so both flags are set before the color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

    }
}
