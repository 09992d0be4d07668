/*
 * Names data-loading outcomes: invalid account, terms or boxes responses, favorites, and terms
 * success.
 */
package com.valrarel.enums;

public enum  DataLoadServiceEventType {


    RESPONSE_GET_ACCOUNT_INVALID,
    RESPONSE_CHECK_TERMS_INVALID,
    RESPONSE_GET_BOXES_INVALID,
    RESPONSE_GET_FAVORITES,
    RESPONSE_CHECK_TERMS_SUCCESS,

}
