/*
 * Copies plain text to the Android clipboard from a background thread running its own looper, and
 * reads plain text back. The copy stores the clipboard manager in a shared static field, and
 * reading returns null until a copy has set it.
 */
package clipboard.houling.com.clipboardlib;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ClipboardTool {

	public static volatile ClipboardManager clipboard_2 = null;

	/**
	 * 复制内容到剪切板
	 */
	public void copyTextToClipboard(final Context activity, final String str) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Looper.prepare();// 给当前线程关联一个looper
				// The no-argument Handler binds to this thread's looper, so Looper.prepare must
				// run first.
				Handler handler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						clipboard_2 = (ClipboardManager) activity
								.getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData textCd = ClipData.newPlainText("data", str);
						clipboard_2.setPrimaryClip(textCd);
						// Quitting ends loop() so the thread finishes after its one message.
						getLooper().quit();
					}
				};
				Message m = new Message();
				handler.sendMessage(m);
				Looper.loop();// 消息队列
			}
		}).start();
	}

	/***
	 * 从剪贴板里面读取内容
	 *
	 * @return 剪贴板里面的内容
	 */
	public String getTextFromClipboard() {
		String contentString=null;
		if (clipboard_2 != null) {
			if (!clipboard_2.hasPrimaryClip()) {
				return contentString;
			} else if (clipboard_2.getPrimaryClipDescription()
					.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
				// Only the first item is read, and a clip without plain text yields null.
				ClipData.Item item = clipboard_2.getPrimaryClip().getItemAt(
						0);
				contentString=item.getText().toString();
				return contentString;
			}
		}
		return contentString;
	}
}
