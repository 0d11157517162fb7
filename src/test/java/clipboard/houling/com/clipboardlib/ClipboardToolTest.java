/*
 * Robolectric tests that drive ClipboardTool against a real activity's clipboard service. Each
 * test copies through the helper and checks the result either by reading it back through the tool
 * or by inspecting the manager's primary clip directly.
 */
package clipboard.houling.com.clipboardlib;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClipboardToolTest {
	/**
	 * JUnit builds a new instance for each test, so each test gets a fresh activity and tool.
	 */
	private final Activity activity = Robolectric.setupActivity(Activity.class);
	private final ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
	private final ClipboardTool tool = new ClipboardTool();

	private String copy(String text) throws Exception {
		// The baseline thread count lets the helper detect threads started by the copy.
		int threads = Thread.activeCount();
		tool.copyTextToClipboard(activity, text);
		// Polls up to 500 times at 10 ms, about 5 seconds, until the thread count drops back to
		// the baseline.
		for (int i = 0; i < 500 && Thread.activeCount() > threads; i++) Thread.sleep(10);
		assertEquals(threads, Thread.activeCount());
		return tool.getTextFromClipboard();
	}

	@Test
	public void copyPutsPlainTextLabelledDataAndReplacesTheLast() throws Exception {
		copy("first");
		assertEquals("second", copy("second"));
		ClipData clip = manager.getPrimaryClip();
		assertEquals("second", clip.getItemAt(0).getText());
		assertEquals("data", clip.getDescription().getLabel());
		assertTrue(clip.getDescription().hasMimeType("text/plain"));
	}

	@Test
	public void readGivesNullWithoutPlainTextClip() throws Exception {
		// With this static field cleared, a plain-text clip set directly on the manager still
		// reads back as null.
		ClipboardTool.clipboard_2 = null;
		manager.setPrimaryClip(ClipData.newPlainText("x", "x"));
		assertNull(tool.getTextFromClipboard());
		// Once the text has gone through the tool's copy, it reads back.
		assertEquals("hello", copy("hello"));
		// An HTML clip reads as null even though it carries text.
		manager.setPrimaryClip(ClipData.newHtmlText("h", "hi", "<b>hi</b>"));
		assertNull(tool.getTextFromClipboard());
		manager.clearPrimaryClip();
		assertNull(tool.getTextFromClipboard());
	}
}
