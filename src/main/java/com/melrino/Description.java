/*
 * Fills the Description tab with the chosen recipe's name, image and description text. It reads
 * the category and recipe positions and the recipe name from statics set by MainActivity and
 * RecipeActivity. It then wires a button that opens VideoListActivity for that recipe name.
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

/**
 * Detail screen for the recipe picked in RecipeActivity. It reads only static state, so
 * MainActivity.POSITION, RecipeActivity.recipePosition and RECIPIESNAME must be set before it
 * starts.
 */
public class Description extends Activity {

    ImageView img;
    TextView desItems, tvDesDel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Util.setOrientation(this);
        super.onCreate(savedInstanceState);


        // The layout is set outside the try block, so a missing layout resource is not caught by
        // the handler below.
        setContentView(R.layout.description);

        // A Resources.NotFoundException from any lookup in this block skips every later step, and
        // the remaining views keep what the layout gives them.
        try {
            ((TextView) findViewById(R.id.title)).setText("Description");

            img = findViewById(R.id.imageView1);
            desItems = findViewById(R.id.textView1);
            tvDesDel = findViewById(R.id.tvDesDel);


            tvDesDel.setText(RecipeActivity.RECIPIESNAME);

            desItems.setText(Util.getSingleDes(Description.this,
                    MainActivity.POSITION, RecipeActivity.recipePosition));

            img.setImageResource(Util.getSingleImage(RecipeActivity.recipePosition));

            String intentData = RecipeActivity.RECIPIESNAME + " Recipes Video";
            ((Button) findViewById(R.id.bmDescPlay)).setText(intentData);
            // The lambda reads RECIPIESNAME again on each tap rather than capturing it now, so the
            // extra carries whatever the static holds at click time.
            findViewById(R.id.bmDescPlay).setOnClickListener(v -> {
                Intent intent = new Intent(Description.this, VideoListActivity.class);
                intent.putExtra("rec_key", RecipeActivity.RECIPIESNAME);
                startActivity(intent);
            });
        } catch (Resources.NotFoundException e) {
        }
    }
}
