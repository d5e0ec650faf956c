/*
 * Passes the licence check's answer to MainActivity as a message. Each callback does nothing once
 * the activity is finishing.
 */
package com.ixlero;

import com.google.android.vending.licensing.LicenseCheckerCallback;

class LicenseCallbackImpl implements LicenseCheckerCallback
{
	final MainActivity activity;
	
	LicenseCallbackImpl(MainActivity pActivity)
	{
		activity = pActivity;
	}
	
	@Override
	public void allow(int response)
	{
		if (!activity.isFinishing())
		{
			String result = activity.getString(R.string.allow);
			activity.showMessage(result);
		}
	}

	@Override
	public void dontAllow(int reason)
	{
		if (!activity.isFinishing())
		{
			String result = activity.getString(R.string.dont_allow);
			
			activity.showMessage(result);
			// 291 is 0x0123, the Policy RETRY value, so setLicenseMode gets true only for that
			// reason. The stub checker passes NOT_LICENSED, which gives false.
			activity.setLicenseMode(reason == 291);
		}
	}

	@Override
	public void applicationError(int reason)
	{
		if (!activity.isFinishing())
		{
			// The resource's format text takes the error code as its one argument.
			String result = String.format(activity.getString(R.string.application_error), reason);
			activity.showMessage(result);
		}
	}
	
	
}
