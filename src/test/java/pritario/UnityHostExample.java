/*
 * Runs the plug-in from start to finish and prints each value instead of asserting, so its output
 * is read by eye. The battery broadcast goes out before the activity is built, and the phone and
 * Wi-Fi shadows are then set on the live activity's services before any getter runs. It ends with
 * two dialogs: the update prompt is dismissed with its negative button, and a DialogUtils prompt
 * is cancelled with the plug-in's own callback.
 */
package pritario;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.evralio.AndroidPlugin.DialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

/** Plays the Unity game: sets the device's state, starts the plug-in's activity and calls it as a Unity script does. */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	@Test
	public void run()
	{
		// Sent as a sticky broadcast before the activity is built, so its battery receiver reads
		// these values at startup.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
			.putExtra(BatteryManager.EXTRA_LEVEL, 3).putExtra(BatteryManager.EXTRA_SCALE, 4)
			.putExtra(BatteryManager.EXTRA_VOLTAGE, 3900).putExtra(BatteryManager.EXTRA_TEMPERATURE, 287)
			.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
			.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD));
		PritaRioHelper activity = Robolectric.buildActivity(PritaRioHelper.class).setup().get();
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13912345678");
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setRssi(-62);
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

		System.out.println("battery level: " + PritaRioHelper.getBatteryLevel());
		System.out.println("battery voltage: " + PritaRioHelper.getBatteryVoltage());
		System.out.println("battery temperature: " + PritaRioHelper.getBatteryTemperature());
		System.out.println("battery status: " + PritaRioHelper.getBatteryStatus());
		System.out.println("battery health: " + PritaRioHelper.getBatteryHealth());
		System.out.println("phone number: " + PritaRioHelper.getPhoneNumber());
		// getWifiStrength is an instance method, unlike the other getters, so it is called on the
		// activity.
		System.out.println("wifi strength: " + activity.getWifiStrength());

		PritaRioHelper.checkUpdateInfo();
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("update dialog: " + shadowOf(update).getTitle() + " / " + shadowOf(update).getMessage());
		update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

		// NetDialogCallBack is an inner class, so an enclosing DialogUtils instance is needed to
		// create it.
		DialogUtils.AlertDialog(activity, "提示", "工作完成了吗?", "确定", "取消", new DialogUtils().new NetDialogCallBack());
		// Printed with no newline, so any output the callback writes on cancel follows on the same
		// line.
		System.out.print("cancel clicked: ");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the cancel click's posted work on the main looper so the callback fires before the
		// test ends.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
