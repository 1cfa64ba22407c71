package www.sagital.buysmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class StartTest extends AppTest {
	@Test
	public void freshStartShowsTheNoListsPanel() {
		start();
		assertEquals(View.VISIBLE, ((View) page._nocvpnl.getObject()).getVisibility());
		assertEquals(0, page._mainclv._getsize());
		assertTrue(b4xpages.manager.pages.containsKey("shoppinglist"));
	}
}
