/*
 * Shows a list of cooking videos for one category, given by the "rec_key" extra with "Best" as the
 * default, and opens PlayVideoActivity for the tapped one. On start, CheckForNews loads the list
 * from a JSON file in the cache directory. When that file is absent it fetches the list from the
 * YouTube search API through Retrofit, and the fetch writes the response back to that file. A
 * refresh, by swipe or menu, goes through CheckForNewsUpdate, which deletes the file and fetches
 * again. A search from the toolbar fetches once without caching. Every load path replaces the
 * static itemList, which PlayVideoActivity reads directly, and rebuilds the adapter.
 */
package com.melrino.video;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrino.R;
import com.melrino.util.Util;
import com.melrino.video.adapter.VideoListAdapter;
import com.melrino.video.retrofit.ApiClient;
import com.melrino.video.retrofit.ApiInterface;
import com.melrino.video.utils.ConnDetectNet;
import com.melrino.video.utils.ConsUtils;
import com.melrino.video.utils.ItemClickSupport;
import com.melrino.video.uvideos.ItemX;
import com.melrino.video.uvideos.VideoListResponse;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoListActivity extends AppCompatActivity {
	private RecyclerView recyclerView;
	private ProgressBar pDialog;
	private File jsonFile;
	/**
	 * The cache file name per category is built in onCreate by prefixing the category to this
	 * suffix.
	 */
	private String JSON_FILE = "videos_list.json";
	private String intentData = "Best", SD_URL;
	private Context context;
	/**
	 * This static list is the only channel by which PlayVideoActivity gets the videos. Each load
	 * replaces it with a new list after clearing the old one.
	 */
	public static List<ItemX> itemList;
	private SwipeRefreshLayout swipeLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Util.setOrientation(VideoListActivity.this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_list_activity);
		// If the extra is absent, intentData stays "Best" and the bar title is left unchanged.
		if (getIntent().getStringExtra("rec_key") != null)
			if ((intentData = getIntent().getStringExtra("rec_key")) != null) {
				String mText = intentData + " Recipes";
				if (getSupportActionBar() != null)
					getSupportActionBar().setTitle(mText);
			}
		if (getSupportActionBar() != null)
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// For example, "Fried Rice" gives "Fried_Ricevideos_list.json", and the default gives
		// "Bestvideos_list.json".
		JSON_FILE = intentData.replace(" ", "_") + JSON_FILE;
		context = VideoListActivity.this;
		SD_URL = context.getCacheDir() + "/cooking/" + "videos/";

		init();
		setNoDataView(true, "No Video Found");
		swipeLayout = findViewById(R.id.swipe_containerV);
		swipeLayout.setOnRefreshListener(() -> startActualTask(true));

		// When the "category" preference is true, a refresh is started and then the cache load
		// below runs as well.
		if (Util.getBoolPref(VideoListActivity.this, "category", false))
			startActualTask(true);
		startActualTask(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.ut_vid_menu, menu);
		// Associate searchable configuration with the SearchView
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		MenuItem searchItem = menu.findItem(R.id.search);
		SearchView searchView = (SearchView) searchItem.getActionView();
		if (searchManager != null && searchView != null) {
			searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
			searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

				@Override
				public boolean onQueryTextSubmit(String query) {
					search(query);
					// Returning false lets the SearchView go on with its default submit handling
					// after the search has started.
					return false;
				}

				@Override
				public boolean onQueryTextChange(String newText) {
					return false;
				}
			});
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.refresh_vid) {
			startActualTask(true);
			return true;
		}
		// Home finishes the activity but still falls through to super.
		if (item.getItemId() == android.R.id.home)
			finish();
		return super.onOptionsItemSelected(item);
	}

	private void search(String query) {
		// An empty query, or one of 100 characters or more, is ignored without a message.
		if (!query.isEmpty() && query.length() < 100) {
			if (new ConnDetectNet(VideoListActivity.this).isConnectingToInternet()) {
				pDialog.setVisibility(View.VISIBLE);
				getYoutubeSearchVideoList(query);
			} else Util.Error(VideoListActivity.this, "No Internet Connection");
		}
	}

	private void startActualTask(boolean refresh) {
		if (refresh)
			CheckForNewsUpdate();
		else CheckForNews();
	}

	private String onFileSelected(String fName) {
		StringBuilder text = new StringBuilder();
		// Each line is re-joined with '\n'. On a read error the text read so far is returned and
		// the error is logged.
		try (BufferedReader br = new BufferedReader(new FileReader(fName))) {
			String line;
			while ((line = br.readLine()) != null) {
				text.append(line);
				text.append('\n');
			}
		} catch (Exception e) {
			Log.e(">>-->>", "Error is ", e);
		}
		return text.toString();
	}

	private void init() {
		pDialog = findViewById(R.id.progressBarV);
		recyclerView = findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new LinearLayoutManager(VideoListActivity.this, LinearLayoutManager.VERTICAL, false));
	}

	private void setNoDataView(boolean noData, String msg) {
		try {
			// Exactly one of the two views is visible. The try block keeps a missing view from
			// crashing the caller.
			findViewById(R.id.rl_no_data).setVisibility((noData ? View.VISIBLE : View.GONE));
			findViewById(R.id.video_list_view).setVisibility((!noData ? View.VISIBLE : View.GONE));
			((TextView) findViewById(R.id.txt_msg)).setText(msg);
		} catch (Exception e) {
			Log.e(">>-->>", "Error is ", e);
		}
	}

	private void getYoutubeVideoList() {
		try {
			pDialog.setVisibility(View.VISIBLE);
			Map<String, String> options = new HashMap<>();
			// For example, "Eggs" gives "Eggs cooking recipes only". trim only matters when
			// intentData is empty.
			options.put("q", (intentData + " cooking recipes only").trim());
			options.put("part", "snippet");
			// Up to 50 results, newest first, limited to the device's region code.
			options.put("maxResults", "50");
			options.put("regionCode", ConsUtils.getRegionCode(VideoListActivity.this));
			options.put("type", "video");
			options.put("key", apiKey);
			options.put("order", "date");
			ApiClient.getClient().create(ApiInterface.class).getVideoList(options).enqueue(new Callback<VideoListResponse>() {
				@Override
				public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
					pDialog.setVisibility(View.GONE);
					if (!response.isSuccessful())
						setNoDataView(true, response.message());
					else {
						VideoListResponse listResponse = response.body();
						if (listResponse != null) {
							if (itemList != null)
								itemList.clear();
							itemList = listResponse.getItems();
							initializeAdapter();

							// Only this category fetch is cached. Search results are never
							// written, so the next cache load shows the category again.
							String jsonResponse = new Gson().toJson(response.body());
							createFile(jsonResponse);
						}
					}
				}

				@Override
				public void onFailure(Call<VideoListResponse> call, Throwable throwable) {
					pDialog.setVisibility(View.GONE);
					setNoDataView(true, "E: " + throwable.getLocalizedMessage());
				}
			});
		} catch (Exception e) {
			Log.e(">>-->>", "Error is ", e);
		}
	}

	private void getYoutubeSearchVideoList(String queryData) {
		try {
			pDialog.setVisibility(View.VISIBLE);
			Map<String, String> options = new HashMap<>();
			options.put("q", queryData + " cooking recipes only");
			options.put("part", "snippet");
			options.put("maxResults", "50");
			options.put("regionCode", ConsUtils.getRegionCode(VideoListActivity.this));
			options.put("type", "video");
			options.put("key", apiKey);
			options.put("order", "date");
			ApiClient.getClient().create(ApiInterface.class).getVideoList(options).enqueue(new Callback<VideoListResponse>() {
				@Override
				public void onResponse(Call<VideoListResponse> call, Response<VideoListResponse> response) {
					pDialog.setVisibility(View.GONE);
					if (!response.isSuccessful())
						setNoDataView(true, response.message());
					else {
						VideoListResponse listResponse = response.body();
						if (listResponse != null) {
							if (itemList != null)
								itemList.clear();
							itemList = listResponse.getItems();
							initializeAdapter();
						}
					}
				}

				@Override
				public void onFailure(Call<VideoListResponse> call, Throwable throwable) {
					pDialog.setVisibility(View.GONE);
					setNoDataView(true, "E: " + throwable.getLocalizedMessage());
				}
			});
		} catch (Exception e) {
			Log.e(">>-->>", "Error is ", e);
		}
	}

	private void initializeAdapter() {
		try {
			if (itemList == null)
				itemList = new ArrayList<>();
			VideoListAdapter adapter = new VideoListAdapter(VideoListActivity.this, itemList);
			// The click lambda reads the static itemList when clicked, so it always indexes the
			// list currently shown.
			ItemClickSupport.addTo(recyclerView).setOnItemClickListener((recyclerView, position, v) -> playVideo(itemList.get(position).getId().getVideoId(), position));
			recyclerView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			// An empty result shows the "No Video Found" view instead of the list.
			setNoDataView(adapter.getItemCount() == 0, "No Video Found");
		} catch (Exception e) {
			Log.e(">>-->>", "Error is ", e);
		}
	}

	private void playVideo(String id, int position) {
		Intent playVideo = new Intent(VideoListActivity.this, PlayVideoActivity.class);
		Bundle bundle = new Bundle();
		playVideo.putExtra("videoID", id);
		playVideo.putExtra("position", position);
		// The list is also packed into the extras, but PlayVideoActivity reads the static itemList
		// instead. With a null list no screen is opened.
		if (itemList != null) {
			bundle.putSerializable("listVideos", (Serializable) itemList);
			playVideo.putExtras(bundle);
			startActivity(playVideo);
		}
	}

	private void CheckForNewsUpdate() {
		if (new ConnDetectNet(VideoListActivity.this).isConnectingToInternet()) {
			// jsonFile is set only by CheckForNews, so on a refresh before the first cache load
			// nothing is deleted here.
			if (jsonFile != null && jsonFile.exists())
				if (jsonFile.delete())
					sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(jsonFile)));
			try {
				synchronized (recyclerView) {
					recyclerView.notifyAll();
				}
			} catch (Exception e) {
				Log.e(">>-->>", "Error is ", e);
			}
			getYoutubeVideoList();
			(new Handler()).postDelayed(() -> swipeLayout.setRefreshing(false), 2000);
		} else Util.Error(VideoListActivity.this, "No Internet Connection");
	}

	private void CheckForNews() {
		File file = new File(SD_URL);
		if (!file.exists())
			file.mkdirs();
		jsonFile = new File(SD_URL + JSON_FILE);
		// A zero-length file counts as a cache miss, just like a missing one.
		if (jsonFile.exists() && jsonFile.length() > 0L) {
			String jsonResponse = onFileSelected(jsonFile.getPath());
			// On a cache hit the list comes only from the file, with no network call, until a
			// refresh replaces it. A truncated or unreadable file is dropped and fetched again.
			try {
				itemList = new Gson().fromJson(jsonResponse, VideoListResponse.class).getItems();
				initializeAdapter();
			} catch (Exception e) {
				Log.e(">>-->>", "Error is ", e);
				// On a parse failure, this deletes the bad file (jsonFile is set by now) and
				// fetches again if online.
				CheckForNewsUpdate();
			}
		} else {
			if (new ConnDetectNet(VideoListActivity.this).isConnectingToInternet())
				getYoutubeVideoList();
			else Util.Error(context, "No Internet Connection");
		}
		(new Handler()).postDelayed(() -> swipeLayout.setRefreshing(false), 1000);
	}

	private void createFile(String jsonResponse) {
		try {
			File root = new File(SD_URL);
			if (!root.exists())
				root.mkdirs();
			// Responses of 100 characters or fewer are not written, so a near-empty result leaves
			// no cache file and the next start fetches again.
			if (jsonResponse.length() > 100) {
				// The writer replaces any existing file of the same name.
				try (FileWriter writerJson = new FileWriter(root.getPath() + "/" + JSON_FILE)) {
					writerJson.write(jsonResponse);
					writerJson.flush();
				}
			}
		} catch (Exception e) {
			Log.e(">>-->>", "Error is ", e);
		}
	}

	/**
	 * Sent as the "key" parameter on both the category and the search request.
	 */
	private static String apiKey = "YOUR_YOUTUBE_API_KEY";
}
