/*
 * Event kinds paired with their wire names; getByName scans values() linearly and returns Default
 * for any unknown name, null included.
 */
package com.tortanix.tracker.automation.model;

public enum EventType {
	Default("")
	, Start("start")
	, Click("click")
	, Show("show")
	, Refresh("refresh")
	, Scroll("scroll")
	, LoadMore("load_more")
	, Achieve("achieve")
	, Share("share")
	, HttpRequest("http_request")
	, Back("back")
	, GeTui("opt_push_message_sys")
	, Notice("opt_push_message_app")
	;

	private final String name;

	private EventType(String name) {
		this.name = name;
	}
	
	public static EventType getByName(String name)
	{
		for(EventType type : EventType.values())
		{
			if(type.getName().equals(name))
			{
				return type;
			}
		}
		
		return Default;
	}

	public String getName() {
		return name;
	}
}
