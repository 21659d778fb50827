package com.melrino.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.melrino.R;

/**
 * Splash screen that opens VideoListActivity for "Eggs" after about one second. Leaving or
 * touching it finishes it, and then the list does not open.
 */
public class StartScreen extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_activity);
		startDelay();
	}

	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return super.onTouchEvent(event);
	}

	private void startDelay() {
		Thread timer = new Thread() {
			public void run() {
				try {
					super.run();
					sleep(1000);
				} catch (Exception e) {
				} finally {
					// This is in finally, so the list opens even when the sleep is interrupted,
					// unless the screen was left or touched and so is finishing.
					if (!isFinishing()) {
						Intent vLIntent = new Intent(StartScreen.this, VideoListActivity.class);
						vLIntent.putExtra("rec_key", "Eggs");
						startActivity(vLIntent);
					}
				}
			}
		};
		timer.start();
	}
}
