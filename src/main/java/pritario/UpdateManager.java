/*
 * Shows an upgrade prompt for the given context. Confirming opens the app-store page for the
 * context's own package through a market: URI, and cancelling just dismisses the dialog. Every
 * call shows the prompt, and no version information is read.
 */
package pritario;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class UpdateManager 
{

    private Context mContext;
    
    public UpdateManager(Context context)
    {
    	this.mContext = context;
    }
    
	public void checkUpdateInfo()
	{
		checkVersion();
	}
	
	
	public void checkVersion() 
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
		alert.setTitle("软件升级")
			.setMessage("发现新版本,建议立即更新使用.")
			.setPositiveButton("更新", new DialogInterface.OnClickListener() 
			{	
				public void onClick(DialogInterface dialog, int which) 
				{
					mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
				}
			}).setNegativeButton("取消",   
			new DialogInterface.OnClickListener() {   
				public void onClick(DialogInterface dialog, int which) { 
					dialog.dismiss();   	
			}   
		});

		AlertDialog alertDialog = alert.create();
		alertDialog.show();
		
	}

}
