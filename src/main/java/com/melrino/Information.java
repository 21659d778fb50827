/*
 * Fills the Information tab by reusing the description layout, so its ids textView1, tvDesDel and
 * bmDescPlay hold information text here. The category and recipe positions and the recipe name
 * come from statics set by MainActivity and RecipeActivity. Its button opens VideoListActivity
 * keyed by that name.
 */
package com.melrino;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrino.util.Util;
import com.melrino.video.VideoListActivity;

public class Information extends Activity {

    ImageView img;
    TextView info, tvInfoDel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Util.setOrientation(this);
        super.onCreate(savedInstanceState);


        // Unlike Description, setContentView sits inside the try, so a missing layout is caught as
        // well and the activity is left with no content view.
        try {
            setContentView(R.layout.description);

            ((TextView) findViewById(R.id.title)).setText("Information");

            img = findViewById(R.id.imageView1);
            info = findViewById(R.id.textView1);
            tvInfoDel = findViewById(R.id.tvDesDel);


            tvInfoDel.setText(RecipeActivity.RECIPIESNAME);


            img.setImageResource(Util.getSingleImage(RecipeActivity.recipePosition));

            info.setText(Util.getSingleInfo(Information.this,
                    MainActivity.POSITION, RecipeActivity.recipePosition));
            String intentData = RecipeActivity.RECIPIESNAME + " Recipes Video";
            ((Button) findViewById(R.id.bmDescPlay)).setText(intentData);
            // rec_key is the same extra name used by every screen here that launches
            // VideoListActivity.
            findViewById(R.id.bmDescPlay).setOnClickListener(v -> {
                Intent intent = new Intent(Information.this, VideoListActivity.class);
                intent.putExtra("rec_key", RecipeActivity.RECIPIESNAME);
                startActivity(intent);
            });

        } catch (Resources.NotFoundException e) {
        }

    }
}
