/*
 * Supplies device facts for ad requests: a persisted advertising ID, a browser-style user agent
 * and a table of hardware and display details. The static appContext must be set before the first
 * getInstance call, because the constructor reads default SharedPreferences from it and
 * getDeviceInfo reads resources from it. Preferences are read and written through two typed
 * helpers that handle Boolean, Integer, String and Double values.
 */
package com.draviza.sdk.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;

import com.draviza.sdk.DisplayUtils;

import java.util.Hashtable;

public class DeviceInfoStore
{
	private final String className = DeviceInfoStore.class.getName();
	private static DeviceInfoStore instance;
	/**
	 * The marker "no" means the user agent has not been built yet; getUserAgent replaces it on
	 * first use.
	 */
	private String userAgent = "no";
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	public static Context appContext;
	/**
	 * While this is null, getAdvertisingId reads the stored value from preferences instead.
	 */
	private String cachedAdvertisingId = null;

	private DeviceInfoStore()
	{
		if (preferences == null) {
			preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
		}
	}

	public static DeviceInfoStore getInstance() {
		if (instance == null) {
            instance = new DeviceInfoStore();
		}
		return instance;
	}

	/**
	 * Values of any other type return before an edit is committed, so nothing is written. apply
	 * writes asynchronously.
	 */
	private void saveToPreferences(String key, Object value) {
		editor = preferences.edit();

		if ( value instanceof Boolean )
			editor.putBoolean(key, (Boolean)value);
		else if ( value instanceof Integer )
			editor.putInt(key, (Integer)value);
		else if ( value instanceof String )
			editor.putString(key, (String)value);
		else if ( value instanceof Double )
			// Doubles are stored as their raw long bits
			editor.putLong(key, Double.doubleToRawLongBits((Double)value));
		else
			return;

		editor.apply();
	}

	/**
	 * The type of the default selects the getter, so callers must pass a default of the stored
	 * type; a null or differently typed default returns null. A Double is rebuilt from its long
	 * bits, so 1.5 stored by saveToPreferences reads back as 1.5.
	 */
	private Object loadFromPreferences(String key, Object defaultValue) {
		if ( defaultValue instanceof Boolean)
			return preferences.getBoolean(key, (Boolean)defaultValue);

		if ( defaultValue instanceof Integer)
			return preferences.getInt(key, (Integer)defaultValue);

		if ( defaultValue instanceof String)
			return preferences.getString(key, (String)defaultValue);

		if ( defaultValue instanceof Double)
			return Double.longBitsToDouble(preferences.getLong(key, Double.doubleToLongBits((Double)defaultValue)));

		return null;
	}

	public void setAdvertisingId(String advertisingId) {
		saveToPreferences("gAdvertisingID", advertisingId);
	}

	public String getEncodedAdvertisingId() {
		return IdEncoder.encode(getAdvertisingId());
	}

	public String getAdvertisingId() {
		if ( cachedAdvertisingId != null )
			return cachedAdvertisingId;

		return loadStoredAdvertisingId();
	}

	public String loadStoredAdvertisingId() {
		// Returns an empty string when no ID was saved.
		return (String)loadFromPreferences("gAdvertisingID", "");
	}

	public String getUserAgent() {
		// Built once, then reused on every later call.
		if (userAgent.equals("no"))
		{
			StringBuilder sb = new StringBuilder();
			String originaluseragent = System.getProperty("http.agent");

			// Drops the first space-separated token of http.agent. For example, "A/1 (B; C)"
			// becomes "(B; C)", and then ")" becomes a space, giving "(B; C " before the prefix
			// and the "; wv)" suffix are added.
			String[] arrayowndata = originaluseragent.split(" ");
			if(arrayowndata.length > 1)
			{
				for (int i = 1; i < arrayowndata.length; i++) {
					sb.append(i > 1 ? " " : "").append(arrayowndata[i]);
				}
				userAgent = sb.toString();
			}
			else{
				userAgent = originaluseragent;
			}
			userAgent = userAgent.replace(")", " ");
			userAgent = "Mozilla/5.0 " + userAgent + "; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/57.0.2987.108 Mobile Safari/537.36";
		}
		return userAgent;
	}

	public Hashtable<String, Object> getDeviceInfo() {
		String brandDataValue = Build.BRAND;
		String productDataValue = Build.PRODUCT;
		String modelDataValue = Build.MODEL;
		String architectureDataValue = System.getProperty("os.arch");
		String androidVersionDataValue = Build.VERSION.RELEASE;
		int orientation = appContext.getResources().getConfiguration().orientation;
		// Any orientation other than landscape, including undefined, is reported as portrait.
		String orientationDataValue = orientation == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait";

		Hashtable<String, Object> deviceInfo = new Hashtable<String, Object>();
		deviceInfo.put("brand", brandDataValue);
		deviceInfo.put("product", productDataValue);
		deviceInfo.put("model", modelDataValue);
		deviceInfo.put("architecture", architectureDataValue);
		deviceInfo.put("osVersion", androidVersionDataValue);
		deviceInfo.put("orientation", orientationDataValue);
		// Formatted as width x height, for example 1080x1920.
		deviceInfo.put("resolution", DisplayUtils.getScreenWidth(appContext) + "x" + DisplayUtils.getScreenHeight(appContext));

		return deviceInfo;
	}
}
