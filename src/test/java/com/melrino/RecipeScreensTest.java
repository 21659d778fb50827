/*
 * Robolectric tests that walk the recipe part of the app as a user does: MainActivity's category
 * list, then RecipeActivity's grid, then TabsClass with its three tabs. Each screen is built from
 * the Intent that the previous screen started. The helpers tap a row of an AdapterView or click a
 * button, and return the next started activity; openTabs chains them together. The Config shadows
 * let TabHost run its real code and start the tab activities, and the tests also check static
 * fields the screens leave behind.
 */
package com.melrino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import com.melrino.util.Util;
import com.melrino.video.VideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TabShadows.RealTabHost.class, TabShadows.RealTabSpec.class, TabShadows.NoSandbox.class})
public class RecipeScreensTest {

    private static Intent tap(Activity activity, int viewId, int position) {
        AdapterView<?> list = activity.findViewById(viewId);
        // getView with a null convertView builds the row so that performItemClick has a view; the
        // position also serves as the row id, and the click reaches the list's
        // OnItemClickListener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // getNextStartedActivity removes the recorded Intent, so each helper call consumes exactly
        // one start.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent click(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the tabs for a recipe as a user gets there: category, then recipe. */
    private static TabsClass openTabs(int category, int recipe) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each activity is built from the Intent recorded by the previous tap, so its extras are
        // exactly what that screen sent.
        RecipeActivity recipes = Robolectric.buildActivity(RecipeActivity.class, tap(main, R.id.listview, category)).setup().get();
        return Robolectric.buildActivity(TabsClass.class, tap(recipes, R.id.GridView1, recipe)).setup().get();
    }

    private static TabHost tabHost(TabsClass tabs) {
        return tabs.findViewById(android.R.id.tabhost);
    }

    private static Activity showTab(TabsClass tabs, int index) {
        tabHost(tabs).setCurrentTab(index);
        // Tab content is hosted by the LocalActivityManager; switching tabs makes that tab's
        // activity current.
        return tabs.getLocalActivityManager().getCurrentActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void mainListsSevenCategoriesAndOpensTheTappedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdapterView<?> list = main.findViewById(R.id.listview);
        assertEquals(7, list.getAdapter().getCount());

        // Index 1 is the Fish category; the tap also stores the index in the static
        // MainActivity.POSITION.
        Intent next = tap(main, R.id.listview, 1);
        assertEquals(RecipeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Fish", next.getStringExtra("rec_key"));
        assertEquals(1, MainActivity.POSITION);
    }

    @Test
    public void gridShowsTheCategoryRecipesAndOpensTabsForTheTappedOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 6 is Drinks, with 14 recipes; the video button is labelled with the category name
        // followed by Recipes Video.
        RecipeActivity recipes = Robolectric.buildActivity(RecipeActivity.class, tap(main, R.id.listview, 6)).setup().get();
        AdapterView<?> grid = recipes.findViewById(R.id.GridView1);
        assertEquals(14, grid.getAdapter().getCount());
        assertEquals("Drinks Recipes Video", text(recipes, R.id.bmPlay));

        Intent next = tap(recipes, R.id.GridView1, 2);
        assertEquals(TabsClass.class.getName(), next.getComponent().getClassName());
        // The tapped recipe's name is checked in the static RecipeActivity.RECIPIESNAME rather
        // than on the Intent.
        assertEquals("Italian Amaretto Margaritas", RecipeActivity.RECIPIESNAME);
    }

    @Test
    public void eachTabShowsItsOwnTextForTheRecipe() {
        // Category 5, recipe 3: each tab's text must equal what Util returns for the same pair, in
        // the order Information, Ingredients, Description.
        TabsClass tabs = openTabs(5, 3);
        assertEquals(3, tabHost(tabs).getTabWidget().getTabCount());
        String[] expected = {
                Util.getSingleInfo(tabs, 5, 3), Util.getSingleIngredian(tabs, 5, 3), Util.getSingleDes(tabs, 5, 3)};
        String[] titles = {"Information", "Ingredients", "Description"};
        for (int i = 0; i < 3; i++) {
            Activity tab = showTab(tabs, i);
            assertEquals(titles[i], text(tab, R.id.title));
            assertEquals("Mocha log", text(tab, R.id.tvDesDel));
            assertEquals(expected[i], text(tab, R.id.textView1));
            assertEquals("Mocha log Recipes Video", ((Button) tab.findViewById(R.id.bmDescPlay)).getText().toString());
        }
        // The ingredients come from the DessertIng array at index 3, which ties category 5 to
        // desserts; the inequality makes sure two tabs do not show the same text.
        assertEquals(tabs.getResources().getStringArray(R.array.DessertIng)[3], expected[1]);
        assertNotEquals(expected[0], expected[1]);
    }

    @Test
    public void videoButtonsSendTheirKeyToTheVideoList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The top-ten button sends the fixed key Top Ten, the category button sends the category
        // name, and the tab buttons send the recipe name.
        Intent topTen = click(main, R.id.bmPlayTopTen);
        assertEquals(VideoListActivity.class.getName(), topTen.getComponent().getClassName());
        assertEquals("Top Ten", topTen.getStringExtra("rec_key"));

        RecipeActivity recipes = Robolectric.buildActivity(RecipeActivity.class, tap(main, R.id.listview, 0)).setup().get();
        assertEquals("Chicken", click(recipes, R.id.bmPlay).getStringExtra("rec_key"));

        // Recipe 3 of category 0 is Chicken Tikka, and the play button on every tab carries that
        // same key.
        TabsClass tabs = Robolectric.buildActivity(TabsClass.class, tap(recipes, R.id.GridView1, 3)).setup().get();
        for (int i = 0; i < 3; i++) {
            Intent video = click(showTab(tabs, i), R.id.bmDescPlay);
            assertEquals(VideoListActivity.class.getName(), video.getComponent().getClassName());
            assertEquals("Chicken Tikka", video.getStringExtra("rec_key"));
        }
    }
}
