/*
 * Launches the app from the manifest and checks the first screen: a single tab whose content is
 * MenuActivityGroup's window, the menu's four image buttons with sound selected as a new database
 * stores it, and a visible ad view in the tab activity.
 */
package com.zallafen.tongtongtong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherOpensTheMenuInItsTab() throws Exception {
		TabMenuActivity tab = Launcher.start();
		MenuActivity menu = Launcher.menu();

		TabHost tabHost = tab.getTabHost();
		assertEquals(1, tabHost.getTabWidget().getTabCount());
		assertEquals(MenuActivityGroup.group.getWindow().getDecorView(), tabHost.getCurrentView());
		int[] buttons = { R.id.menu_play_btn, R.id.menu_rank_btn, R.id.menu_help_btn, R.id.menu_sound_btn };
		for (int id : buttons)
			assertTrue(menu.findViewById(id) instanceof ImageButton);
		assertTrue(menu.findViewById(R.id.menu_sound_btn).isSelected());
		assertEquals(View.VISIBLE, tab.findViewById(R.id.adview).getVisibility());
	}
}
