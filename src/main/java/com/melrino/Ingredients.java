/*
 * Shows the ingredients of the recipe chosen in RecipeActivity inside the Ingredients tab, reusing
 * the description layout and its view ids. The name, ingredient text and image all come from
 * static state. The button opens VideoListActivity with the recipe name as rec_key.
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

public class Ingredients extends Activity {

    ImageView img;
    TextView ing, tvIngDel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Util.setOrientation(this);
        super.onCreate(savedInstanceState);

        // A Resources.NotFoundException from any step in this block, including the layout, ends
        // setup silently at that step.
        try {
            setContentView(R.layout.description);

            ((TextView) findViewById(R.id.title)).setText("Ingredients");
            img = findViewById(R.id.imageView1);
            ing = findViewById(R.id.textView1);
            tvIngDel = findViewById(R.id.tvDesDel);

            tvIngDel.setText(RecipeActivity.RECIPIESNAME);


            // The category and recipe positions are statics written by two different screens. If
            // RecipeActivity.onItemClick never ran, recipePosition stays at its default of 0.
            ing.setText(Util.getSingleIngredian(Ingredients.this,
                    MainActivity.POSITION, RecipeActivity.recipePosition));

            // The image lookup takes only recipePosition, so the same grid index in two categories
            // yields the same image.
            img.setImageResource(Util.getSingleImage(RecipeActivity.recipePosition));

            String intentData = RecipeActivity.RECIPIESNAME + " Recipes Video";
            ((Button) findViewById(R.id.bmDescPlay)).setText(intentData);
            findViewById(R.id.bmDescPlay).setOnClickListener(v -> {
                Intent intent = new Intent(Ingredients.this, VideoListActivity.class);
                intent.putExtra("rec_key", RecipeActivity.RECIPIESNAME);
                startActivity(intent);
            });
        } catch (Resources.NotFoundException e) {
        }
    }
}
