/*
 * Plays a video over the whole screen and hands the playback position back to the caller. onCreate
 * hides the status bar, chooses the URL and starts loading it, and the prepared listener then
 * hides the spinner, seeks and plays. onBackPressed returns the position reached, in the same form
 * the screen read it, so the caller can continue from there.
 */
package obrator.com.starexpress.view;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import obrator.com.starexpress.R;
import obrator.com.starexpress.util.gApps;

/**
 * Plays the video at the Url extra, or at gApps.videoLink when there is none, over the whole
 * screen, from the currenttime extra (ms). Back returns the position reached as currenttime with
 * RESULT_OK.
 */
public class VideoFullScreen extends AppCompatActivity {
    VideoView videoView;
    ProgressBar progress_video;
    gApps gapps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_full_screen);
        gapps = (gApps) getApplication();
        videoView = (VideoView) findViewById(R.id.video_full_screen);
        progress_video = (ProgressBar) findViewById(R.id.progress_video);

        String url = getIntent().getStringExtra("Url");
        // The Url extra takes precedence; gApps.videoLink is read only when no extra was given.
        if (url == null) {
            url = gapps.videoLink;
        }
        // Without the extra, playback starts at 0, the beginning.
        final int currentTime = getIntent().getIntExtra("currenttime", 0);

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                progress_video.setVisibility(View.GONE);
                // Seeking and starting wait for onPrepared, so they act on the loaded video, after
                // the spinner is hidden.
                videoView.seekTo(currentTime);
                videoView.start();
            }
        });
        // setVideoPath starts loading, and onPrepared runs once the video is ready.
        videoView.setVideoPath(url);
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // The position is in milliseconds, the unit read from currenttime in onCreate, so a caller
        // can pass it straight back in.
        data.putExtra("currenttime", videoView.getCurrentPosition());
        setResult(RESULT_OK, data);
        finish();
    }
}
