/*
 * Starts activities through LaunchGate: both paths call LaunchGate.prepare and then
 * LaunchGate.proceed with a StartActivityTask that wraps the activity and intent. launchByName
 * finds a class in the caller's package and either launches it as an activity or calls its
 * runIntent methods.
 */
package com.mivorio.dev345680.app512228;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {
	
	public static void launch(Activity activity, Intent intent) {
		LaunchGate.prepare();
	
		LaunchGate.proceed(activity, new StartActivityTask(activity, intent));
	}
	
	public static void launchByName(Activity activity, String className, String name) {
		// Example: package com.example.app and className Main give com.example.app.Main.
		String fullClassName = activity.getPackageName() + "." + className;
		Class<?> clazz;
		try {
			clazz = Class.forName(fullClassName);
			
			if (Activity.class.isAssignableFrom(clazz)) {
				Intent intent = new Intent(activity, clazz);
		        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        
				LaunchGate.prepare();
				LaunchGate.proceed(activity, new StartActivityTask(activity, intent));
			} else {
				// Not an activity: instantiate it and call its runIntent methods
				Object classInstance = clazz.newInstance();
				// Each declared method named runIntent is called with the activity; an exception
				// thrown inside one is swallowed and the loop goes on.
				Method[] methods = clazz.getDeclaredMethods();
				for (Method m : methods) {
					if (m.getName().equals("runIntent")) {
						try {
							m.invoke(classInstance, activity);
						}
						catch (InvocationTargetException e) {}
					}
				}
			}
		} catch (ClassNotFoundException e) {
		}
		catch (InstantiationException e) {}
		catch (IllegalAccessException e)  {}
	}
	
}
