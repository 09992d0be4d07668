/*
 * Tracks a favorite_id and a last_shuffled value. The constructor sets favorite_id to an empty
 * string, and Gson calls that constructor, so the field holds "" rather than null when the key is
 * absent.
 */
package com.valrarel.api.dtos.subs;

import java.io.Serializable;

public class ShuffleSettingsDto implements Serializable {
	private String favorite_id;
	private long last_shuffled;

	public ShuffleSettingsDto() {
		this.favorite_id = "";
	}

	public String getFavoriteId() {
		return favorite_id;
	}

	public long getLastShuffled() {
		return last_shuffled;
	}

	public void setFavoriteId(String favorite_id) {
		this.favorite_id = favorite_id;
	}

	public void setLastShuffled(long last_shuffled) {
		this.last_shuffled = last_shuffled;
	}
}
