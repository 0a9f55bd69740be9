/*
 * Drives PritaRioHelper under Robolectric. Each test posts a sticky battery broadcast, builds the
 * activity so it picks that broadcast up, and reads the values back through the static getters.
 * Because those getters are static, values written by one activity outlive it, and the
 * unknown-code test relies on that. The phone and Wi-Fi tests set the shadowed system services
 * after the activity is up, expecting those getters to query the service when called.
 */
package pritario;

import static org.junit.Assert.assertEquals;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class PritaRioHelperTest
{
	/**
	 * Voltage and temperature are fixed, while level, scale and the status and health codes vary
	 * per test.
	 */
	static Intent battery(int level, int scale, int status, int health)
	{
		return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
			.putExtra(BatteryManager.EXTRA_SCALE, scale).putExtra(BatteryManager.EXTRA_VOLTAGE, 4100)
			.putExtra(BatteryManager.EXTRA_TEMPERATURE, 305).putExtra(BatteryManager.EXTRA_STATUS, status)
			.putExtra(BatteryManager.EXTRA_HEALTH, health);
	}

	static ActivityController<PritaRioHelper> start(Intent battery)
	{
		// The broadcast must be sticky and sent before setup so the activity's receiver gets it
		// during startup.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
		return Robolectric.buildActivity(PritaRioHelper.class).setup();
	}

	@Test
	public void readsBatteryState()
	{
		start(battery(50, 200, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_HEALTH_GOOD));
		// Level 50 over scale 200 is expected as 25, a percentage, while the temperature comes
		// back unscaled as 305.0.
		assertEquals(25, PritaRioHelper.getBatteryLevel());
		assertEquals(4100, PritaRioHelper.getBatteryVoltage());
		assertEquals(305.0, PritaRioHelper.getBatteryTemperature(), 0);
		assertEquals("充电状态", PritaRioHelper.getBatteryStatus());
		assertEquals("状态良好", PritaRioHelper.getBatteryHealth());
	}

	@Test
	public void batteryReceiverReadsOnceUntilResumeAndNeedsAScale()
	{
		ActivityController<PritaRioHelper> controller = start(battery(80, 100, 0, 0));
		// This later broadcast with scale -1 is not read while the activity stays resumed, so the
		// level stays 80.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(battery(30, -1, 0, 0));
		assertEquals(80, PritaRioHelper.getBatteryLevel());
		controller.pause().resume();
		// After pause and resume the receiver reads the latest sticky broadcast, and with scale -1
		// the level is expected to be -1.
		assertEquals(-1, PritaRioHelper.getBatteryLevel());
	}

	@Test
	public void unknownBatteryCodesKeepThePreviousText()
	{
		start(battery(50, 100, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_HEALTH_DEAD));
		// A second activity receives codes 99, which map to no text, so the strings set from the
		// first broadcast remain.
		start(battery(50, 100, 99, 99));
		assertEquals("充满电", PritaRioHelper.getBatteryStatus());
		assertEquals("电池没有电", PritaRioHelper.getBatteryHealth());
	}

	@Test
	public void readsPhoneNumber()
	{
		PritaRioHelper activity = start(battery(50, 100, 0, 0)).get();
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13800138000");
		assertEquals("13800138000", PritaRioHelper.getPhoneNumber());
	}

	@Test
	public void readsWifiStrength()
	{
		PritaRioHelper activity = start(battery(50, 100, 0, 0)).get();
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setRssi(-55);
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
		assertEquals(-55, activity.getWifiStrength());
	}

	@Test
	public void updateOpensTheStorePage()
	{
		PritaRioHelper activity = start(battery(50, 100, 0, 0)).get();
		PritaRioHelper.checkUpdateInfo();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("软件升级", shadowOf(dialog).getTitle());
		assertEquals("发现新版本,建议立即更新使用.", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the click's posted work so the store intent has been started before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
	}
}
