/*
 * Plays one video from a list in an embedded IFrame player, below a list from which another can be
 * picked, and shares the current video as a short-link text. The list is not fetched here:
 * initializeData reads the static VideoListActivity.itemList, which the list screen fills,
 * together with the "videoID" and "position" extras. The fields mPosition, newVideoId and the two
 * titles are state shared by the list click handler, the player's onReady callback and the share
 * methods. The player field stays null until onReady and is cleared again in onDestroy.
 */
package com.melrino.video;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.melrino.R;
import com.melrino.util.Util;
import com.melrino.video.adapter.RecyclerAdapter;
import com.melrino.video.utils.ConsUtils;
import com.melrino.video.utils.ItemClickSupport;
import com.melrino.video.uvideos.ItemX;
import com.melrino.video.uvideos.Snippet;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.List;

public class PlayVideoActivity extends AppCompatActivity {
    /**
     * Index into videoList of the video now shown. It starts from the "position" extra (default 0)
     * and changes on each list click, and the share text is built from it.
     */
    private int mPosition;
    private String newVideoId = "", title = "", chanelTitle = "";

    private RecyclerView mRecyclerView;
    /**
     * Holds the same list object as VideoListActivity.itemList, because it is assigned that
     * reference and not a copy.
     */
    private List<ItemX> videoList;

    private TextView videoTitleTv, chanelTitleTv;

    // youtube player
    private YouTubePlayer player;
    private YouTubePlayerView mPlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is set before super.onCreate and before the layout is inflated.
        Util.setOrientation(PlayVideoActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_video_activity);
        // The up arrow this enables is handled in onOptionsItemSelected, which finishes the
        // activity.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initializeViews();
        // This must run after initializeViews, because it writes into the two title views.
        initializeData();
        // Once ready, the player loads newVideoId as it stands then, so a video tapped before
        // that is the one that plays. Later switches go through player.loadVideo.
        Youtube(newVideoId);
        setupRecyclerView();
    }

    private void initializeViews() {
        mRecyclerView = findViewById(R.id.RecyclerV);
        // The list scrolls vertically and is not reversed.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        videoTitleTv = findViewById(R.id.videoTitle);
        chanelTitleTv = findViewById(R.id.chanelTitle);
        // The font is applied to the video title only, and the channel title keeps its default
        // face.
        Typeface font = Util.getFont(PlayVideoActivity.this);
        videoTitleTv.setTypeface(font);
    }

    private void initializeData() {
        videoList = VideoListActivity.itemList;
        // With a null or empty list, no extras are read and the id and titles keep their empty
        // defaults. For example, position 3 takes its titles from item 3.
        if (videoList != null && !videoList.isEmpty()) {
            newVideoId = getIntent().getStringExtra("videoID");
            mPosition = getIntent().getIntExtra("position", 0);
            Snippet snippet = videoList.get(mPosition).getSnippet();
            title = snippet.getTitle();
            chanelTitle = snippet.getChannelTitle();
            videoTitleTv.setText(ConsUtils.textToHtml(title));
            chanelTitleTv.setText(chanelTitle);
        }
    }



    private void setupRecyclerView() {
        if (videoList != null) {
            // The adapter gets the shared list, so the rows here are the same items the list
            // screen shows.
            RecyclerAdapter mAdapter = new RecyclerAdapter(PlayVideoActivity.this, videoList);
            mRecyclerView.setAdapter(mAdapter);
            // Until onReady has stored the player, a click only updates mPosition and the titles.
            // The player then starts with the last tapped id.
            ItemClickSupport.addTo(mRecyclerView).setOnItemClickListener((recyclerView, position, v) -> {
                mPosition = position;
                // The id comes from each item's getId().getVideoId(), the same path
                // VideoListActivity uses when it opens this screen.
                newVideoId = videoList.get(position).getId().getVideoId();
                title = videoList.get(position).getSnippet().getTitle();
                chanelTitle = videoList.get(position).getSnippet().getChannelTitle();
                videoTitleTv.setText(ConsUtils.textToHtml(title));
                chanelTitleTv.setText(chanelTitle);
                // The second argument is the start time in seconds, so a newly picked video always
                // plays from its beginning.
                if (player != null)
                    player.loadVideo(newVideoId, 0);
            });
        }
    }

    /**
     * Each handler takes a View so it can act as a click handler. The number chooses the target in
     * share: 4 opens the Facebook share dialog, 3 and 2 send to one fixed app package, and 1 opens
     * the plain chooser.
     */
    public void dn_facebook(View view) {
       shareInAdapter(4);
    }

    public void dn_twitter(View view) {
      shareInAdapter(3);
    }

    public void dn_whatsApp(View view) {
        shareInAdapter(2);
    }

    public void dn_share(View view) {
      shareInAdapter(1);
    }

    /**
     * Stays null until the first shareInAdapter call.
     */
    private String link;
    /**
     * The text is built from mPosition, so sharing follows the last clicked video. The link is kept
     * in a field because share reads it for the Facebook content URL.
     */
    private void shareInAdapter(int type) {
        if (videoList != null && !videoList.isEmpty()) {
            String title = videoList.get(mPosition).getSnippet().getTitle();
            link = "https://youtu.be/" + videoList.get(mPosition).getId().getVideoId();
            // For type 2 the title and labels are wrapped in asterisks. All other types get the
            // same lines as plain text.
            if (type == 2) {
                share("*" + title + "*" + "\n*com.melrino.video:* " + link + "\n*via app:* https://bit.ly/EzyCooking", type);
            } else
                share(title + "\ncom.melrino.video: " + link + "\nvia app: https://bit.ly/EzyCooking", type);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    /*== Share Intent.*/
    private void share(String description, int i) {
        // The intent is always built as plain text with the description as EXTRA_TEXT. Type 4 does
        // not send it and reads only the description and link.
        Intent sendIntent = new Intent(Intent.ACTION_SEND).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, description);
        try {
            // setPackage limits the chooser to that one app. Any exception thrown while starting
            // is caught below and shown as a toast.
            if (i == 2) {
                sendIntent.setPackage("com.whatsapp");
                startActivity(Intent.createChooser(sendIntent, "Select"));
            } else if (i == 3) {
                sendIntent.setPackage("com.twitter.android");
                startActivity(Intent.createChooser(sendIntent, "Select"));
            } else if (i == 4) {
                // The whole description, not a single tag, is passed as the hashtag text.
                ShareHashtag hashtag = new ShareHashtag.Builder().setHashtag(description).build();
                ShareLinkContent content;
                // When the dialog cannot show link content, the method returns silently, with no
                // toast.
                if (ShareDialog.canShow(ShareLinkContent.class)) {
                    content = new ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(link))
                            .setShareHashtag(hashtag)
                            .build();

                    ShareDialog.show(this, content);
                }
            } else
                startActivity(Intent.createChooser(sendIntent, "Select"));
        } catch (Exception ignored) {
            Util.mToast(PlayVideoActivity.this, "Unable to send");
        }
    }


    private void Youtube(final String videoId) {
        mPlayerView = findViewById(R.id.youtube_layout);
        // Registering the view as a lifecycle observer lets the player follow the activity's
        // lifecycle.
        getLifecycle().addObserver(mPlayerView);
        AbstractYouTubePlayerListener youTubePlayerListener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                // controls(0) below hides the IFrame's own controls, so this default UI controller
                // supplies the on-screen controls.
                DefaultPlayerUiController defaultPlayerUiController = new DefaultPlayerUiController(mPlayerView, youTubePlayer);
                mPlayerView.setCustomPlayerUi(defaultPlayerUiController.getRootView());
                // player is set only once the IFrame player is ready. Before that, list clicks
                // only set newVideoId, which is loaded here.
                PlayVideoActivity.this.player = youTubePlayer;
                PlayVideoActivity.this.player.loadVideo(newVideoId, 0);
            }
        };
        IFramePlayerOptions iFramePlayerOptions = new IFramePlayerOptions.Builder().controls(0).build();
        mPlayerView.initialize(youTubePlayerListener, iFramePlayerOptions);
        mPlayerView.addYouTubePlayerListener(youTubePlayerListener);
    }

    @Override
    protected void onDestroy() {
        // The player is paused and dropped before the view is released, and super.onDestroy runs
        // last.
        if (player != null){
            player.pause();
            player = null;
        }
        if (mPlayerView != null)
            mPlayerView.release();
        super.onDestroy();
    }
}
