/*
 * Static catalogue helpers in which a category index from 0 to 6 picks parallel arrays: drawable
 * ids and recipe titles built in code, plus description, info and ingredient strings loaded from
 * string-array resources. A position then picks one entry from those arrays. Each getter stores
 * the array it chose in a static field before using it, so the fields hold whatever category was
 * requested last. getSingleImage reads images directly and so depends on getImgs having run first
 * for the wanted category. The remaining methods are small Android helpers for screen orientation,
 * an asset font, short toasts and boolean settings in the default shared preferences.
 */
package com.melrino.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Build;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.melrino.R;

/**
 * All state here is static, so a call for one category replaces the arrays an earlier call cached
 * for another category.
 */
public class Util {

    public static final String APP_LINK = "https://share.example/app";
    /**
     * Holds the last title array built by getRecp; it is public and reassignable, and null until
     * getRecp has matched an index.
     */
    public static  String[] Recipies;
    /**
     * These three fields cache the last resource array read by getSingleDes, getSingleInfo and
     * getSingleIngredian; each call reloads its array before indexing, so the cached value only
     * matters when the index matches no case.
     */
    private static String[] description;
    private static String[] information;
    private static String[] ingreadian;
    /**
     * Holds the last drawable-id array built by getImgs, and getSingleImage indexes into it, so
     * its contents follow whichever category getImgs was last called with.
     */
    public static int[] images ;

    /**
     * Allocates a new drawable-id array for the category, caches it in images and returns it.
     * Categories 0, 3, 4, 5 and 6 hold 14 entries and categories 1 and 2 hold 12, the same lengths
     * getRecp gives for each index. That lets images[position] be read for every title row of one
     * category. An index outside 0–6 matches no case, so the previous images array, or null, is
     * returned unchanged.
     */
    public static int[] getImgs(int index
    ) {
        switch (index) {
            case 0:
                // The trailing comma before the closing brace adds no element, since Java array
                // initializers allow it.
                images = new int[]{
                        R.drawable.chicken_boti,
                        R.drawable.whitw,
                        R.drawable.biryani,
                        R.drawable.tika,
                        R.drawable.green,
                        R.drawable.punjabi,
                        R.drawable.italian,
                        R.drawable.malaimasala,
                        R.drawable.shashlik,
                        R.drawable.nuggts,
                        R.drawable.swwetspicy,
                        R.drawable.roost,
                        R.drawable.handi,
                        R.drawable.malai,

                };
                // Without this break, control would fall through into case 1 and replace the array
                // with the next category's ids.
                break;
            case 1:
                images = new int[]{
                        R.drawable.cutney,
                        R.drawable.fishkurry,
                        R.drawable.fired,
                        R.drawable.fishkofta,
                        R.drawable.fishbiryani,
                        R.drawable.coconut,
                        R.drawable.grillfish,
                        R.drawable.crumbled,
                        R.drawable.basicfish,
                        R.drawable.thaifish,
                        R.drawable.makhanifish,
                        R.drawable.tandori,
                };
                break;
            case 2:
                images = new int[]{
                        R.drawable.bhindi,
                        R.drawable.redpotatoes,
                        R.drawable.brinjal,
                        R.drawable.manchurin,
                        R.drawable.yougurt,
                        R.drawable.vegsoupp,
                        R.drawable.potatocheese,
                        R.drawable.vegball,
                        R.drawable.vegpulo,
                        R.drawable.vegkorma,
                        R.drawable.vegkurry,
                        R.drawable.vegcutlets,
                };

                break;
            case 3:
                images = new int[]{
                        R.drawable.potatosalad,
                        R.drawable.russiansalad,
                        R.drawable.greeksalad,
                        R.drawable.romansalad,
                        R.drawable.fruitsalad,
                        R.drawable.peachsalad,
                        R.drawable.thaifish,
                        R.drawable.vegpasta,
                        R.drawable.creamylayerd,
                        R.drawable.blackbeansalad,
                        R.drawable.germanpotatosalad,
                        R.drawable.classicmacroni,
                        R.drawable.summercorn,
                        R.drawable.cornsalad,

                };

                break;
            case 4:
                images = new int[]{
                        R.drawable.creamypasat,
                        R.drawable.mangopasta,
                        R.drawable.greekpasta,
                        R.drawable.tomatoandsauce,
                        R.drawable.buttrypasta,
                        R.drawable.creamycajun,
                        R.drawable.chickennoodles,
                        R.drawable.pea_mint_pasta,
                        R.drawable.angelhair,
                        R.drawable.eggnoodle,
                        R.drawable.peanutbutter,
                        R.drawable.honeybeaf,
                        R.drawable.classicchinese,
                        R.drawable.hakknoodles,

                };

                break;

            case 5:
                images = new int[]{
                        R.drawable.chocolatemicc1,
                        R.drawable.choc_blok,
                        R.drawable.strawberrycrumble1e,
                        R.drawable.mochalog1,
                        R.drawable.smoothtea,
                        R.drawable.mojito,
                        R.drawable.lemonsurprisepudding,
                        R.drawable.peanutcookies,
                        R.drawable.caramelizedbananapudding,
                        R.drawable.coconutcreampie2,
                        R.drawable.freshfruitart1,
                        R.drawable.lemonchesspie1,
                        R.drawable.fruitcramble1,
                        R.drawable.benofeemess,
                };
                break;
            case 6:
                images = new int[]{
                        R.drawable.creamycoca,
                        R.drawable.chai_tea,
                        R.drawable.italianamareto,
                        R.drawable.lemondrop1,
                        R.drawable.rubbyred,
                        R.drawable.drinks,
                        R.drawable.icedcoffee,
                        R.drawable.chocolatebuzmilkshake,
                        R.drawable.pineapplesmoothie1,
                        R.drawable.mangolassi1,
                        R.drawable.chocolatebanana1,
                        R.drawable.vanilashake1,
                        R.drawable.traditonalsangria,
                        R.drawable.smoothtea,

                };

                break;
        }
        // This returns the shared field itself, so the caller and later getSingleImage calls see
        // the same array object.
        return images;
    }

    /**
     * Builds the title array for the category in the same way getImgs builds ids, and caches it in
     * Recipies. The lengths per index are 14 for 0, 3, 4, 5 and 6 and 12 for 1 and 2, matching
     * getImgs. This equality is what keeps an adapter given both arrays for one index within
     * bounds on every row.
     */
    public static String[] getRecp(int index) {
        switch (index) {
            case 0:
                Recipies = new String[]{
                        "Chicken Boti",
                        "White Chicken Karhai",
                        "Karahai Biryani",
                        "Chicken Tikka",
                        "Green Chicken Chilli",
                        "Punjabi Chicken Karhai",
                        "Italian chicken with Peppers and Onions",
                        "Malai Masala Chicken",
                        "Chicken Shahshlik",
                        "Chicken Nuggts",
                        "Sweet and Spicy Chicken",
                        "Chicken Roast",
                        "Chicken Handi",
                        "Creamy Chicken Masala"
                };
                break;
            case 1:
                Recipies = new String[]{
                        "Chutney Fish Tikka",
                        "Fish Curry",
                        "Fried Fish",
                        "Fish Kofta",
                        "Fish Biryani",
                        "Coconut Milk Fish",
                        "Grill Vegetable Fish",
                        "Crumbed Fish Fingures & Vegatable chips",
                        "Basic Fish and Chips",
                        "Steamed Fish with Lime and Chile",
                        "Makhani Fish Curry",
                        "Tandori Fish"
                };
                break;
            case 2:
                Recipies = new String[]{
                        "Chicken Bhindi Masala",
                        "Karhai Potato",
                        "Brinjal Tomato Curry",
                        "Vegetable Manchurian",
                        "Vegetable Yogurt Dip",
                        "Spicy Vegetable Soup",
                        "Potato Cheese Balls",
                        "Vegetable Balls in Hot Garlic Sauce",
                        "Mix Vegetable Palao",
                        "Vegetable White Korma",
                        "Vegetable Curry",
                        "Vegetable Cheese cutlets"
                };
                break;
            case 3:
                Recipies = new String[]{
                        "Potato Salad",
                        "Russian Salad",
                        "Greek Salad",
                        "Roman Salad",
                        "Fruit Salad",
                        "Chili and Peach Salad",
                        "Thai Chicken Salad",
                        "Vegetable Pasta Salad",
                        "Creamy Layerd Vegetable Salad",
                        "Black Bean Salad",
                        "German Potato Salad",
                        "Classic Macroni Salad",
                        "Summer Corn Salad",
                        "Corn and Black Bean Salad"

                };
                break;
            case 4:
                Recipies = new String[]{
                        "Creamy Pasta Primavera",
                        "Chicken and Pasta in a Mango Cream Sauce",
                        "Greek Chicken Pasta",
                        "Fresh Tomato, Sausage, and Pecorino Pasta",
                        "Buttery Shrimp And Pasta",
                        "Creamy Cajun Chicken Pasta",
                        "Chicken Noodle Soup",
                        "Pea, mint and prosciutto pasta",
                        "Angel-hair pasta with prawns, tomatoes",
                        "Egg Noodles",
                        "Peanut Butter Noodles",
                        "Honey & SeSame Beef Noodles",
                        "Classic Chinese Sesame Noodles",
                        "Chinese Vegetable Hakka Noodles"

                };
                break;
            case 5:
                Recipies = new String[]{
                        "Chocolate mousse box",
                        "Choc a block",
                        "Strawberry crumble",
                        "Mocha log",
                        "Mojito fruit Salad",
                        "The world-famous tarte Tatin",
                        "Lemon Surprise pudding",
                        "Peanut Butter Cup Cookies",
                        "Caramelized Banana Pudding ",
                        "Coconut Cream pie",
                        "Fresh Fruit Tart",
                        "Lemon Chess Pie ",
                        "Best-ever fruit crumble",
                        "Banoffee mess"
                };
                break;
            case 6:
                Recipies = new String[]{
                        "Creamy Hot Cocoa",
                        "Chai Tea Mix",
                        "Italian Amaretto Margaritas",
                        "Lemon Drop",
                        "Ruby Red Grapefruit Martini",
                        "Strawberry MilkShake",
                        "Iced Coffee",
                        "Chocolate Buzz Milkshake",
                        "Pineapple and Banana Smoothie ",
                        "Mango Lassi II",
                        "Chocolate Strawberry Banana Milkshake",
                        "Vanilla Milkshake",
                        "Traditional Sangria",
                        "Smooth Sweet Tea"

                };
                break;

        }
        // When the index matches no case, the field is left as it was, so the titles from the last
        // matching call, or null, come back.
        return Recipies;
    }


    /**
     * Reloads the whole description string-array resource for the category on every call and
     * returns the entry at pos. For example, index 1 with pos 2 reads R.array.FishDes and returns
     * its third string. pos must be below that resource's length, or the array access throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getSingleDes(Context context, int index, int pos) {

        switch (index) {
            case 0:

                description = context.getResources().getStringArray(R.array.ChickenDescription);
                break;
            case 1:
                description = context.getResources().getStringArray(R.array.FishDes);
                break;
            case 2:
                description = context.getResources().getStringArray(R.array.Vegetabledescription);
                break;
            case 3:
                description = context.getResources().getStringArray(R.array.SaladDescription);
                break;
            case 4:
                description = context.getResources().getStringArray(R.array.PastaDes);
                break;
            case 5:
                description = context.getResources().getStringArray(R.array.DessertDes);
                break;
            case 6:
                description = context.getResources().getStringArray(R.array.DrinkDes);
                break;
        }
        // If index is outside 0–6, no case assigns description, so this reads the array cached by
        // an earlier call, or throws NullPointerException if none has run.
        return description[pos];
    }

    /**
     * Takes no category argument and reads only the cached images array. getImgs must be called
     * with the wanted index first; otherwise pos is looked up in whichever category was built
     * last. Before any getImgs call, images is null.
     */
    public static int getSingleImage(int pos) {
        return images[pos];
    }


    /**
     * Uses the same lookup as getSingleDes but against the info string-arrays, with the same
     * bounds rule for pos and the same fallback to the cached array when index matches no case.
     */
    public static String getSingleInfo(Context context, int index, int pos) {
        switch (index) {
            case 0:

                information = context.getResources().getStringArray(R.array.ChickenInfo);
                break;
            case 1:
                information = context.getResources().getStringArray(R.array.FishInfo);
                break;
            case 2:
                information = context.getResources().getStringArray(R.array.vegetableInfo);
                break;
            case 3:
                information = context.getResources().getStringArray(R.array.SaladInfo);
                break;
            case 4:
                information = context.getResources().getStringArray(R.array.PastaInfo);
                break;
            case 5:
                information = context.getResources().getStringArray(R.array.DessertInfo);
                break;
            case 6:
                information=context.getResources().getStringArray(R.array.DrinkInfo);
                break;
        }

        return information[pos];
    }

    /**
     * Follows the same pattern for the ingredient string-arrays: the resource picked by index is
     * reloaded on each call and its element at pos is returned.
     */
    public static String getSingleIngredian(Context context, int index, int pos) {

        switch (index) {
            case 0:

                ingreadian = context.getResources().getStringArray(R.array.ChickenIng);
                break;
            case 1:
                ingreadian = context.getResources().getStringArray(R.array.Fishing);
                break;
            case 2:
                ingreadian = context.getResources().getStringArray(R.array.VegetableIng);
                break;
            case 3:
                ingreadian = context.getResources().getStringArray(R.array.saladIng);
                break;
            case 4:
                ingreadian = context.getResources().getStringArray(R.array.Pastaing);
                break;
            case 5:
                ingreadian = context.getResources().getStringArray(R.array.DessertIng);
                break;
            case 6:
                ingreadian=context.getResources().getStringArray(R.array.DrinkIng);
                break;
        }

        return ingreadian[pos];
    }

    /**
     * Requests portrait on every API level except exactly 26 (Build.VERSION_CODES.O), where the
     * orientation is left unspecified. Level 27 and above get portrait again, because the test is
     * an equality and not a range.
     */
    public static void setOrientation(Activity act){
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Creates a new Typeface from the asset fonts/Robot.ttf on every call, with nothing cached,
     * and createFromAsset throws a RuntimeException if the asset is missing.
     */
    public static Typeface getFont(Context c) {

        return Typeface.createFromAsset(c.getAssets(), "fonts/Robot.ttf");
    }

    /**
     * Shows msg as a short toast, and as with any Toast this has to run on a thread with a Looper,
     * normally the main thread.
     */
    public static void mToast(Activity activity, String msg) {

        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();


    }

    /**
     * Behaves exactly like mToast but accepts any Context rather than only an Activity, and it
     * shows the message the same way.
     */
    public static void Error(Context activity, String msg) {

        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();


    }

    /**
     * Writes to the app's default SharedPreferences. apply() updates the in-memory copy at once
     * and saves to disk in the background, so a getBoolPref straight after already sees the new
     * value.
     */
    public static void setBoolPref(Context con, String key, boolean val){
        PreferenceManager.getDefaultSharedPreferences(con)
                .edit().putBoolean(key,val).apply();
    }

    /**
     * Here val is the default returned when key has never been stored, and nothing is written.
     */
    public static boolean getBoolPref(Context con, String key, boolean val){
        return PreferenceManager.getDefaultSharedPreferences(con).getBoolean(key,val);
    }
}
