/*
 * Builds and shows an Android alert dialog whose labelled buttons call the matching DialogCallBack
 * method and then dismiss the dialog. NetDialogCallBack is one implementation: confirming ends the
 * process, cancelling prints a fixed line to standard output.
 */
package com.evralio.AndroidPlugin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils 
{
	public static void AlertDialog(Context context, String title, String msg, String confirm, String cancel, final DialogCallBack mDialogCallBack)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(msg);
		
		// A null label leaves that button out, so mDialogCallBack is never called when both labels
		// are null.
		if(confirm != null)
		{
			builder.setPositiveButton(confirm, new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int which) 
				{
					mDialogCallBack.doConfirm();
	                dialog.dismiss();
	            }
	        });
		}
		
		if(cancel != null)
		{
			builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int which) 
				{
					mDialogCallBack.doCanel();
	                dialog.dismiss();
	            }
	        });
		}
		
		builder.show();
	}
	
	/**
	 * As a non-static inner class, an instance needs an enclosing DialogUtils object.
	 */
	public class NetDialogCallBack implements DialogCallBack
	{

		public void doConfirm() 
		{
			System.exit(0);
		}

		public void doCanel() 
		{
			System.out.println("打电话给老板，告知已经完成工作了");
		}
	}
	
	public interface DialogCallBack
	{
		public void doConfirm();
		
		public void doCanel();
	}
}
