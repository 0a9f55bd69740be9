/*
 * Checks that DialogUtils.AlertDialog shows a dialog whose buttons report back through
 * DialogCallBack. Each callback is recorded in a shared string so the order of clicks can be
 * asserted, and a null cancel label is checked to hide the negative button.
 */
package com.evralio.AndroidPlugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest
{
	/**
	 * Each callback appends a word followed by a space, so a cancel click and then a confirm click
	 * read as "cancel confirm ".
	 */
	private final StringBuilder calls = new StringBuilder();
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private AlertDialog show(String cancel)
	{
		DialogUtils.AlertDialog(activity, "标题", "内容", "确定", cancel, new DialogUtils.DialogCallBack()
		{
			public void doConfirm()
			{
				calls.append("confirm ");
			}

			public void doCanel()
			{
				calls.append("cancel ");
			}
		});
		// Robolectric keeps only the most recently shown alert dialog here, so this must be read
		// right after AlertDialog shows it.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void click(AlertDialog dialog, int button)
	{
		dialog.getButton(button).performClick();
		// Runs the work the click posted to the main looper, so the callback has fired before the
		// next click or assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void buttonsCallTheCallBack()
	{
		AlertDialog dialog = show("取消");
		assertEquals("标题", shadowOf(dialog).getTitle());
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		// A second dialog is shown because the first one's negative click has already been
		// handled.
		click(show("取消"), DialogInterface.BUTTON_POSITIVE);
		assertEquals("cancel confirm ", calls.toString());
	}

	@Test
	public void nullCancelLabelShowsNoCancelButton()
	{
		assertEquals(View.GONE, show(null).getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
	}
}
