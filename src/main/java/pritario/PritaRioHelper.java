/*
 * Activity that samples battery data from system broadcasts into static fields, which static
 * getters expose to callers holding no reference to the activity. The receiver is registered in
 * onCreate and again in onResume. Because the battery-changed broadcast is sticky, each
 * registration delivers the latest reading at once, and the receiver unregisters itself after its
 * first broadcast. onPause and onDestroy also unregister, ignoring the error when the receiver is
 * already gone. onCreate must run before getPhoneNumber or checkUpdateInfo, which use the
 * telephony service and context it stores.
 */
package pritario;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

public class PritaRioHelper extends Activity 
{
	private static TelephonyManager mTelephonyManager;
    private static Context mContext;
    
    /**
     * Holds the raw EXTRA_TEMPERATURE integer (tenths of a degree Celsius) widened to double. It
     * is 0.0 until the first broadcast and -1 if the extra is missing.
     */
    private static double mBatteryTemperature;//电池温度
	/**
	 * Level, voltage, status and health keep these defaults until a battery-changed broadcast is
	 * handled.
	 */
	private static int mBatteryLevel = -1; // 电池剩余容量
	private static int mBatteryVoltage = -1; // 电池电压
	private static String mBatteryStatus = null; // 电池状况
	private static String mBatteryHealth = null; // 电池健康
	
    BatteryBroadcastReceiver mBatInfoReceiver = new BatteryBroadcastReceiver();
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Stored statically so that checkUpdateInfo can build its dialog against this activity.
        mContext = this;
        registerReceiver(mBatInfoReceiver, getFilter());
    }
    
  //****************获取信息********************//
    private IntentFilter getFilter()
    {
        IntentFilter filter = new IntentFilter();
        // Low and okay broadcasts also reach onReceive and unregister the receiver, but they
        // update no field.
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);

        return filter;
    }
       
	public static int getBatteryLevel()
	{
		return mBatteryLevel;
	}
	
	public static int getBatteryVoltage() 
    {
        return mBatteryVoltage;
    }
    
    public static double getBatteryTemperature() 
    {
        return mBatteryTemperature;
    }
    
    public static String getBatteryStatus() 
    {
        return mBatteryStatus;
    }
    
    public static String getBatteryHealth() 
    {
        return mBatteryHealth;
    }
      
    /**
     * Throws NullPointerException if called before onCreate has set mTelephonyManager.
     */
    public static String getPhoneNumber()
    {
    	return mTelephonyManager.getLine1Number();
    }

    public int getWifiStrength()
    {
		WifiManager wifiManager = (WifiManager)getSystemService(WIFI_SERVICE);
		WifiInfo wifiinfo= wifiManager.getConnectionInfo();
		// Returns the current connection's RSSI in dBm, as reported by WifiInfo.
		return wifiinfo.getRssi();
    }
    
    private static UpdateManager mUpdateManager;
    
    public static void checkUpdateInfo()
    {
    	// A new UpdateManager is made on every call, bound to the context stored in onCreate.
    	mUpdateManager = new UpdateManager(mContext);
    	mUpdateManager.checkUpdateInfo();
    }
    


    class BatteryBroadcastReceiver extends BroadcastReceiver 
    {
        @Override
        public void onReceive(Context context, Intent intent) 
        {
            String action = intent.getAction();
            // Unregistering here means each registration yields one reading; onResume registers
            // again to refresh the values.
            context.unregisterReceiver(this);
            if (Intent.ACTION_BATTERY_CHANGED.equals(action))
            {
            	// 电池剩余容量信息
            	int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                mBatteryLevel =-1;
    	        // Gives an integer percentage: level 45 of scale 100 gives 45, and level 1 of
    	        // scale 3 gives 33. A missing level or a non-positive scale leaves -1.
    	        if ((level > -1) && (scale > 0)) 
    	        {
                    mBatteryLevel = (level * 100) / scale;
                }
    	        
    	        // 电池电压信息
    	        mBatteryVoltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);

    	        
    	        // 电池温度信息
    	        mBatteryTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);

    	        
    	        // 电池的状态
    	        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                // unknown codes keep the previous value
                String strStatus=mBatteryStatus;
                
                switch (status) 
                {
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    strStatus = "未知道状态";
                    break;
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    strStatus = "充电状态";
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    strStatus = "放电状态";
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    strStatus = "未充电";
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    strStatus = "充满电";
                    break;
                }
                mBatteryStatus = strStatus;
                                
                // 电池的健康状况
                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
                String strHealth=mBatteryHealth;
                
                // Health codes outside these cases keep the previous string, which is null before
                // the first reading.
                switch (health) 
                {
                case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                    strHealth = "未知错误";
                    break;
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    strHealth = "状态良好";
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    strHealth = "电池没有电";
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    strHealth = "电池过热";
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    strHealth = "电池电压过高";
                    break;
                }
                mBatteryHealth = strHealth;
            }
        }
    }
    
   
    @Override
    protected void onPause() 
    {
        super.onPause();
        // The receiver may already have unregistered itself in onReceive, which makes this call
        // throw IllegalArgumentException.
        try
        {
            unregisterReceiver(mBatInfoReceiver);
        }
        catch (IllegalArgumentException e)
        {
            // receiver already unregistered
        }
    }
    
    @Override
    protected void onResume() 
    {
        super.onResume();
        registerReceiver(mBatInfoReceiver, getFilter());
    }
    

    @Override
    protected void onDestroy() 
    {
        super.onDestroy();
        // 当Activity销毁时注销广播监听器
        try
        {
            unregisterReceiver(mBatInfoReceiver);
        }
        catch (IllegalArgumentException e)
        {
            // receiver already unregistered
        }
    }   
   
    
}
