/*
 * Shows a grid of recipes for the category in MainActivity.POSITION. On a tap it stores the
 * recipe's index and name in statics before opening TabsClass, whose tabs read them. Its video
 * button uses the rec_key extra from MainActivity, falling back to "Best".
 */
package com.melrino;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.melrino.util.RecipesAdapter;
import com.melrino.util.Util;
import com.melrino.video.VideoListActivity;

public class RecipeActivity extends Activity implements AdapterView.OnItemClickListener {


    RecipesAdapter repAdapter;


    /**
     * Null until a grid item is tapped; it is set from the same Util.getRecp array the adapter was
     * built with, so a grid position maps to its own name.
     */
    public static String RECIPIESNAME;
    public static int recipePosition = 0;

    private String intentData = "Best";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Util.setOrientation(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.recipes);
        final GridView gridView = findViewById(R.id.GridView1);
        repAdapter = new RecipesAdapter(RecipeActivity.this,
                Util.getImgs(MainActivity.POSITION),
                Util.getRecp(MainActivity.POSITION));
        gridView.setAdapter(repAdapter);

        gridView.setOnItemClickListener(RecipeActivity.this);

        if (getIntent().getStringExtra("rec_key") != null) {
            intentData = getIntent().getStringExtra("rec_key");
        }
        // Example: arriving with rec_key "Fish" labels the button "Fish Recipes Video" and sends
        // "Fish" on.
        String btName = intentData + " Recipes Video";
        ((Button) findViewById(R.id.bmPlay)).setText(btName);
        findViewById(R.id.bmPlay).setOnClickListener(v -> {
            Intent intent = new Intent(RecipeActivity.this, VideoListActivity.class);
            intent.putExtra("rec_key", intentData);
            startActivity(intent);
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both statics are written before startActivity so the tab screens created next see this
        // selection.
        recipePosition = position;
        RECIPIESNAME = Util.getRecp(MainActivity.POSITION)[position];
        startActivity(new Intent(RecipeActivity.this, TabsClass.class));

    }

}
