/*
 * Request body that adds no fields of its own to BaseDTO and is built with the default
 * constructor.
 */
package com.valrarel.api.dtos.request;

import com.valrarel.api.dtos.subs.BaseDTO;

public class GetDeviceUuidDto extends BaseDTO {
}
