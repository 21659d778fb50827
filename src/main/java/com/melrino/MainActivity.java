/*
 * Shows a list of seven recipe categories and records the tapped row in the static POSITION.
 * RecipeActivity and the three detail tabs read that static as the category index instead of an
 * intent extra. A separate button opens VideoListActivity with the fixed key "Top Ten".
 */
package com.melrino;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.melrino.util.MainAdapter;
import com.melrino.util.Util;
import com.melrino.video.VideoListActivity;

public class MainActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * images and web are parallel arrays: index i pairs a drawable with a name, so both must keep
     * the same length and order, since onItemClick indexes web by the list position.
     */
    int images[] = {R.drawable.imagesnb2, R.drawable.fish, R.drawable.vegatables,
            R.drawable.salad, R.drawable.pasta, R.drawable.desert, R.drawable.classicspanish};
    String web[] = {"Chicken", "Fish", "Vegetables", "Salad", "Noodles",
            "Deserts", "Drinks"};
    ListView listview;
    ImageView img;
    MainAdapter mAdapter;
    /**
     * Set in onItemClick and read by later screens as the category index; it stays 0 until a row
     * is tapped.
     */
    public static int POSITION;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Util.setOrientation(this);
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_main);

        listview = findViewById(R.id.listview);
        img = findViewById(R.id.imageView1);

        mAdapter = new MainAdapter(MainActivity.this, images, web);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(MainActivity.this);

        findViewById(R.id.bmPlayTopTen).setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, VideoListActivity.class);
            intent.putExtra("rec_key", "Top Ten");
            startActivity(intent);
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Example: tapping the second row gives position 1, so POSITION becomes 1 and "Fish" is
        // sent as rec_key.
        POSITION = position;

        Intent recipeIntent = new Intent(MainActivity.this, RecipeActivity.class);
        recipeIntent.putExtra("rec_key", web[position]);
        startActivity(recipeIntent);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
