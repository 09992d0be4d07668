/*
 * Holds one category's push and mail flags, each null until set; isEmail and isPush read null as
 * false.
 */
package com.valrarel.api.dtos.subs;

import com.valrarel.enums.NotificationDestinationType;

public class NotificationItem
{
	private Boolean push = null;
	private Boolean mail = null;

	public NotificationItem()
	{

	}

	public boolean isEmail()
	{
		return Boolean.TRUE.equals(this.mail);
	}

	public boolean isPush()
	{
		return Boolean.TRUE.equals(this.push);
	}

	/**
	 * Sets only the channel that matches type and leaves the other null; a null type throws
	 * NullPointerException.
	 */
	public NotificationItem(NotificationDestinationType type, boolean value)
	{
		switch(type)
		{
			case MOBILE:
				this.push = value;
				break;
			case MAIL:
				this.mail = value;
				break;
		}
	}
}
