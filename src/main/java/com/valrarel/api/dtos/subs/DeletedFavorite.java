/*
 * Read-only result giving a favorite id and whether it was deleted.
 */
package com.valrarel.api.dtos.subs;

public class DeletedFavorite {
	private boolean deleted;
	private String id;

	public String getId() {
		return id;
	}

	public boolean isDeleted() {
		return deleted;
	}
}
