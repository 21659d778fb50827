/*
 * Hosts the Information, Ingredients and Description activities as three tabs under one TabHost,
 * each started from its own Intent. None of them gets extras, since each reads the selection from
 * statics.
 */
package com.melrino;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TabHost;

import com.melrino.util.Util;

public class TabsClass extends TabActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Util.setOrientation(this);
        super.onCreate(savedInstanceState);


        setContentView(R.layout.recipes_tab);

        TabHost tabHost = findViewById(android.R.id.tabhost);
        TabHost.TabSpec firstTabSpec = tabHost.newTabSpec("First");
        TabHost.TabSpec secondTabSpec = tabHost.newTabSpec("Second");
        TabHost.TabSpec thirdTabSpec = tabHost.newTabSpec("Third");
        firstTabSpec.setIndicator("Information");
        firstTabSpec.setContent(new Intent(TabsClass.this, Information.class));

        secondTabSpec.setIndicator("Ingredients");
        secondTabSpec.setContent(new Intent(TabsClass.this, Ingredients.class));
        thirdTabSpec.setIndicator("Description");
        thirdTabSpec.setContent(new Intent(TabsClass.this,
                Description.class));
        // Tabs appear in the order they are added, and Information, added first, is the tab shown
        // when the screen opens.
        tabHost.addTab(firstTabSpec);
        tabHost.addTab(secondTabSpec);
        tabHost.addTab(thirdTabSpec);

        // The colour string is in #AARRGGBB form with alpha 0x26, so each tab indicator gets a
        // mostly transparent tint.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
            tabHost.getTabWidget().getChildAt(i)
                    .setBackgroundColor(Color.parseColor("#26d1473a"));
        }

    }
}
