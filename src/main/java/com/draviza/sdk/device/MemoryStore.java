/*
 * Holds one shared, lazily created map from string keys to arbitrary objects, reached through
 * getInstance.
 */
package com.draviza.sdk.device;

import java.util.HashMap;

public class MemoryStore
{
	private static MemoryStore instance;
	private HashMap<String, Object> store;
	
	private MemoryStore()
	{
		store = new HashMap<String, Object>();
	}
	
	public static MemoryStore getInstance()
	{
		if(instance == null)
            instance = new MemoryStore();
		
		return instance;
	}
	
	public Object get(String key)
	{
		// An absent key and a key stored with a null value both return null, so containsKey is the
		// way to tell them apart.
		if(store.containsKey(key))
			return store.get(key);
		return null;
	}
	
	public void put(String key, Object data)
	{
		if(store != null)
		{
			store.put(key, data);
		}
	}
	
	public boolean containsKey(String key)
	{
		return store.containsKey(key);
	}
}
