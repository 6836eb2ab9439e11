/*
 * Streams the video at gApps.videoLink in a VideoView with a media controller, showing a spinner
 * while the player reports buffering. The close icon finishes the screen. The full-screen icon
 * opens VideoFullScreen for a result, passing the URL and the current position in milliseconds.
 * When that screen returns RESULT_OK with a positive currenttime, playback continues here from
 * that position.
 */
package obrator.com.starexpress.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import obrator.com.starexpress.R;
import obrator.com.starexpress.util.gApps;

public class VideoStreamingActivity extends AppCompatActivity {
    public VideoView videoView;
    private MediaController mediaController;
    gApps gapps;
    ImageView close_id,fullScreen;
    public ProgressDialog progressDialog;
    ProgressBar spinnerView;
    /**
     * Request code for the full-screen player; onActivityResult acts only on results carrying it.
     */
    final int REQUEST_CODE = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_streaming);
        videoView = (VideoView) findViewById(R.id.videoView);
        spinnerView = (ProgressBar) findViewById(R.id.my_spinner);
        gapps = (gApps) getApplication();
        close_id = (ImageView) findViewById(R.id.close_id);
        fullScreen = (ImageView) findViewById(R.id.fullScreen);

        Uri.parse(gapps.videoLink);
        Log.i("VideoLink12",gapps.videoLink);
        // The same string is later handed to the full-screen player, so both screens play one
        // source.
        videoView.setVideoPath(gapps.videoLink);

        // Create media controller
        mediaController = new MediaController(this);
        // Set media controller
        videoView.setMediaController(mediaController);

        //when the stream prepared to start
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
        {
            @Override
            public void onPrepared(MediaPlayer mp)
            {
                progressDialog.dismiss();
                mediaController.setAnchorView(videoView);
                videoView.requestFocus();
                videoView.start();
            }
        });

        // Starts playback as soon as the stream is prepared, then installs the info listener that
        // shows and hides the spinner.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {
                mp.start();

                // set onInfoListener
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        Log.i("eventVideo",String.valueOf(what));
                        // The codes match MediaPlayer's MEDIA_INFO_BUFFERING_START (701),
                        // MEDIA_INFO_BUFFERING_END (702) and MEDIA_INFO_VIDEO_RENDERING_START (3).
                        // Returning true marks the event as handled, and any other code returns
                        // false.
                        switch (what) {
                            case 701: // buffering start
                                // start spinner
                                spinnerView.setVisibility(View.VISIBLE);
                                return true;
                            case 702: // buffering end
                                // stop spinner
                                spinnerView.setVisibility(View.GONE);
                                return true;
                            case 3: // video rendering start
                                spinnerView.setVisibility(View.GONE);
                                return true;
                        }
                        return false;
                    }
                });
            }
        });

        close_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });

        fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the spinner before leaving, so it is not left showing when this screen is
                // seen again.
                spinnerView.setVisibility(View.GONE);
                Intent videointent = new Intent(VideoStreamingActivity.this, VideoFullScreen.class);
                // getCurrentPosition is in milliseconds, so for example 42000 lets the full-screen
                // player continue 42 seconds in.
                videointent.putExtra("currenttime",videoView.getCurrentPosition());
                videointent.putExtra("Url",gapps.videoLink);
                startActivityForResult(videointent,REQUEST_CODE);
            }

        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Acts only on this request code with RESULT_OK and a positive position; a cancelled
        // return, a missing extra or a position of 0 leaves playback as it was. For example,
        // currenttime 15000 restarts the player and seeks to 15 seconds.
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            if (data.hasExtra("currenttime")) {
                int result = data.getExtras().getInt("currenttime", 0);
                if (result > 0) {
                    if (videoView != null) {
                        videoView.start();
                        videoView.seekTo(result);
                        ProgressBar progressBar = new ProgressBar(VideoStreamingActivity.this);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
    }
}
