/*
 * Maps an HTTP status code to an ErrorCode: 401 or 402 gives TokenUnAuthorized, 504 gives
 * BoxIsOffline, and any other code gives NoError.
 */
package com.valrarel.api.enums;

public enum ErrorCode {
	NoError,
	BoxIsOffline,
	TokenUnAuthorized,
	Undefined;

	public static ErrorCode get(int code) {
		if (code == 401 || code == 402) {
			try {
				return TokenUnAuthorized;
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		} else if (code == 504) {
			try {
				return BoxIsOffline;
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		}
		return ErrorCode.NoError;
	}
}
